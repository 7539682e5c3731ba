/*
 * Lets the location disclosure screen reach the reset-password dialog by forwarding its flag,
 * false by default, to the settings graph's shared global action.
 */
package com.lanvalio.features.shared.ui.settings.locationdisclosure

import androidx.navigation.NavDirections
import com.lanvalio.features.shared.SettingsGraphDirections

class LocationDisclosureFragmentDirections private constructor() {
  companion object {
    public fun actionGlobalResetPasswordDialog(resetPasswordRequired: Boolean = false):
        NavDirections = SettingsGraphDirections.actionGlobalResetPasswordDialog(resetPasswordRequired)
  }
}
