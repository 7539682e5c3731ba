/*
 * Exposes the generated binding's inflate method as a function value for inflating the editing
 * layout.
 */
package com.lanvalio.features.pto.ui.editing

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanvalio.features.pto.databinding.FragmentPtoRequestEditingBinding

/**
 * Parameters follow inflate: the inflater, an optional parent and the attach-to-parent flag.
 */
private typealias PTORequestEditingFragmentViewBindingInflaterType = (LayoutInflater, ViewGroup?, Boolean) -> FragmentPtoRequestEditingBinding

internal val PTORequestEditingFragmentViewBindingInflater: PTORequestEditingFragmentViewBindingInflaterType =
    FragmentPtoRequestEditingBinding::inflate
