/*
 * Builds the NavDirections objects that a navigation controller uses to leave the settings screen,
 * each pairing an action id with a Bundle of arguments. Actions that carry arguments are private
 * data classes whose arguments getter builds a new Bundle on every read, using keys the
 * destination reads its arguments by. Actions with no arguments use ActionOnlyNavDirections, and
 * the global reset-password action is handed to SettingsGraphDirections.
 */
package com.lanvalio.features.shared.ui.settings

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lanvalio.features.shared.R
import com.lanvalio.features.shared.SettingsGraphDirections

class SettingsFragmentDirections private constructor() {
  /**
   * Being a data class, two directions with the same URL and title are equal.
   */
  private data class ActionSettingsFragmentToWebViewFragment(
    val argUrl: String,
    val title: String,
  ) : NavDirections {
    override val actionId: Int = R.id.action_settings_fragment_to_webViewFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key is "arg_url", not the property name argUrl, so the destination must read this
        // exact key.
        result.putString("arg_url", this.argUrl)
        result.putString("title", this.title)
        return result
      }
  }

  private data class ActionSettingsFragmentToTroubleshootingFragment(
    val userRole: String?,
  ) : NavDirections {
    override val actionId: Int = R.id.action_settings_fragment_to_troubleshootingFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null role is stored as a null value under the key, not left out.
        result.putString("userRole", this.userRole)
        return result
      }
  }

  companion object {
    public fun actionSettingsFragmentToWebViewFragment(argUrl: String, title: String): NavDirections
        = ActionSettingsFragmentToWebViewFragment(argUrl, title)

    public fun actionSettingsFragmentToTroubleshootingFragment(userRole: String?): NavDirections =
        ActionSettingsFragmentToTroubleshootingFragment(userRole)

    /**
     * This destination takes no arguments, so the Bundle is empty.
     */
    public fun actionSettingsFragmentToLocationDisclosureFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settings_fragment_to_locationDisclosureFragment)

    /**
     * SET GLOBAL ACTIONS
     */
    public fun actionGlobalResetPasswordDialog(resetPasswordRequired: Boolean = false):
        NavDirections = SettingsGraphDirections.actionGlobalResetPasswordDialog(resetPasswordRequired)
  }
}
