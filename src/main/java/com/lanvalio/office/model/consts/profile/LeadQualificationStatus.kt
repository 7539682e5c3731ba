/*
 * Records where a lead stands on qualification, including waiting for more information, each entry
 * carrying the string resource that labels it.
 */
package com.lanvalio.office.model.consts.profile

import androidx.annotation.StringRes
import com.lanvalio.feature.office.R

enum class LeadQualificationStatus(@StringRes val textRes: Int) {
    QUALIFIED(R.string.lead_qualification_status_qualified),
    DISQUALIFIED(R.string.lead_qualification_status_disqualified),
    AWAITING_INFORMATION(R.string.lead_qualification_status_awaiting_information),
}
