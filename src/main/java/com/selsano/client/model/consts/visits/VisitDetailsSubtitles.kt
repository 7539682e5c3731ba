/*
 * Gives each visit-details subtitle its look: an icon drawable, an optional icon tint color and a
 * text color.
 */
package com.selsano.client.model.consts.visits

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.selsano.client.R

enum class VisitDetailsSubtitles(
    @DrawableRes val iconRes: Int,
    @ColorRes val iconTintRes: Int?,
    @ColorRes val textColorRes: Int,
) {
    RECOMMENDED(
        iconRes = R.drawable.ic_job_details_recommended_star,
        iconTintRes = null,
        textColorRes = com.selsano.client.mpluscare.R.color.gold_dark
    ),
    APPLIED(
        iconRes = R.drawable.ic_job_apply,
        iconTintRes = com.selsano.client.mpluscare.R.color.green_600,
        textColorRes = com.selsano.client.mpluscare.R.color.green_600
    ),
    DECLINED(
        iconRes = R.drawable.ic_job_decline,
        iconTintRes = com.selsano.client.mpluscare.R.color.red_500,
        textColorRes = com.selsano.client.mpluscare.R.color.red_500
    )
}
