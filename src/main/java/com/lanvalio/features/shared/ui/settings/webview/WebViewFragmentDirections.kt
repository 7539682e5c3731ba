/*
 * Makes the settings graph's global reset-password action reachable from the web view screen,
 * delegating to SettingsGraphDirections with resetPasswordRequired false unless given.
 */
package com.lanvalio.features.shared.ui.settings.webview

import androidx.navigation.NavDirections
import com.lanvalio.features.shared.SettingsGraphDirections

class WebViewFragmentDirections private constructor() {
  companion object {
    fun actionGlobalResetPasswordDialog(resetPasswordRequired: Boolean = false): NavDirections =
        SettingsGraphDirections.actionGlobalResetPasswordDialog(resetPasswordRequired)
  }
}
