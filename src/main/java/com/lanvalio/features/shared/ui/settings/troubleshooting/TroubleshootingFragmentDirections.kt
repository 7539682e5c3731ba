/*
 * Exposes the settings graph's global reset-password action from this screen by delegating to
 * SettingsGraphDirections, with resetPasswordRequired defaulting to false.
 */
package com.lanvalio.features.shared.ui.settings.troubleshooting

import androidx.navigation.NavDirections
import com.lanvalio.features.shared.SettingsGraphDirections

class TroubleshootingFragmentDirections private constructor() {
  companion object {
    fun actionGlobalResetPasswordDialog(resetPasswordRequired: Boolean = false): NavDirections =
        SettingsGraphDirections.actionGlobalResetPasswordDialog(resetPasswordRequired)
  }
}
