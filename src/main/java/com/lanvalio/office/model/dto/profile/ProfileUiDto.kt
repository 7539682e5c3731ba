/*
 * Sealed set of row types for a profile screen, from user header and section headers to value,
 * tool and tag rows, plus two data-less view states.
 */
package com.lanvalio.office.model.dto.profile

import androidx.annotation.StringRes
import com.lanvalio.feature.office.R

sealed class ProfileUiDto {

    data class ProfileUserField(
        val name: String,
        val subtitle: String,
        val avatarUrl: String?,
    ) : ProfileUiDto()

    data class ProfileSectionHeader(
        val iconRes: Int,
        @StringRes val titleRes: Int,
    ) : ProfileUiDto()

    /**
     * fallbackValueRes defaults to R.string.profile_empty_field, so callers pass it only to use
     * another resource.
     */
    data class ProfileRawDataField(
        @StringRes val titleRes: Int,
        val value: String,
        @StringRes val fallbackValueRes: Int = R.string.profile_empty_field,
    ) : ProfileUiDto()

    /**
     * Unlike ProfileRawDataField, both the title and the value are string resource ids.
     */
    data class ProfileResDataField(
        @StringRes val titleRes: Int,
        @StringRes val valueRes: Int,
    ) : ProfileUiDto()

    data class ProfileToolsField(
        val tools: List<ProfileToolDto>,
    ) : ProfileUiDto()

    data class ProfileTagsField(
        val tags: List<ProfileTagDto>,
    ) : ProfileUiDto()

    /**
     * As data objects, these two states are single instances with readable toString output.
     */
    data object ProfileEmptyView : ProfileUiDto()

    data object ProfileNoneView : ProfileUiDto()
}
