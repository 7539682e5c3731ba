/*
 * Creates the styled radio buttons used on office screens and maps addresses into radio list
 * items. createRadioButton applies the shared button drawable, colours and padding first and the
 * caller's block last, so AttributesUiFactory can set tag, text and checked state on top of the
 * defaults. mapAddresses builds its items on the IO dispatcher and orders the selected address
 * first.
 */
package com.lanvalio.office.ui.components.factory

import android.content.Context

import androidx.core.view.ViewCompat

import com.google.android.material.radiobutton.MaterialRadioButton
import com.selsano.core.model.office.network.visit.Address
import com.selsano.core.ui.R
import com.lanvalio.office.model.dto.RadioTitleSubtitleUiDto

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Factory to handle UI [MaterialRadioButton] for the Office project.
 */
internal object OfficeRadioButtonFactory {

    fun createRadioButton(
        context: Context,
        predicate: MaterialRadioButton.() -> Unit,
    ): MaterialRadioButton {
        return MaterialRadioButton(context).apply {

            // Each button gets a newly generated view id.
            this.id = ViewCompat.generateViewId()

            // Turning off the Material theme colours lets the custom button drawable and text
            // selector below take effect.
            this.setUseMaterialThemeColors(false)

            this.setButtonDrawable(R.drawable.bg_viv_radio_selector)

            this.setTextColor(context.getColorStateList(R.color.viv_radio_text_color_selector))

            this.compoundDrawableTintList = context.getColorStateList(R.color.viv_radio_text_color_selector)

            this.compoundDrawablePadding =
                resources.getDimensionPixelSize(com.lanvalio.feature.office.R.dimen.visit_radio_button_padding)

            this.setPadding(
                context.resources.getDimensionPixelSize(com.lanvalio.feature.office.R.dimen.visit_radio_button_padding),
                context.resources.getDimensionPixelSize(com.lanvalio.feature.office.R.dimen.visit_radio_button_padding),
                context.resources.getDimensionPixelSize(com.lanvalio.feature.office.R.dimen.visit_radio_button_padding),
                context.resources.getDimensionPixelSize(com.lanvalio.feature.office.R.dimen.visit_radio_button_padding)
            )

            // Runs last, so anything the caller sets overrides the defaults above.
            this.apply(predicate)
        }
    }

    suspend fun mapAddresses(
        addresses: List<Address>,
        selectedAddress: Address?,
    ): Sequence<RadioTitleSubtitleUiDto> {

        return withContext(Dispatchers.IO) {

            // Sorting on the Boolean puts the checked item first; the sort is stable, so the other
            // addresses keep their input order.
            addresses
                .asSequence()
                .map {

                    // An address is checked when its id equals the selected address id; a null
                    // selection leaves every item unchecked.
                    RadioTitleSubtitleUiDto(
                        id = it.id,
                        title = it.type,
                        subtitle = it.formattedAddress,
                        isChecked = it.id == selectedAddress?.id
                    )
                }
                .sortedByDescending { it.isChecked }
        }

    }

}
