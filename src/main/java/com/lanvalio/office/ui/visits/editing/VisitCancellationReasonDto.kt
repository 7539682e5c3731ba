/*
 * Parcelable cancellation reason text, with a flag for whether the visit can be restored.
 */
package com.lanvalio.office.ui.visits.editing

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VisitCancellationReasonDto(
    val canRestoreVisit: Boolean,
    val cancellationReason: String,
) : Parcelable
