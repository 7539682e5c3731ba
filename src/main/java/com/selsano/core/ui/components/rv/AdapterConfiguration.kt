/*
 * Holds colour resource IDs, not resolved colours, which ErrorStateAdapter passes to each error
 * holder's setupView.
 */
package com.selsano.core.ui.components.rv

import androidx.annotation.ColorRes

import com.selsano.core.designsystem.R

data class AdapterConfiguration(
    @ColorRes val tintColour: Int = R.color.adapter_default_tint_color,
    @ColorRes val primaryTextColour: Int = R.color.black,
)
