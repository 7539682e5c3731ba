package com.selsano.core.ui.components.selection

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.ViewCompat
import com.google.android.material.radiobutton.MaterialRadioButton
import com.selsano.core.ui.R

class VIVRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MaterialRadioButton(context, attrs) {

    init {
        // RadioGroup tracks the checked button by id. This runs after super, so it replaces any id
        // given in XML.
        id = ViewCompat.generateViewId()
        // Stops the theme tint from overriding the selector drawable and color lists set below.
        isUseMaterialThemeColors = false
        setButtonDrawable(R.drawable.bg_viv_radio_selector)

        setTextColor(
            context.getColorStateList(R.color.viv_radio_text_color_selector)
        )

        // Set the compound drawable tint list to match the text color list
        compoundDrawableTintList = context.getColorStateList(R.color.viv_radio_text_color_selector)

        // Set the compound drawable padding
        compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.viv_radio_button_padding)

        // Read the padding from the dimens
        val paddingSize = context.resources.getDimensionPixelSize(R.dimen.viv_radio_button_padding)

        // Apply the padding to the TextView
        setPadding(paddingSize, paddingSize, paddingSize, paddingSize)
    }
}
