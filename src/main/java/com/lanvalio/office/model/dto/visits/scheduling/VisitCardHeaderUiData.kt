package com.lanvalio.office.model.dto.visits.scheduling

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable

/**
 *data class that provides data for the header of visit card (e.g. color states,icon,text of status etc)
 */
data class VisitCardHeaderUiData (
    val status: String,
    val statusIcon: Drawable?,
    val textColor: ColorStateList,
    val bgDrawable: Drawable?,
    val strokeThickness: Int,
    val strokeColor: ColorStateList
)
