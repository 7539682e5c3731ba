/*
 * Lists the stages a caregiver record can be in, from applying and training through active work to
 * leaving, each carrying the string resource that labels it.
 */
package com.lanvalio.office.model.consts.profile

import androidx.annotation.StringRes
import com.lanvalio.feature.office.R

/**
 * entries follows declaration order, which puts ACTIVE and INACTIVE first and the rest
 * alphabetically.
 */
enum class CaregiverStatus(@StringRes val stringRes: Int) {
    ACTIVE(R.string.caregiver_status_active),
    INACTIVE(R.string.caregiver_status_inactive),
    APPLIED(R.string.caregiver_status_applied),
    HOLDING(R.string.caregiver_status_holding),
    INTERVIEW(R.string.caregiver_status_interview),
    NOT_INTERESTED(R.string.caregiver_status_not_interested),
    ORIENTATION(R.string.caregiver_status_orientation),
    REFERENCE_CHECK(R.string.caregiver_status_reference_check),
    REJECTED(R.string.caregiver_status_rejected),
    RESIGNED(R.string.caregiver_status_resigned),
    TERMINATED(R.string.caregiver_status_terminated),
    TRAINING(R.string.caregiver_status_training),
    UNRESPONSIVE(R.string.caregiver_status_unresponsive),
}
