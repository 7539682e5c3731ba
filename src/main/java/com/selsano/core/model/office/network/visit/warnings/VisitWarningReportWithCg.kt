/*
 * Wraps a generic list of parcelable report items with a blocking flag and a count, readable from
 * JSON and passable as a Parcelable.
 */
package com.selsano.core.model.office.network.visit.warnings

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class VisitWarningReportWithCg<E: Parcelable>(
    val reportItems: List<E>,

    val isBlocking: Boolean,

    val numCgsWithWarnings: Int
) : Parcelable
