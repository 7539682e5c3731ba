/*
 * Holds one booking sub-task that a Moshi-generated adapter reads from JSON and that Parcelize
 * lets Android pass in a Parcel; the var fields hold completion state that can change after
 * parsing.
 */
package com.selsano.client.model.network.responses.tasks

import android.os.Parcelable
import com.selsano.core.model.caregiver.network.form.ConditionalResult
import com.selsano.core.model.caregiver.network.form.QuestionConditional
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import java.util.Date

/**
 * completedValue is marked RawValue, so Parcelize writes it with the generic Parcel value writer,
 * and it must hold a type that writer supports. As a data class, equals and hashCode include the
 * mutable fields, so changing one while the object sits in a hash-based collection breaks lookups.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class BookingSubTask(
        @Json(name = "conditions") val conditions: List<QuestionConditional>?,
        override val id: String,
        override val category: String,
        override val header: String,
        override val customerHeader: String,
        override val placeholder: String?,
        override val taskType: String,
        override val questionType: String?,
        override val options: List<BookingTaskOption>?,
        override val units: List<BookingTaskUnit>,
        override val taskTime: String?,
        override val allowNAValue: Boolean,
        override var showDuration: Boolean,
        override var completedDuration: Double?,
        override val completedNotes: String?,
        override var hideOverrideTime: Boolean,
        override var completedTime: Date?,
        override var completedValue: @RawValue Any?,
        override val minTextLength: Int?,
        override val maxTextLength: Int?,
        override val order: Int?,
        override var isNA: Boolean?,
        override var isSubmitted: Boolean?,
        override var completedUnitId: String?,

        var conditionalResults: List<ConditionalResult>?
) : BaseTask, Parcelable
