/*
 * Compares the original and edited EVV detail models to decide whether the edit form may be
 * submitted, and builds a request carrying only what changed. isFormValid gates submission: it
 * needs some difference and, for each approved time that moved, an unverified reason when the
 * original field config requires one. getRequestBody then turns changed times into
 * offset-qualified strings and changed reasons into EVVReason values, leaving untouched fields
 * null.
 */
package com.lanvalio.core.data.repository.office.schedule.evv

import com.selsano.core.model.office.data.schedule.evv.EVVDetailsModel
import com.selsano.core.model.office.network.visit.EVVReason
import com.lanvalio.core.network.model.office.evv.EVVFormDataRequest

import java.time.format.DateTimeFormatter

class EVVDetailsValidator {

    /**
     * XXX renders a zero offset as Z and any other offset with a colon, so 08:30 at +02:00 gives
     * the time part 08:30:00.000+02:00.
     */
    private val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")

    fun hasFormChanged(
        originalStateEVVModel: EVVDetailsModel, updatedEVVModel: EVVDetailsModel
    ): Boolean {
        // Rests entirely on the model's equals, so what counts as a change is whatever that
        // equality compares.
        return originalStateEVVModel != updatedEVVModel
    }

    fun isFormValid(
        originalStateEVVModel: EVVDetailsModel, updatedEVVModel: EVVDetailsModel
    ): Boolean {
        // An unchanged form is never valid, even when every reason rule passes.
        val isNoChange = originalStateEVVModel == updatedEVVModel

        var isStartTimeReasonCorrect = true
        var isEndTimeReasonCorrect = true

        val isStartTimeUnchanged =
            originalStateEVVModel.approvedStartTime == updatedEVVModel.approvedStartTime
        val isEndTimeUnchanged = originalStateEVVModel.approvedEndTime == updatedEVVModel.approvedEndTime

        // previous state
        val isUnverifiedStartTimeReasonRequired =
            originalStateEVVModel.fieldsConfig.unverifiedStartTimeReason.isRequired
        // Both required flags are read from the original model's config, so config differences in
        // the edited copy have no effect here.
        val isUnverifiedEndTimeReasonRequired =
            originalStateEVVModel.fieldsConfig.unverifiedEndTimeReason.isRequired

        // A missing reason matters only for a time that moved; a required start reason may stay
        // null while the start time equals the original.
        val isStartReasonNull = updatedEVVModel.unverifiedStartTimeReason == null
        val isEndReasonNull = updatedEVVModel.unverifiedEndTimeReason == null

        // check start time
        if (!isStartTimeUnchanged) {
            // check start reason
            if (isUnverifiedStartTimeReasonRequired && isStartReasonNull) isStartTimeReasonCorrect =
                false
        }

        // check end time
        if (!isEndTimeUnchanged) {
            // check end reason
            if (isUnverifiedEndTimeReasonRequired && isEndReasonNull) isEndTimeReasonCorrect = false
        }

        return !isNoChange && isStartTimeReasonCorrect && isEndTimeReasonCorrect
    }

    fun getRequestBody(
        originalStateEVVModel: EVVDetailsModel, currentEVVModel: EVVDetailsModel
    ): EVVFormDataRequest {
        val originalTimezoneId = originalStateEVVModel.timezoneId

        val originalStartDateTime = originalStateEVVModel.approvedStartTime
        val originalEndDateTime = originalStateEVVModel.approvedEndTime

        val originalUnverifiedStartTimeReason =
            originalStateEVVModel.unverifiedStartTimeReason
        val originalUnverifiedEndTimeReason =
            originalStateEVVModel.unverifiedEndTimeReason

        val currentStartDateTime = currentEVVModel.approvedStartTime
        val currentEndDateTime = currentEVVModel.approvedEndTime

        val startTimeReason = currentEVVModel.unverifiedStartTimeReason
        val endTimeReason = currentEVVModel.unverifiedEndTimeReason


        // Times are compared as whole values, and only a modified time is sent; an unmodified one
        // goes out as null.
        val isStartTimeModified = (originalStartDateTime != currentStartDateTime)
        val isEndTimeModified = (originalEndDateTime != currentEndDateTime)

        // changed area
        val approvedStartTime =
            if (isStartTimeModified) currentStartDateTime?.dateTime else null
        val approvedEndTime =
            if (isEndTimeModified) currentEndDateTime?.dateTime else null

        // reasons
        val unverifiedStartTimeReason =
            if ((originalUnverifiedStartTimeReason != startTimeReason)) startTimeReason?.let {
                EVVReason(
                    id = it.id, text = it.text
                )
            } else null
        // As with the start reason, a reason equal to the original is sent as null.
        val unverifiedEndTimeReason =
            if ((originalUnverifiedEndTimeReason != endTimeReason)) endTimeReason?.let {
                EVVReason(
                    id = it.id, text = it.text
                )
            } else null

        // editing change reason
        val changeReason = currentEVVModel.editingChangeReason?.let {
            // The editing change reason is sent whenever present, whether or not it changed.
            EVVReason(
                id = it.id, text = it.text
            )
        }

        // Null times stay null through the safe call, so only modified times reach the request as
        // formatted strings.
        return EVVFormDataRequest(
            approvedStartTime = approvedStartTime?.format(formatter),
            approvedEndTime = approvedEndTime?.format(formatter),
            unverifiedStartTimeReason = unverifiedStartTimeReason,
            unverifiedEndTimeReason = unverifiedEndTimeReason,
            editReason = changeReason
        )
    }
}
