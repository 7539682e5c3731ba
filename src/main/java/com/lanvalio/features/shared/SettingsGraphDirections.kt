/*
 * Builds navigation directions for the global reset-password dialog action. The private
 * constructor leaves the companion factory as the only entry point, and the argument travels in
 * the Bundle under "resetPasswordRequired".
 */
package com.lanvalio.features.shared

import android.os.Bundle
import androidx.navigation.NavDirections

public class SettingsGraphDirections private constructor() {
  private data class ActionGlobalResetPasswordDialog(
    public val resetPasswordRequired: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_resetPasswordDialog

    /**
     * A new Bundle is built on each read.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("resetPasswordRequired", this.resetPasswordRequired)
        return result
      }
  }

  public companion object {
    public fun actionGlobalResetPasswordDialog(resetPasswordRequired: Boolean = false): NavDirections
        = ActionGlobalResetPasswordDialog(resetPasswordRequired)
  }
}
