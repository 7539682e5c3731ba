/*
 * Builds the navigation action from the PTO list to the request-editing screen. The companion
 * factory returns a NavDirections whose actionId is the generated action resource. Its arguments
 * Bundle carries requestId, viewMode and loadAssociatedObject under those string keys, which the
 * destination must read with the same names.
 */
package com.lanvalio.features.pto.ui.list

import android.os.Bundle

import androidx.navigation.NavDirections

import com.lanvalio.features.pto.R

class PTOListFragmentDirections private constructor() {
  private data class ActionPTOListFragmentToPTORequestEditingFragment(
    val requestId: String?,
    val viewMode: String,
    val loadAssociatedObject: Boolean = false,
  ) : NavDirections {
    override val actionId: Int = R.id.action_PTOListFragment_to_PTORequestEditingFragment

    /**
     * A new Bundle is built on each read, and a null requestId is stored as a null string under
     * its key.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("requestId", this.requestId)
        result.putString("viewMode", this.viewMode)
        result.putBoolean("loadAssociatedObject", this.loadAssociatedObject)
        return result
      }
  }

  companion object {
    /**
     * The concrete class is private, so callers get only the NavDirections interface.
     * loadAssociatedObject defaults to false when omitted.
     */
    fun actionPTOListFragmentToPTORequestEditingFragment(
      requestId: String?,
      viewMode: String,
      loadAssociatedObject: Boolean = false,
    ): NavDirections = 
        ActionPTOListFragmentToPTORequestEditingFragment(requestId, viewMode,
            loadAssociatedObject)
  }
}
