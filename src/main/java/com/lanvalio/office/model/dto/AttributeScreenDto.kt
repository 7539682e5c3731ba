/*
 * Screen state is either a loaded attribute list or an error.
 */
package com.lanvalio.office.model.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class AttributeScreenDto : Parcelable {
    @Parcelize
    data class Attributes(val attributes: List<AttributeDto>) : AttributeScreenDto()

    /**
     * One shared instance, with equality and toString from data object.
     */
    @Parcelize
    data object Error : AttributeScreenDto()
}
