package com.selsano.client.ui.visits.factories

import com.selsano.client.R
import com.selsano.client.model.consts.visits.VisitDetailsButtons
import com.selsano.client.model.dto.visits.VisitDetailsButtonDto

/**
 * Gives each details button its text, icon and colour. The apply steps are green, the decline
 * steps red, go back and try again orange, and close gray.
 */
object VisitDetailsButtonsFactory {

    /**
     * There is no else branch, so every new VisitDetailsButtons value needs its own branch here.
     */
    fun getButton(type: VisitDetailsButtons): VisitDetailsButtonDto {
        return when (type) {
            VisitDetailsButtons.APPLY -> VisitDetailsButtonDto(
                text = R.string.visit_details_apply,
                icon = R.drawable.ic_job_apply,
                color = com.selsano.client.mpluscare.R.color.green_500
            )
            // Both confirm steps share one string and differ only in icon and colour.
            VisitDetailsButtons.APPLY_CONFIRM -> VisitDetailsButtonDto(
                text = R.string.visit_details_confirm,
                icon = R.drawable.ic_job_apply,
                color = com.selsano.client.mpluscare.R.color.green_500
            )
            // Both done steps share the curved-down arrow icon and take their colour from the
            // flow.
            VisitDetailsButtons.APPLY_DONE -> VisitDetailsButtonDto(
                text = R.string.visit_details_done,
                icon = R.drawable.ic_arrow_curved_down,
                color = com.selsano.client.mpluscare.R.color.green_500
            )
            VisitDetailsButtons.DECLINE -> VisitDetailsButtonDto(
                text = R.string.visit_details_decline,
                icon = R.drawable.ic_job_decline,
                color = com.selsano.client.mpluscare.R.color.red_400
            )
            VisitDetailsButtons.DECLINE_CONFIRM -> VisitDetailsButtonDto(
                text = R.string.visit_details_confirm,
                icon = R.drawable.ic_job_decline,
                color = com.selsano.client.mpluscare.R.color.red_400
            )
            VisitDetailsButtons.DECLINE_DONE -> VisitDetailsButtonDto(
                text = R.string.visit_details_done,
                icon = R.drawable.ic_arrow_curved_down,
                color = com.selsano.client.mpluscare.R.color.red_400
            )
            VisitDetailsButtons.GO_BACK -> VisitDetailsButtonDto(
                text = R.string.visit_details_go_back,
                icon = R.drawable.ic_job_go_back,
                color = com.selsano.client.mpluscare.R.color.orange_500
            )
            VisitDetailsButtons.TRY_AGAIN -> VisitDetailsButtonDto(
                text = R.string.visit_details_try_again,
                icon = R.drawable.ic_arrow_curved_down,
                color = com.selsano.client.mpluscare.R.color.orange_500
            )
            VisitDetailsButtons.CLOSE -> VisitDetailsButtonDto(
                text = R.string.visit_details_close,
                icon = R.drawable.ic_arrow_curved_down,
                color = com.selsano.client.mpluscare.R.color.gray_400
            )
        }
    }
}
