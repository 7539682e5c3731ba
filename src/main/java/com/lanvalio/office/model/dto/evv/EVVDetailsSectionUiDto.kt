/*
 * Models the sections of an EVV details screen as a sealed hierarchy with two variants, Time and
 * Address, so a when over it can cover every case. A Time section bundles a read-only scheduled
 * time, a read-only app-verified time, an optional approved time that carries editing data, and an
 * optional unverified-reason section. The three time sections share the TimeSection contract.
 */
package com.lanvalio.office.model.dto.evv

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import java.time.LocalTime

sealed class EVVDetailsSectionUiDto {

    data class Time(
        val scheduledTime: ReadOnlyTimeSection,
        val appVerifiedTime: ReadOnlyTimeSection,
        val approvedTime: UpdatableTimeSection?,
        val headerLabel: String,
        val unverifiedTimeReason: UnverifiedReasonSection?
    ) : EVVDetailsSectionUiDto() {

        interface TimeSection {
            @get:StringRes
            val labelResId: Int
            @get:StringRes
            val labelIconResId: Int
            val value: String
        }

        data class ReadOnlyTimeSection(
            @StringRes override val labelResId: Int,
            @StringRes override val labelIconResId: Int,
            override val value: String
        ) : TimeSection

        /**
         * Besides the display string, holds an optional LocalTime, an editable flag and an
         * optional next-day string.
         */
        data class UpdatableTimeSection(
            @StringRes override val labelResId: Int,
            @StringRes override val labelIconResId: Int,
            override val value: String,
            val timeStamp: LocalTime?,
            val evvTimeUiCategory: EVVTimeUiCategory,
            val evvTimeSectionCategory: EVVTimeSectionCategory,
            @ColorRes val valueColorStateListResId: Int,
            val isEditable: Boolean,
            val nextDayString: String?
        ) : TimeSection
        /**
         * Not a TimeSection; selectedReasonId is nullable, allowing no reason to be selected.
         */
        data class UnverifiedReasonSection(
            @DrawableRes val iconResId: Int,
            @StringRes val labelResId: Int,
            val value: String,
            val isRequired: Boolean,
            val selectedReasonId: String?,
            val sectionCategory: EVVTimeSectionCategory,
        )
    }

    data class Address(
        val addressType: String,
        val formattedAddress: String,
        val intentAddress: String
    ) : EVVDetailsSectionUiDto()
}
