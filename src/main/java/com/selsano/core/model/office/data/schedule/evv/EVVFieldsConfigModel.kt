package com.selsano.core.model.office.data.schedule.evv

/**
 * Holds one config per EVV field. None is nullable, even though the matching EVVDetailsModel
 * values are.
 */
data class EVVFieldsConfigModel(

    /*
      isVisible: indicates if the field is visible on the EVV screen.

     */

    //approvedStartTime: indicates manual startTime entry when there is no start in start tracking
    val approvedStartTime: EVVApprovedTimeFieldConfigModel,
    val approvedEndTime: EVVApprovedTimeFieldConfigModel, //approvedEndTime - manual endTime entry when there is no end in end tracking
    val unverifiedStartTimeReason: EVVReasonFieldConfigModel,
    val unverifiedEndTimeReason: EVVReasonFieldConfigModel,
)
