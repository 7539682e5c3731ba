/*
 * Builds the wrapped alert dialog with the office warning theme overlay, applies the caller's
 * builder lambda to it, and returns the wrapper itself so calls can be chained.
 */
package com.lanvalio.office.ui.dialogs

import android.content.Context

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.selsano.core.ui.dialogs.MaterialDialogWrapper
import com.lanvalio.feature.office.R

class DangerousActionMaterialDialogWrapper : MaterialDialogWrapper() {
    override fun initDialog(
        context: Context,
        builderPredicate: MaterialAlertDialogBuilder.() -> Unit
    ): DangerousActionMaterialDialogWrapper {
        val builder = MaterialAlertDialogBuilder(
            context,
            R.style.ThemeOverlay_App_Office_MaterialAlertDialog_Warning
        ).apply(builderPredicate)

        // The created dialog is stored in the inherited alertDialog field.
        alertDialog = builder.create()

        return this
    }
}
