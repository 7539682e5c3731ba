/*
 * Maps each visit-details button state to the text, icon and color resources shown on the button.
 * Strings and drawables come from the imported client R, while colors come from the fully
 * qualified mpluscare R. The apply flow uses green, the decline flow red, and go-back and
 * try-again orange.
 */
package com.selsano.client.ui.visits.factories

import com.selsano.client.R
import com.selsano.client.model.consts.visits.VisitDetailsButtons
import com.selsano.client.model.dto.visits.VisitDetailsButtonDto

object VisitDetailsButtonsFactory {

    /**
     * The when is an expression with no else branch, so adding a VisitDetailsButtons constant
     * without a case here fails to compile.
     */
    fun getButton(type: VisitDetailsButtons): VisitDetailsButtonDto {
        return when (type) {
            VisitDetailsButtons.APPLY -> VisitDetailsButtonDto(
                textRes = R.string.visit_details_apply,
                iconRes = R.drawable.ic_job_apply,
                colorRes = com.selsano.client.mpluscare.R.color.green_500
            )
            // Both confirm states share the same confirm string; only the icon and color tell
            // apply from decline.
            VisitDetailsButtons.APPLY_CONFIRM -> VisitDetailsButtonDto(
                textRes = R.string.visit_details_confirm,
                iconRes = R.drawable.ic_job_apply,
                colorRes = com.selsano.client.mpluscare.R.color.green_500
            )
            // The done states, TRY_AGAIN and CLOSE all use the curved-down arrow icon, so only
            // their text and color tell them apart.
            VisitDetailsButtons.APPLY_DONE -> VisitDetailsButtonDto(
                textRes = R.string.visit_details_done,
                iconRes = R.drawable.ic_arrow_curved_down,
                colorRes = com.selsano.client.mpluscare.R.color.green_500
            )
            VisitDetailsButtons.DECLINE -> VisitDetailsButtonDto(
                textRes = R.string.visit_details_decline,
                iconRes = R.drawable.ic_job_decline,
                colorRes = com.selsano.client.mpluscare.R.color.red_400
            )
            VisitDetailsButtons.DECLINE_CONFIRM -> VisitDetailsButtonDto(
                textRes = R.string.visit_details_confirm,
                iconRes = R.drawable.ic_job_decline,
                colorRes = com.selsano.client.mpluscare.R.color.red_400
            )
            VisitDetailsButtons.DECLINE_DONE -> VisitDetailsButtonDto(
                textRes = R.string.visit_details_done,
                iconRes = R.drawable.ic_arrow_curved_down,
                colorRes = com.selsano.client.mpluscare.R.color.red_400
            )
            VisitDetailsButtons.GO_BACK -> VisitDetailsButtonDto(
                textRes = R.string.visit_details_go_back,
                iconRes = R.drawable.ic_job_go_back,
                colorRes = com.selsano.client.mpluscare.R.color.orange_500
            )
            VisitDetailsButtons.TRY_AGAIN -> VisitDetailsButtonDto(
                textRes = R.string.visit_details_try_again,
                iconRes = R.drawable.ic_arrow_curved_down,
                colorRes = com.selsano.client.mpluscare.R.color.orange_500
            )
            // CLOSE is the only gray button.
            VisitDetailsButtons.CLOSE -> VisitDetailsButtonDto(
                textRes = R.string.visit_details_close,
                iconRes = R.drawable.ic_arrow_curved_down,
                colorRes = com.selsano.client.mpluscare.R.color.gray_400
            )
        }
    }
}
