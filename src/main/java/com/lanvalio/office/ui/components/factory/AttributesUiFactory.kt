package com.lanvalio.office.ui.components.factory

import android.content.Context

import com.google.android.material.radiobutton.MaterialRadioButton
import com.selsano.core.model.office.entity.Attribute
import com.lanvalio.office.model.dto.AttributeDto

class AttributesUiFactory {

    /** Maps a list of [Attribute]s to their UI representation [AttributeDto] */
    fun getAttributesUiDto(
        attributes: List<Attribute>
    ): List<AttributeDto> {
        // Every attribute starts unchecked, and its `color` is carried over. An empty
        // input list gives an empty result.
        return attributes.map { attribute ->
            AttributeDto(
                id = attribute.id,
                text = attribute.text,
                type = attribute.type,
                isDeleteVisit = attribute.isDeleteVisit,
                icon = attribute.icon,
                color = attribute.color,
                isChecked = false
            )
        }
    }

    fun getRadioView(
        context: Context,
        attributeDto: AttributeDto,
    ): MaterialRadioButton {
        // The attribute id is stored as the view tag. The view id itself is a fresh generated one
        // set by the radio button factory.
        return OfficeRadioButtonFactory.createRadioButton(context = context) {
            this.tag = attributeDto.id
            this.text = attributeDto.text
            this.isChecked = attributeDto.isChecked
        }
    }
}
