/*
 * Groups the resources used to show a visit's status: a text resource, an icon and optional tints.
 * It also carries optional elapsed-time info and a bold flag, which default to none and false.
 */
package com.selsano.client.model.dto.visits

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.selsano.core.model.consts.TimeSinceDto

data class VisitStatusDto(
    @param:StringRes
    val info: Int,
    @ColorRes
    val infoTint: Int?,
    @DrawableRes
    val icon: Int,
    @ColorRes
    val iconTint: Int?,
    val timeSinceInfo: TimeSinceDto? = null,
    val isBold: Boolean = false
)
