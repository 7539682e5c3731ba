/*
 * Edit settings: a flag for whether edits need a reason, plus read-only lists of edit reasons and
 * unverified-time reasons.
 */
package com.selsano.core.model.office.data.schedule.evv

data class EVVConfigModel(
    val editRequiresReason: Boolean,
    val editReasons: List<EVVReasonModel>,
    val unverifiedTimeReasons: List<EVVReasonModel>
)
