/*
 * Wraps a Material alert dialog that shows the dialog_progress layout, building it once on demand
 * and reusing it for every later show or hide call.
 */
package com.selsano.client.ui.dialogs

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.selsano.client.R

@Deprecated("Switch to non UI blocking alternatives")
class ProgressDialog(activity: FragmentActivity) {

    private val dialogBuilder = MaterialAlertDialogBuilder(activity).apply {
        setView(R.layout.dialog_progress)
    }

    /**
     * Created on the first showDialog call and kept afterwards; setCancelable only changes the
     * builder, so it takes effect only if called before that first call.
     */
    private var dialog: AlertDialog? = null


    constructor(fragment: Fragment) : this(fragment.requireActivity())

    fun setCancelable(isCancelable: Boolean): ProgressDialog {
        dialogBuilder.setCancelable(isCancelable)
        return this
    }

    private fun getDialog(): AlertDialog {
        if (dialog == null) {
            dialog = dialogBuilder.create()
        }
        return dialog!!
    }

    fun showDialog(show: Boolean) {
        val dialog: AlertDialog = getDialog()
        if (show) {
            dialog.show()
        } else if (dialog.isShowing) {
            dialog.dismiss()
        }
    }
}
