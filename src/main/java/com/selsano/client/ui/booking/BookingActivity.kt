/*
 * Hosts the booking navigation graph with its own toolbar: after the nav controller is set up, the
 * toolbar is wired to it and a destination listener adjusts the app bar per screen; updateToolbar
 * lets callers change the toolbar directly.
 */
package com.selsano.client.ui.booking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.selsano.client.R
import com.selsano.client.databinding.ActivityBookingBinding
import com.selsano.client.ui.CaregiverMainActivity
import com.lanvalio.features.shared.ui.base.BaseActivity

class BookingActivity : BaseActivity<ActivityBookingBinding>() {


    override val _ViewBindingInflater: (LayoutInflater) -> ActivityBookingBinding
        get() = ActivityBookingBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        title = ""

        val navHostFragment = binding.bookingFrame
        setupNavController(navHostFragment)
        setupToolbarWithGraph()

        // The app bar can lift only on the booking screen and is hidden for destinations listed in
        // CaregiverMainActivity.nonToolbarFragments.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            binding.appBarLayout.setLiftable(destination.id == R.id.bookingFragment)
            binding.appBarLayout.visibility = if (CaregiverMainActivity.nonToolbarFragments.contains(destination.id)) View.GONE else View.VISIBLE
        }
    }

    private fun setupToolbarWithGraph() {
        setSupportActionBar(binding.toolbar)
        // With no top-level destinations, the toolbar shows the Up arrow on every screen, the
        // start one included.
        appBarConfiguration = AppBarConfiguration.Builder(emptySet<Int>())
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()
        binding.toolbar.setupWithNavController(
            navController,
            appBarConfiguration
        )

        // Set after setupWithNavController so it replaces that navigation click handler and routes
        // Up through the back action.
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    override fun updateToolbar(predicate: (Toolbar) -> Unit) {
        predicate(binding.toolbar)
    }
}
