/*
 * Builds, shows and logs alert dialogs from an Activity or Context, mostly Material-styled. The OK
 * and error alerts only set a title, a message and an OK button that just dismisses. showDialog
 * and createDialog let callers configure a MaterialAlertDialogBuilder in a lambda and get back the
 * dialog, either shown or not yet shown. The logout and reset-password alerts take their text from
 * string resources and run the caller's callback only from the positive button.
 */
package com.lanvalio.features.shared.ui

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lanvalio.features.shared.R
import core.common.logger.appLogger

/**
 * Object class to assist with showing dialogs which come up in multiple places in the app.
 *
 * Using these helper functions should reduce the amount of duplication, as well as provide
 * consistency to the UI.
 *
 */
object DialogsConsolidator {

    /**
     * Log tag for the logout and reset-password alerts; the OK and error alerts log under the
     * activity's class name instead.
     */
    val TAG = "DialogsConsolidator"

    fun showOkAlert(activity: Activity, title: String, message: String, useLegacyDialog: Boolean = false) {

        // Both builders are AlertDialog.Builder, so the steps that follow are the same whichever
        // style is picked.
        val dialogBuilder: AlertDialog.Builder =
            if (useLegacyDialog)
                AlertDialog.Builder(activity)
            else
                MaterialAlertDialogBuilder(activity)

        dialogBuilder.setTitle(title)
        dialogBuilder.setMessage(message)
        // A null listener makes OK simply dismiss the dialog.
        dialogBuilder.setPositiveButton(R.string.okay_short, null)

        // runOnUiThread lets this be called from a background thread. From such a thread the
        // dialog is posted, so the log line below can run before the dialog appears.
        activity.runOnUiThread {
            dialogBuilder.show()
        }

        appLogger.i(activity.javaClass.simpleName, "Has shown dialog with title \"$title\" and message \"$message\".")
    }

    fun showErrorAlert(activity: Activity, title: String, message: String) {

        val dialogBuilder = MaterialAlertDialogBuilder(activity)

        dialogBuilder.setTitle(title)
        dialogBuilder.setMessage(message)
        dialogBuilder.setPositiveButton(R.string.okay_short, null)
        // Unlike showOkAlert, this shows on the calling thread with no runOnUiThread hop.
        dialogBuilder.show()
        appLogger.i(activity.javaClass.simpleName, "Has shown error dialog with title \"$title\" and message \"$message\".")
    }

    fun showDialog(context: Context, predicate: MaterialAlertDialogBuilder.() -> Unit): AlertDialog {

        val dialogBuilder = MaterialAlertDialogBuilder(context)

        // The caller's lambda configures the builder before show, and the returned dialog lets the
        // caller dismiss it later.
        predicate(dialogBuilder)
        return dialogBuilder.show()
    }

    fun createDialog(context: Context, predicate: MaterialAlertDialogBuilder.() -> Unit): AlertDialog {

        val dialogBuilder = MaterialAlertDialogBuilder(context)

        predicate(dialogBuilder)
        // create() builds without showing, so the caller decides when to call show().
        return dialogBuilder.create()
    }

    fun showLogoutAlert(context: Context, syncWorkPending: Boolean, onPositiveButtonTap: () -> Unit) {
        val title: String
        val message: String

        // Pending sync work selects the unsynced-items wording; otherwise the plain logout text is
        // used.
        when (syncWorkPending) {
            true -> {
                title = context.getString(R.string.settings_log_out_unsynced_items_title)
                message = context.getString(R.string.settings_log_out_unsynced_items_confirm_message)
            }

            else -> {
                title = context.getString(R.string.log_out_title)
                message = context.getString(com.selsano.common.R.string.settings_log_out_confirm_message)
            }
        }

        MaterialAlertDialogBuilder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.setting_logout) { dialog, which ->
                if (syncWorkPending) {
                    appLogger.w(TAG, "User has chosen to log out with sync work pending")
                }
                // Runs after the optional warning; Cancel dismisses without calling it.
                onPositiveButtonTap()
            }
            .setNegativeButton(R.string.cancel, null)
            .show()

        appLogger.i(TAG, "Has shown dialog with title \"$title\" and message \"$message\".")
    }

    fun showResetPasswordPendingSyncAlert(context: Context, onPositiveButtonTap: () -> Unit) {
        val title = context.getString(com.selsano.core.ui.R.string.reset_password_dialog_title)
        val message = context.getString(R.string.settings_password_reset_unsynced_items_confirm_message)

        MaterialAlertDialogBuilder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.setting_reset_password) { dialog, which ->
                appLogger.w(TAG, "User has chosen to reset password with sync work pending")
                // The warning above logs on every positive tap with no flag check, since this
                // dialog is only for the pending-sync case.
                onPositiveButtonTap()
            }
            .setNegativeButton(R.string.cancel, null)
            .show()

        appLogger.i(TAG, "Has shown dialog with title \"$title\" and message \"$message\".")
    }
}
