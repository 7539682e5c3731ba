/*
 * Models the rows of a user search result list as a closed set: caregiver, client and lead rows
 * that share display fields, plus an empty-state row, so a `when` over the sealed type must handle
 * all four.
 */
package com.lanvalio.office.model.dto

import androidx.annotation.StringRes
import java.time.LocalDate

sealed class UserSearchResultUiDto {
    /**
     * Differs from the client row only in carrying a designation instead of a birthday.
     */
    data class CaregiverResultUiDto(
        val id: String,
        val name: String,
        val gender: String?,
        val designation: String?,
        val status: String?,
        val number: String,
        val geo: String?,
        val extraInfo: String?,
        val avatarUrl: String?,
        val showHashedBackground: Boolean,
        val isRecent: Boolean,
    ) : UserSearchResultUiDto()

    data class ClientResultUiDto(
        val id: String,
        val name: String,
        val gender: String?,
        val birthday: LocalDate?,
        val status: String?,
        val number: String,
        val geo: String?,
        val extraInfo: String?,
        val avatarUrl: String?,
        val showHashedBackground: Boolean,
        val isRecent: Boolean,
    ) : UserSearchResultUiDto()

    /**
     * Has no gender, and its subtitle is required.
     */
    data class LeadResultUiDto(
        val id: String,
        val name: String,
        val status: String?,
        val subtitle: String,
        val number: String,
        val geo: String?,
        val extraInfo: String?,
        val avatarUrl: String?,
        val showHashedBackground: Boolean,
        val isRecent: Boolean,
    ) : UserSearchResultUiDto()

    data class EmptyView(
        @StringRes val textRes: Int
    ) : UserSearchResultUiDto()
}
