/*
 * Holds one attribute's data as an immutable value.
 */
package com.lanvalio.office.model.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parceling code from every constructor property.
 */
@Parcelize
data class AttributeDto(
    val id: String,
    val text: String,
    val type: String,
    val isDeleteVisit: Boolean?,
    val icon: String?,
    val color: String?,
    val isChecked: Boolean
) : Parcelable
