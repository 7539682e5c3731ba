package com.lanvalio.features.shared.ui.base

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.selsano.common.R

/**
 * An inline value class wrapper for a Context used to display network-related dialogs.
 *
 * @property context The Android Context used to create and display the dialogs
 */
@JvmInline
value class NetworkEventsDialogsWrapper(val context: Context) {
    /**
     * Displays a dialog informing the user their authentication token has expired.
     *
     * The dialog is cancelable and provides a login button that dismisses the dialog
     * and triggers the provided callback. Falls back to a plain AlertDialog if the
     * Material builder cannot be created.
     *
     * @param onPositiveCallback Function to be invoked when the user clicks the login button
     * @return AlertDialog the shown dialog
     */
	fun showTokenExpiredDialog(onPositiveCallback: () -> Unit): AlertDialog {
        // Any exception from the Material builder, such as one from an incompatible theme, falls
        // back to the plain AlertDialog below.
        val builder = try {
			MaterialAlertDialogBuilder(context)
        } catch (e: Exception) {
            // This branch returns directly, so its title, message and button must be kept in step
            // with the Material branch.
            return AlertDialog.Builder(context)
				.setTitle(context.getString(R.string.dialog_401_title))
				.setCancelable(true)
				.setMessage(context.getString(R.string.dialog_401_message))
				.setPositiveButton(context.getString(R.string.dialog_401_action_login)) { dialog, _ ->
					dialog.dismiss()
					// The dialog is dismissed before the callback runs, so it is closed even if
					// the callback navigates away.
					onPositiveCallback()
				}
				.show()
        }

    return	builder
				.setTitle(context.getString(R.string.dialog_401_title))
				.setCancelable(true)
				.setMessage(context.getString(R.string.dialog_401_message))
				.setPositiveButton(context.getString(R.string.dialog_401_action_login)) { dialog, _ ->
					dialog.dismiss()
					onPositiveCallback()
				}
				.show()
    }

	companion object {
		private const val TAG = "NetworkEventsDialogsWrapper"
	}
}
