/*
 * Models the rows of a time-off request list as display-ready values. The sealed hierarchy has two
 * request kinds, and each one carries a shared Header, a Footer and a RequestStatus. Texts and
 * dates arrive already formatted, while colors, labels and icons are Android resource ids left for
 * the caller to resolve. Each status maps through one enum to exactly one color, admin-action
 * label and icon.
 */
package com.lanvalio.features.pto.model.dto

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.selsano.core.ui.components.timeview.VivTimeUiDto

sealed class PTOListUiDto {

    /**
     * subtitle is nullable, so a header can have no creation line.
     */
    data class Header(val title: String, val subtitle: RequestCreatedAt?) {

        /**
         * Creation time is either a string resource paired with a count, or a date that is already
         * formatted.
         */
        sealed class RequestCreatedAt {

            data class Days(@get:StringRes val resId: Int, val quantity: Long) :
                RequestCreatedAt()

            data class Date(val formattedDate: String) : RequestCreatedAt()
        }
    }

    /**
     * adminNote may be null, but caregiverReason is always present.
     */
    data class Footer(val caregiverReason: String, val adminNote: String?)

    /**
     * Unlike PaidTimeOff, this kind carries start and end times and a reason given as a string
     * resource.
     */
    data class TempUnavailability(
        val id: String,
        val header: Header,
        val footer: Footer,
        val status: RequestStatus,
        @get:StringRes val reasonTypeResId: Int,
        val locationName: String?,
        val formattedStartDate: String,
        val formattedEndDate: String,
        val startTime: VivTimeUiDto,
        val endTime: VivTimeUiDto,
        val formattedAdminActionDate: String?,
        val duration: Long
    ) : PTOListUiDto()

    /**
     * type is plain text rather than a resource id, and the requested amount is in milliseconds;
     * for example, 8 hours is 28,800,000.
     */
    data class PaidTimeOff(
        val id: String,
        val header: Header,
        val footer: Footer,
        val status: RequestStatus,
        val locationName: String?,
        val type: String,
        val formattedAdminActionDate: String?,
        val requestedAmountMilliseconds: Long
    ) : PTOListUiDto()

    enum class RequestStatus(
        @get:ColorRes @param:ColorRes val statusColorResId: Int,
        @get:StringRes @param:StringRes val adminActionStringResId: Int,
        @get:DrawableRes @param:DrawableRes val statusIconResId: Int
    ) {
        /**
         * Colors and labels come from this feature's resources, and icons come from the shared
         * design system.
         */
        PENDING(
            statusColorResId = com.lanvalio.features.pto.R.color.pto_header_tint_pending_color,
            adminActionStringResId = com.lanvalio.features.pto.R.string.admin_action_pending,
            statusIconResId = com.selsano.core.designsystem.R.drawable.fa_circle_dashed_regular
        ),
        APPROVED(
            statusColorResId = com.lanvalio.features.pto.R.color.pto_header_tint_approved_color,
            adminActionStringResId = com.lanvalio.features.pto.R.string.admin_action_approved,
            statusIconResId = com.selsano.core.designsystem.R.drawable.fa_circle_check_regular
        ),
        REJECTED(
            statusColorResId = com.lanvalio.features.pto.R.color.pto_header_tint_rejected_color,
            adminActionStringResId = com.lanvalio.features.pto.R.string.admin_action_denied,
            statusIconResId = com.selsano.core.designsystem.R.drawable.fa_circle_xmark_regular
        ),
        CANCELLED(
            statusColorResId = com.lanvalio.features.pto.R.color.pto_header_tint_cancelled_color,
            adminActionStringResId = com.lanvalio.features.pto.R.string.admin_action_cancelled,
            statusIconResId = com.selsano.core.designsystem.R.drawable.fa_ban_solid
        )
    }
}
