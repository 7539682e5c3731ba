package com.lanvalio.office.model.dto.visits.scheduling

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes

/**
 * a state holder class that is supposed to tell how date header should look like as per it's visit counts
 */
abstract class DataHeadersUiConfiguration(visitCount: Int) {

    abstract val bgDrawable: Drawable?
    abstract val textColor: ColorStateList
    @get:ColorRes
    abstract val bottomBorderColorRes: Int
    /**
     * A day with no visits gets smaller text, 18f day and 14f info, against 22f and 18f otherwise.
     */
    val dayTextSize = if (visitCount == 0) 18f else 22f
    val infoTextSize = if (visitCount == 0) 14f else 18f
}
