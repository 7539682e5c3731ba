/*
 * Offers to turn on biometric unlock once a PIN is set. A back press, Skip or an emission from the
 * view model's authenticationFlow each finish the host activity with SecurityEvent.PinSet. Enable
 * asks the view model whether biometrics are usable, then builds the prompt info and a
 * BiometricPrompt from it and starts authentication, or else shows a dialog that can open the
 * system enrollment screen. The prompt is kept in a field so onPause can cancel a running
 * authentication and onDestroyView can drop it.
 */
package com.lanvalio.core.security.flows.biometrics

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.selsano.core.ui.base.BaseFragment
import com.lanvalio.core.security.R
import com.lanvalio.core.security.databinding.FragmentBiometricsBinding
import com.lanvalio.core.security.navigation.SecurityEvent
import com.lanvalio.core.security.utils.SecurityNavigationHelper

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class BiometricsFragment : Hilt_BiometricsFragment<FragmentBiometricsBinding>() {

    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBiometricsBinding =
        FragmentBiometricsBinding::inflate

    private val biometricsViewModel: BiometricsViewModel by viewModels()

    /**
     * Null until Enable is tapped while biometrics are usable. It is reset in onDestroyView so a
     * prompt built against this fragment is not held past its view.
     */
    private var biometricsPrompt: BiometricPrompt? = null

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        initializeBackPressListener {
            SecurityNavigationHelper.setResultAndFinish(requireActivity(), SecurityEvent.PinSet)
        }

        // flowWithLifecycle collects only while the view lifecycle is at least STARTED, its
        // default, so finishing the activity is never started from a stopped view.
        viewLifecycleOwner.lifecycleScope.launch {
            biometricsViewModel
                .authenticationFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect {
                    SecurityNavigationHelper.setResultAndFinish(requireActivity(), SecurityEvent.PinSet)
                }
        }

        binding.skip.setOnClickListener {
            SecurityNavigationHelper.setResultAndFinish(requireActivity(), SecurityEvent.PinSet)
        }

        binding.enable.setOnClickListener {

            // When this returns false the user gets an enrollment dialog instead of a prompt, and
            // Cancel only dismisses it, which leaves them on this screen.
            if (biometricsViewModel.biometricsEnabled()) {
                val promptInfo = biometricsViewModel.getPromptInfo(
                    title = getString(R.string.biometrics_prompt_title),
                    description = getString(R.string.biometrics_prompt_description),
                )
                // Each tap builds a new prompt that replaces the earlier one, so onPause always
                // cancels the latest authentication.
                biometricsPrompt = biometricsViewModel.getBiometricsPrompt(this@BiometricsFragment)
                biometricsPrompt?.authenticate(promptInfo)
            } else {

                MaterialAlertDialogBuilder(requireContext())
                    .setTitle(getString(R.string.biometrics_not_enrolled_title))
                    .setMessage(getString(R.string.biometrics_not_enrolled_message))
                    .setPositiveButton(getString(R.string.biometrics_not_enrolled_positive)) { _, _ ->
                        startFingerprintEnrollment()
                    }
                    .setNegativeButton(getString(R.string.action_cancel)) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .show()
            }
        }
    }

    // Opens the most specific enrollment screen the platform version supports.
    private fun startFingerprintEnrollment() {
        // Branches are checked from the newest API down. For example, API 29 fails the first check
        // and opens fingerprint enrollment, while anything below 28 opens only the general
        // security settings.
        when {
            // ACTION_BIOMETRIC_ENROLL and its extra exist from API 30; the extra allows enrollment
            // of weak (Class 2) or strong (Class 3) biometrics.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                requireActivity().startActivity(
                    Intent(Settings.ACTION_BIOMETRIC_ENROLL).apply {
                        putExtra(Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED,
                            BiometricManager.Authenticators.BIOMETRIC_WEAK)
                    }
                )
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                requireActivity().startActivity(Intent(Settings.ACTION_FINGERPRINT_ENROLL))
            }
            else -> {
                requireActivity().startActivity(Intent(Settings.ACTION_SECURITY_SETTINGS))
            }
        }
    }

    override fun onPause() {
        // This runs before super.onPause so authentication does not keep running behind a paused
        // screen. The prompt object is kept for a later tap to replace.
        biometricsPrompt?.cancelAuthentication()
        super.onPause()
    }

    override fun onDestroyView() {
        biometricsPrompt = null
        super.onDestroyView()
    }
}
