/*
 * Builds the caregiver rate and rate type labels for visit editing, each with a required-field
 * asterisk that is emphasized when the matching VisitCaregiverRateValidator check fails for the
 * visit's billing under the admin's permissions.
 */
package com.lanvalio.office.ui.components.factory.visit.editing

import com.selsano.core.model.office.network.AdminPermissionsResponse
import com.lanvalio.feature.office.R
import com.lanvalio.office.model.dto.LabelInfo
import com.lanvalio.office.model.dto.visits.editing.EditableVisitDto
import com.lanvalio.office.model.validators.VisitCaregiverRateValidator
import com.selsano.core.designsystem.R as CoreR

class CaregiverRateSubsectionUiFactory(private val visitSubsectionsUiHelper: VisitSubsectionsUiHelper) {

    fun getCaregiverRateSubsection(
        visit: EditableVisitDto,
        adminPermissionsResponse: AdminPermissionsResponse
    ): LabelInfo {

        // Negated, so a failing rate check (false) emphasizes the asterisk and marks the label
        // required; a fresh validator is built from the visit on every call.
        return visitSubsectionsUiHelper.getLabelInfoWithAsterisk(
            R.string.visit_details_label_caregiver_rate,
            CoreR.drawable.fa_circle_dollar_regular,
            !VisitCaregiverRateValidator(visit).validateCaregiverRate(
                visit.billing,
                adminPermissionsResponse
            )
        )
    }

    fun getCaregiverRateTypeSubsection(
        visit: EditableVisitDto,
        adminPermissionsResponse: AdminPermissionsResponse
    ): LabelInfo {
        // Same pattern as the rate label, using the rate type check instead.
        return visitSubsectionsUiHelper.getLabelInfoWithAsterisk(
            R.string.visit_details_label_caregiver_rate_type,
            CoreR.drawable.fa_hourglass_solid,
            !VisitCaregiverRateValidator(visit).validateCaregiverRateType(
                visit.billing,
                adminPermissionsResponse
            )
        )
    }
}
