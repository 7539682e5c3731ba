/*
 * Builds snackbars that stay up for LENGTH_LONG and whose background tint comes from a success or
 * failure colour state list in the design system. Each method resolves that colour through the
 * given view's context, so the view must have a context that can load those resources. Callers can
 * still change the returned Snackbar before showing it.
 */
package com.selsano.core.ui.components.popup

import android.content.res.ColorStateList
import android.view.View

import androidx.annotation.StringRes

import com.google.android.material.snackbar.Snackbar
import com.selsano.core.designsystem.R

/**
 * Responsible for creating the snackbar for success and failure. The snackbars are not shown here,
 * that needs to be triggered later in the flow via [Snackbar.show].
 */
object SnackbarFactory {
    fun makeSuccessSnackbarBuilder(view: View, @StringRes messageResId: Int): Snackbar {
        val snackBarBackgroundColor: ColorStateList = view.context.getColorStateList(R.color.snackbar_success_background_color)
        return Snackbar
            .make(view, messageResId, Snackbar.LENGTH_LONG)
            .setBackgroundTintList(snackBarBackgroundColor)
    }

    /**
     * Uses the same failure tint as the String overload below; the two differ only in where the
     * message comes from.
     */
    fun makeFailureSnackbarBuilder(view: View, @StringRes messageResId: Int): Snackbar {
        val snackBarBackgroundColor: ColorStateList = view.context.getColorStateList(R.color.snackbar_failure_background_color)
        return Snackbar
            .make(view, messageResId, Snackbar.LENGTH_LONG)
            .setBackgroundTintList(snackBarBackgroundColor)
    }

    /**
     * Use this overload for text that is only known at runtime rather than held as a string
     * resource.
     */
    fun makeFailureSnackbarBuilder(view: View, message: String): Snackbar {
        val snackBarBackgroundColor: ColorStateList = view.context.getColorStateList(R.color.snackbar_failure_background_color)
        return Snackbar
            .make(view, message, Snackbar.LENGTH_LONG)
            .setBackgroundTintList(snackBarBackgroundColor)
    }
}
