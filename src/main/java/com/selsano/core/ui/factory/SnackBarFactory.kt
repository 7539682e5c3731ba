/*
 * Shows Material snackbars on the root view of a ViewBinding, taking colors from that root's
 * context. Success bars get a green background, long duration and an optional anchor. Action bars
 * keep the default style and run the given block when their action is tapped.
 */
package com.selsano.core.ui.factory

import android.view.View
import androidx.annotation.ColorInt
import androidx.viewbinding.ViewBinding
import com.google.android.material.snackbar.Snackbar
import com.selsano.core.designsystem.R

@Deprecated("Please switch usage to Ui Module's snackbar factory")
object SnackBarFactory {

    fun makeSuccessBar(
        viewBinding: ViewBinding,
        message: String,
        anchorView: View? = null,
    ) {
        // The color is looked up from the design-system resources on every call.
        val bg = viewBinding.root.context.getColor(R.color.green_success)
        makeSnackBar(viewBinding.root, bg, message, Snackbar.LENGTH_LONG, anchorView)
    }

    fun makeActionSnackBar(
        viewBinding: ViewBinding,
        message: String,
        actionTxt: String,
        actionBlock: () -> Unit,
    ) {
        // Unlike makeSnackBar, this sets no anchor and no background tint.
        Snackbar.make(viewBinding.root.context, viewBinding.root, message, Snackbar.LENGTH_LONG)
            .setAction(actionTxt) { actionBlock() }
            .show()
    }

    private fun makeSnackBar(
        parentView: View,
        @ColorInt bg: Int,
        messageTxt: String,
        duration: Int,
        anchorView: View?,
    ) {
        Snackbar.make(parentView.context, parentView, messageTxt, duration)
            .setAnchorView(anchorView)
            .setBackgroundTint(bg)
            .show()
    }
}
