/*
 * Shows an alert dialog listing emergency contacts, where each row shows an icon, a title and a
 * subtitle in red or black, and tapping a row calls its number. Rows come from two sources:
 * contacts generated locally, added at once, and contacts the view model fetches for the booking's
 * cid, appended whenever its observable emits.
 */
package com.selsano.client.ui.dialogs

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.selsano.client.R
import com.selsano.client.databinding.DialogItemEmergancyContactBinding
import com.selsano.client.model.dto.emergency.EmergencyContactDto
import com.selsano.client.ui.booking.EmergencyContactViewModel
import core.common.ext.callNumber
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(DialogFragment::class)
class EmergencyContactsDialog : Hilt_EmergencyContactsDialog()  {

    private val emergencyContactsVM by viewModels<EmergencyContactViewModel>()
    private val args by navArgs<EmergencyContactsDialogArgs>()

    /**
     * Lazy because requireContext only works once the fragment is attached; the adapter is first
     * used in onCreateDialog.
     */
    private val adapter by lazy {
        object : ArrayAdapter<EmergencyContactDto>(requireContext(), R.layout.dialog_item_emergancy_contact) {

            override fun getView(
                position: Int,
                convertView: View?,
                parent: ViewGroup
            ): View {

                // A recycled row view is reused and rebound, and a new one is inflated only when
                // none is given.
                val view: View = convertView ?: LayoutInflater.from(context)
                    .inflate(R.layout.dialog_item_emergancy_contact, parent, false)

                val itemBinding = DialogItemEmergancyContactBinding.bind(view)
                val emergencyContact = getItem(position)

                with(emergencyContact) {
                    if (this != null) {
                        itemBinding.image.setImageResource(iconRes)
                        itemBinding.title.text = title
                        itemBinding.subtitle.setText(subtitleRes)

                        val textColor = if (hasRedSubtitle) Color.RED else Color.BLACK
                        itemBinding.subtitle.setTextColor(textColor)

                        // The listener is set on every bind, so a recycled row calls the number of
                        // the contact now shown.
                        itemBinding.root.setOnClickListener {
                            context.callNumber(phoneNumber)
                        }
                    }
                }

                return view
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogBuilder = MaterialAlertDialogBuilder(requireContext())
        dialogBuilder.setTitle(R.string.emergency_call)
        // The list takes no dialog-level item listener; taps go to each row's own listener.
        dialogBuilder.setAdapter(adapter, null)
        dialogBuilder.setNegativeButton(com.selsano.client.mpluscare.R.string.action_cancel, null)

        val dialog = dialogBuilder.create()

        emergencyContactsVM.fetchContacts(args.booking.cid)

        // Each emission appends with addAll, keeping existing rows, so contacts emitted twice
        // would appear twice.
        emergencyContactsVM.contactsObservable.observe(this) {
            adapter.addAll(it)
        }

        // Observers get values only once the fragment is started, so these generated contacts
        // normally appear above the fetched ones.
        adapter.addAll(emergencyContactsVM.generateEmergencyContacts(requireContext()))

        return dialog
    }
}
