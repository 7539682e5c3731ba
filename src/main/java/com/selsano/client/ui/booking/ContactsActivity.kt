/*
 * Lists the contacts of a booking passed in the launching intent. The booking arrives as a
 * Serializable extra under bookingKey. onCreate sets the title, sets up a linear list with
 * dividers, and attaches ContactListAdapter with the booking's non-null contacts. BaseActivity
 * builds the binding through the inflater property, so binding is ready after super.onCreate.
 */
package com.selsano.client.ui.booking

import android.os.Bundle
import android.view.LayoutInflater

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.selsano.client.R
import com.selsano.client.databinding.ActivityContactsBinding
import com.selsano.core.model.caregiver.network.booking.Booking
import com.lanvalio.features.shared.ui.base.BaseActivity

class ContactsActivity : BaseActivity<ActivityContactsBinding>() {

    companion object {
        /**
         * Callers must put the Booking under this key, or the screen shows an empty list.
         */
        const val bookingKey = "booking"
    }

    override val _ViewBindingInflater: (LayoutInflater) -> ActivityContactsBinding
        get() = ActivityContactsBinding::inflate
    override val usesLegacyActionBarBackButton: Boolean
        get() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The safe cast yields null when the extra is missing or is not a Booking.
        val booking = intent.getSerializableExtra(bookingKey) as? Booking
        title = getString(R.string.contacts)
        val layoutManager = LinearLayoutManager(this)
        // The dividers follow the layout manager's orientation, so they match the list direction.
        val dividerItemDecoration = DividerItemDecoration(this, layoutManager.orientation)

        binding.contactList.also {
            it.layoutManager = layoutManager
            it.addItemDecoration(dividerItemDecoration)
            // If the booking or its contacts are null, no adapter is set and the list stays empty.
            // Null entries are dropped before the adapter sees them.
            booking?.clientContacts?.filterNotNull()?.let { contactList ->
                it.adapter = ContactListAdapter(this, contactList)
            }
        }
    }
}
