/*
 * Builds a Material alert dialog around a binding inflated in onCreateDialog, then runs the
 * subclass hook before returning the dialog. The binding is usable from onCreateDialog until
 * onDestroyView nulls it; outside that span, binding throws a NullPointerException.
 */
package com.lanvalio.features.shared.ui.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder

abstract class BaseDialogFragment<V : ViewBinding> : DialogFragment() {

    // MUST be implemented by subclasses
    abstract val _ViewBindingInflater: (LayoutInflater) -> V

    private var _binding: V? = null
    val binding: V
        get() = _binding!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = _ViewBindingInflater(layoutInflater)

        val builder = MaterialAlertDialogBuilder(requireContext())
            .setView(binding.root)
            .setCancelable(isCancelable)

        val dialog = builder.create()
        // Runs after create() with the binding already set, but before the dialog is shown.
        onDialogCreated(savedInstanceState)
        return dialog
    }

    /**
     * CALLED AFTER DIALOG COMPLETELY CREATED
     */
    abstract fun onDialogCreated(savedInstanceState: Bundle?)

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Drops any dismiss and cancel listeners once the view is torn down.
        dialog?.setOnDismissListener(null)
        dialog?.setOnCancelListener(null)
    }
}
