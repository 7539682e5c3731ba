/*
 * Serves as the starting activity: it shows the splash screen, turns off the app lock, migrates
 * the saved language setting and then hands its routing container to navigation, which picks the
 * next screen.
 */
package com.selsano.client.ui

import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.selsano.client.databinding.ActivityVivBinding
import com.lanvalio.core.preferences.features.settings.LocalePreferences
import com.lanvalio.features.shared.ui.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class VivActivity : Hilt_VivActivity<ActivityVivBinding>() {
  override val _ViewBindingInflater: (LayoutInflater) -> ActivityVivBinding
    get() = ActivityVivBinding::inflate

  override fun onCreate(savedInstanceState: Bundle?) {
    // This is installed before super.onCreate, as the splash screen library requires for the
    // starting activity.
    installSplashScreen()
    super.onCreate(savedInstanceState)
    // The launcher only routes and finishes, as AuthActivity does; the screen it routes to asks
    // for the PIN.
    appSecurityViewModel.disableLock()

    LocalePreferences.performLanguageMigration()

    setupNavController(binding.vivRoutingContainer)
  }
}
