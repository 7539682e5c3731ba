/*
 * Turns each emitted direction into navigation from the landing fragment, so a flow drives screen
 * changes; the new screen slides up from the bottom over an unmoving landing screen and slides
 * back down when popped.
 */
package com.selsano.client.ui.landing.fragment

import androidx.navigation.NavDirections
import androidx.navigation.navOptions

import com.selsano.client.R
import com.selsano.core.ui.ext.navigateWith

import kotlinx.coroutines.flow.FlowCollector

class NavigationDirectionsCollector(private val fragment: LandingFragment): FlowCollector<NavDirections?> {
    override suspend fun emit(value: NavDirections?) {
        // Null emissions are ignored, so no navigation happens.
        if (value != null) {
            value.navigateWith(
                fragment,
                navOptions {
                    anim {
                        enter = R.anim.slide_in_from_bottom
                        exit = R.anim.do_nothing
                        popEnter = R.anim.do_nothing
                        popExit = R.anim.slide_out_to_bottom
                    }
                }
            )
        }
    }
}
