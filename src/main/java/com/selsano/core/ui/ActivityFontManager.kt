/*
 * Caps a context's font scale at 1.3 and applies the result to the activity as an override
 * configuration, which ContextThemeWrapper only accepts before the activity's resources are first
 * created.
 */
package com.selsano.core.ui

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatActivity

class ActivityFontManager {
    fun addFontSizeThreshold(activity: AppCompatActivity, newBase: Context?) {
        val overrideConfiguration = Configuration(newBase?.resources?.configuration)
        // Cap the system font scale so layouts stay usable
        val fontScale = 1.3f
        if (overrideConfiguration.fontScale > fontScale) {
            overrideConfiguration.fontScale = fontScale
        }
        activity.applyOverrideConfiguration(overrideConfiguration)
    }
}
