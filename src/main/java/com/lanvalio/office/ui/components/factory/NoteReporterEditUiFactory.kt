package com.lanvalio.office.ui.components.factory

import android.content.Context

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.selsano.core.model.dto.auth.AwsConfiguration
import com.selsano.core.model.office.entity.UserEntity
import com.selsano.core.model.office.network.NetworkUser
import com.lanvalio.feature.office.R
import com.lanvalio.office.model.dto.UserSearchDto
import com.lanvalio.office.model.dto.notes.NoteEditPersonDto
import com.lanvalio.office.ui.dialogs.search.CaregiverSearchUiFactory

/**
 * The awsConfig is used only to build the caregiver search factory.
 */
class NoteReporterEditUiFactory(context: Context, awsConfig: AwsConfiguration) {

    private val context = context
    private val cgSearchFactory = CaregiverSearchUiFactory(context, awsConfig)

    fun getResultListUi(
        searchText: String,
        results: List<NetworkUser>,
        selectedUser: NoteEditPersonDto?,
    ): List<UserSearchDto> {
        // A result is matched against the selected user's profileId. A null selection passes a
        // null id.
        val searchUi = results.map { user ->
            cgSearchFactory.getSearchUi(user, selectedUser?.profileId)
        }
        // The free-text entry is always appended last and unchecked, even when results is empty or
        // searchText is blank.
        val customUserDto = createCustomEntryDto(searchText, isSelected = false)
        return searchUi.plus(customUserDto)
    }

    fun getRecentsListUi(
        recents: List<UserEntity>,
        selectedUser: NoteEditPersonDto?
    ): List<UserSearchDto> {
        val recentsLabel = createLabelDto(
            labelStringRes = R.string.edit_note_reporter_dialog_recents_label,
            icon = com.selsano.core.designsystem.R.drawable.fa_users_solid
        )
        val recentsUi = recents.map { recent ->
            cgSearchFactory.getSearchUi(recent, selectedUser?.profileId)
        }
        // The label always comes first, so the list is never empty, even with no recents.
        return (listOf(recentsLabel) + recentsUi)
    }

    /**
     * A null icon gives a label with no drawable.
     */
    private fun createLabelDto(labelStringRes: Int, @DrawableRes icon: Int?): UserSearchDto.Label {
        return UserSearchDto.Label(
            label = context.getString(labelStringRes),
            icon = icon?.let { ContextCompat.getDrawable(context, it) }
        )
    }

    private fun createCustomEntryDto(
        name: String,
        isSelected: Boolean
    ): UserSearchDto.CustomUser {
        return UserSearchDto.CustomUser(
            name = name,
            isSelected = isSelected,
        )
    }
}
