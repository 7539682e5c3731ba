/*
 * One EVV warning: id, type string, display texts and approval flag.
 */
package com.selsano.core.model.office.data.schedule.evv

data class EVVWarningsModel(
    val id: String,
    val warningType: String,  //NO_PHOTO | ...
    val title: String,
    val description: String,
    val isApproved: Boolean
)
