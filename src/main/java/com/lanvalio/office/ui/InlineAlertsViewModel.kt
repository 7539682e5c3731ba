/*
 * Shows or hides a dismissible inline alert view according to HidableViewsPreferences, which is
 * built over the shared PreferencesManager.preferences. setupHidableAlert asks isVisible for the
 * given InlineAlerts entry. If that returns false, it hides the root and stops. Otherwise it shows
 * the root, sets the button and message texts from the entry, and makes the button call setHidden
 * for that entry before hiding the root.
 */
package com.lanvalio.office.ui

import android.view.View
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.lanvalio.core.preferences.base.PreferencesManager
import com.lanvalio.core.preferences.features.hidables.HidableViewsPreferences
import com.lanvalio.feature.office.databinding.ViewAlertInlineBinding
import com.lanvalio.office.model.consts.InlineAlerts

class InlineAlertsViewModel(
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val hidableViewsPreferences = HidableViewsPreferences(PreferencesManager.preferences)

    fun getHidableAlertVisible(inlineAlerts: InlineAlerts): Boolean =
        hidableViewsPreferences.isVisible(inlineAlerts)

    fun hideAlert(inlineAlerts: InlineAlerts) {
        hidableViewsPreferences.setHidden(inlineAlerts)
    }

    fun setupHidableAlert(binding: ViewAlertInlineBinding, inlineAlert: InlineAlerts) {
        val visible: Boolean = getHidableAlertVisible(inlineAlert)
        val root = binding.root
        // The early return leaves the texts and the click listener untouched on an alert that is
        // not visible.
        if (!visible) {
            root.visibility = View.GONE
            return
        } else {
            root.visibility = View.VISIBLE
        }

        binding.action.setText(inlineAlert.buttonTextRes)
        binding.message.setText(inlineAlert.messageRes)

        binding.action.setOnClickListener {
            hideAlert(inlineAlert)
            root.visibility = View.GONE
        }
    }

}
