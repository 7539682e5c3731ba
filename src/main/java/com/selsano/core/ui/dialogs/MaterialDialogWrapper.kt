/*
 * Holds one AlertDialog built with a Material builder. showDialog, dismiss and destroy act only
 * through the nullable field, so they do nothing until initDialog has run. After destroy,
 * initDialog must run again.
 */
package com.selsano.core.ui.dialogs

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder

public open class MaterialDialogWrapper() {
    protected var alertDialog: AlertDialog? = null

    public open fun initDialog(
        context: Context,
        builderPredicate: MaterialAlertDialogBuilder.() -> Unit
    ): MaterialDialogWrapper {
        alertDialog = MaterialAlertDialogBuilder(context).apply(builderPredicate).create()
        // Returning this lets calls chain, e.g. initDialog(context) { ... }.showDialog().
        return this
    }

    public fun showDialog() {
        if (alertDialog?.isShowing == true)
            return
        alertDialog?.show()
    }

    public fun dismiss() {
        alertDialog?.dismiss()
    }

    public fun destroy() {
        alertDialog?.dismiss()
        alertDialog = null
    }
}
