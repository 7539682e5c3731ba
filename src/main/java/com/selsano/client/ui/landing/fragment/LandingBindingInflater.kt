package com.selsano.client.ui.landing.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selsano.client.databinding.FragmentLandingBinding

/**
 * Small helper to inflate FragmentLandingBinding
 */
@Suppress("FunctionName")
internal val LandingBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLandingBinding =
    FragmentLandingBinding::inflate
