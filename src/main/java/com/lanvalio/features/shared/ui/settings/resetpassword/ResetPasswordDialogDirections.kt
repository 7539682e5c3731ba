/*
 * Gives the reset-password dialog a way to reopen itself through the settings graph's global
 * action, passing the flag, false by default, through unchanged.
 */
package com.lanvalio.features.shared.ui.settings.resetpassword

import androidx.navigation.NavDirections
import com.lanvalio.features.shared.SettingsGraphDirections

class ResetPasswordDialogDirections private constructor() {
  companion object {
    public fun actionGlobalResetPasswordDialog(resetPasswordRequired: Boolean = false):
        NavDirections = SettingsGraphDirections.actionGlobalResetPasswordDialog(resetPasswordRequired)
  }
}
