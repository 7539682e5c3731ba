/*
 * Supplies the fragment's arguments bundle as navigation arguments, throwing when there is none.
 */
package com.lanvalio.features.pto.ui.editing

import android.os.Bundle
import androidx.fragment.app.Fragment

class NavArgsBundleProvider(
    private val argSource: Fragment,
) : Function0<Bundle> {
    override fun invoke(): Bundle {
        // Arguments are read on each call, so a bundle set after this provider was built is still
        // returned.
        val arguments = argSource.arguments
        if (arguments != null) {
            return arguments
        }

        throw IllegalStateException("Fragment $argSource has null arguments")
    }
}
