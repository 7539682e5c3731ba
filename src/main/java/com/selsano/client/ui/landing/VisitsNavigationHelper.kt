/*
 * Helps the landing screen work with the drawer's visits entry. One function shows or hides that
 * entry in a given menu; the other navigates to it as if the drawer item had been tapped.
 */
package com.selsano.client.ui.landing

import android.view.Menu
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.onNavDestinationSelected
import com.google.android.material.navigation.NavigationView
import com.selsano.client.R
import com.selsano.client.ui.landing.fragment.LandingFragment

object VisitsNavigationHelper {

    fun setupVisitsMenuVisibility(menu: Menu, showVisits: Boolean) {
        val visitsItemIds = setOf(
            R.id.nav_visits
        )
        // Only the matching items change; every other item keeps its current visibility.
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            if (visitsItemIds.contains(item.itemId)) {
                item.isVisible = showVisits
            }
        }
    }

    fun navigateToSchedule(landingFragment: LandingFragment) {
        val navigationView =
            landingFragment.activity?.findViewById<NavigationView>(R.id.nav_host_drawer)
        val scheduleItem = navigationView?.menu?.findItem(R.id.nav_visits)
        // Each step is null-safe, so nothing happens if the activity, drawer or item is missing.
        scheduleItem?.onNavDestinationSelected(landingFragment.findNavController())
    }
}
