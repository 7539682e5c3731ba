/*
 * Shows a time string and its time-of-day label from a VivTimeUiDto. setTime copies both texts and
 * sets the label's activated state to isAM, so state-based colors or drawables can tell AM from
 * PM.
 */
package com.selsano.core.ui.components.timeview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.selsano.core.ui.databinding.ViewVivTimeBinding

class VIVTimeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val binding = ViewVivTimeBinding.inflate(LayoutInflater.from(getContext()), this)

    fun setTime(vivTimeUiDto: VivTimeUiDto) {
        binding.time.text = vivTimeUiDto.time
        binding.timeOfDay.text = vivTimeUiDto.timeOfDay
        binding.timeOfDay.isActivated = vivTimeUiDto.isAM
    }
}
