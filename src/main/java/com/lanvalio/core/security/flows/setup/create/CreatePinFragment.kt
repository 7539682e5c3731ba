/*
 * Runs the screen where the user picks a new PIN. Keypad taps and delete go to the view model, and
 * each UI state it publishes sets how many indicators are filled and whether delete is shown. The
 * fragment also collects the view model's navigation flow and carries out each direction it emits,
 * such as the move to PIN confirmation.
 */
package com.lanvalio.core.security.flows.setup.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.selsano.common.R
import com.selsano.core.ui.base.BaseViewBindingFragment
import com.selsano.core.ui.ext.navigateWith
import com.lanvalio.core.security.databinding.FragmentSecurityBinding
import com.lanvalio.core.security.utils.SecurityUiController
import kotlinx.coroutines.launch

internal class CreatePinFragment : BaseViewBindingFragment<FragmentSecurityBinding>() {

  private val vM: CreatePinViewModel by viewModels()

  override val _ViewBindingInflater =
    { inflater: LayoutInflater, container: ViewGroup?, attach: Boolean ->
      FragmentSecurityBinding.inflate(inflater, container, attach)
    }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Back sends the app to the background instead of leaving PIN setup
    initializeBackPressListener { activity?.moveTaskToBack(true) }
    // Each setter returns the controller, so this chain leaves a single instance that the state
    // observer below reuses.
    val uiController =
      SecurityUiController(binding)
        .setTitle(getString(R.string.create_n_digit_pin))
        .setupDeleteListener { vM.deletePin() }
        .initNumbersClickListeners { vM.appendPin(it) }
    // A null PIN counts as zero digits, so "12" fills two indicators and an empty entry fills none
    // and hides delete.
    vM.uiStateObservable.observe(viewLifecycleOwner) { uiState ->
      uiController
        .updateIndicators(uiState.pin?.length ?: 0)
        .updateDeleteVisibility(!uiState.pin.isNullOrBlank())
    }
    // Collection runs only while the view lifecycle is at least CREATED, so no navigation is
    // attempted without a view.
    lifecycleScope.launch {
      vM.navigationFlow
        .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED)
        .collect { navDirections -> navDirections.navigateWith(this@CreatePinFragment) }
    }
  }
}
