/*
 * Keeps the shown user's profile id and type in the saved state, loads that user's profile through
 * the repository and publishes it as a profile state, screen rows, a toolbar title and subtitle,
 * and a progress flag. setUserDetails must run before createProfile or setDefaultUserToolbarInfo;
 * otherwise createProfile shows only the empty view and the toolbar call does nothing. The three
 * lead methods share one pattern: progress on, a repository call, the returned id on
 * createdClientId, then progress off. Apart from profile, every output is a shared flow with no
 * replay, so a collector that subscribes after an emit misses it.
 */
package com.lanvalio.office.ui

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selsano.core.model.office.consts.LocalUserType
import com.selsano.core.model.office.network.profile.UserProfile
import com.selsano.core.model.shared.dto.ToolbarInfo
import com.lanvalio.core.database.room.OfficeRoomService
import com.lanvalio.core.preferences.features.organization.OrganizationPreferences
import com.lanvalio.feature.office.R
import com.lanvalio.office.model.dto.UserMetadata
import com.lanvalio.office.model.dto.profile.ProfileUiDto
import com.lanvalio.office.repository.UserRepository
import com.lanvalio.office.ui.components.factory.OfficeSubtitleFactory
import com.lanvalio.office.ui.profile.ProfileUiFactory
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * View Model which receives user metadata (profile id and user type)
 */
@HiltViewModel
class UserViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    @ApplicationContext private val context: Context,
    private val repository: UserRepository,
    private val organizationPreferences: OrganizationPreferences,
    private val roomService: OfficeRoomService
) : ViewModel() {

    fun setUserDetails(profileId: String, userType: LocalUserType) {
        // Writing through savedStateHandle lets later reads of userMetadata see this value even
        // after the ViewModel is recreated for the same saved state.
        savedStateHandle[USER_METADATA] = UserMetadata(profileId, userType)
    }

    val userMetadata: UserMetadata?
        get() {
            // Null until setUserDetails has stored a value under USER_METADATA.
            return savedStateHandle.get<UserMetadata>(USER_METADATA)
        }

    private val profileFactory = ProfileUiFactory()

    private val _toolbarInfo = MutableSharedFlow<ToolbarInfo>()
    val userToolbarInfo = _toolbarInfo.asSharedFlow()

    private val _profile = MutableStateFlow<UserProfile?>(null)
    val profile = _profile.asStateFlow()

    private val _profileUi = MutableSharedFlow<List<ProfileUiDto>>()
    val profileUi = _profileUi.asSharedFlow()

    private val _createdClientId = MutableSharedFlow<String?>()
    val createdClientId = _createdClientId.asSharedFlow()

    private val _progressBar = MutableSharedFlow<Boolean>()
    val progressBar = _progressBar.asSharedFlow()

    /**
     * Generate profile UI DTOs for the current user in viewmodel
     */
    fun createProfile() {
        viewModelScope.launch {
            _progressBar.emit(true)
            // Reads the getter once into a local so the null check below smart-casts and the
            // destructuring uses that same value.
            val userMetadata = userMetadata
            if (userMetadata == null) {
                _profileUi.emit(listOf(ProfileUiDto.ProfileEmptyView))
                _progressBar.emit(false)
                return@launch
            }
            val (profileId, userType) = userMetadata
            // The when has no else branch, so any new LocalUserType value needs its own branch
            // here.
            val profile = when (userType) {
                LocalUserType.CLIENT -> repository.getClientProfile(profileId)
                LocalUserType.CAREGIVER -> repository.getCaregiverProfile(profileId)
                LocalUserType.LEAD -> repository.getLeadProfile(profileId)
            }
            // The loaded profile is cached here, and setDefaultUserToolbarInfo reuses it instead
            // of calling the repository again.
            _profile.emit(profile)
            // Missing preferences, or a null flag, count as disabled, because only an exact true
            // passes.
            val showProspectClient =
                (organizationPreferences.getPreferences()?.isProspectClientEnabled == true)
            val data =
                profileFactory.generateUserProfileFromData(
                    profile = profile,
                    prospectsEnabled = showProspectClient
                )
            val toolbarInfo = getUserToolbarInfo(profile)
            // The toolbar is emitted before the rows, and progress is switched off only after both
            // have been emitted.
            _toolbarInfo.emit(toolbarInfo)
            _profileUi.emit(data)
            _progressBar.emit(false)
        }
    }

    /**
     * The id comes from the repository unchanged, and the flow's type allows it to be null.
     */
    fun createClientFromLead(leadProfileId: String) {
        viewModelScope.launch {
            _progressBar.emit(true)
            val clientId = repository.createClientFromLead(leadProfileId)
            _createdClientId.emit(clientId)
            _progressBar.emit(false)
        }
    }

    fun createProspectClientFromLead(leadProfileId: String) {
        viewModelScope.launch {
            _progressBar.emit(true)
            val clientId = repository.createProspectClientFromLead(leadProfileId)
            _createdClientId.emit(clientId)
            _progressBar.emit(false)
        }
    }

    fun convertProspectClientToClient(leadProfileId: String) {
        viewModelScope.launch {
            _progressBar.emit(true)
            val clientId = repository.convertProspectClientToClient(leadProfileId)
            _createdClientId.emit(clientId)
            _progressBar.emit(false)
        }
    }

    fun setDefaultUserToolbarInfo(
        tryRemote: Boolean = true,
        setEvenIfNull: Boolean = true
    ) {
        viewModelScope.launch {
            val userMetadata = userMetadata ?: return@launch
            // A cached profile always wins. The remote lookup runs only when nothing is cached and
            // tryRemote is true, and its result is not stored in _profile. For example, with no
            // cache, tryRemote false and setEvenIfNull true, the toolbar gets the fallback name
            // and an empty subtitle.
            val profile = _profile.value ?: if (tryRemote) {
                repository.getUserProfile(userMetadata.profileId, userMetadata.userType)
            } else null
            // With setEvenIfNull false, a missing profile leaves the current toolbar as it is,
            // with no emit.
            if (profile == null && !setEvenIfNull) return@launch
            val toolbarInfo = getUserToolbarInfo(profile)
            _toolbarInfo.emit(toolbarInfo)
        }
    }

    private fun getUserToolbarInfo(userProfile: UserProfile?): ToolbarInfo {
        val officeUiFactory = OfficeUiFactory()
        val subtitleFactory = OfficeSubtitleFactory()
        var fullName = officeUiFactory.getFullName(userProfile?.firstName, userProfile?.lastName)
        // A blank name from getFullName is replaced by the string resource, so the title is never
        // blank.
        if (fullName.isBlank()) {
            fullName = context.getString(R.string.name_empty_fallback)
        }
        // A null profile yields an empty subtitle rather than a call to the subtitle factory.
        val subtitle = if (userProfile != null) {
            subtitleFactory.getProfileHeaderSubtitle(userProfile)
        } else {
            ""
        }
        return ToolbarInfo(fullName, subtitle)
    }

    /**
     * Clear cached visits and caregiver suggestions
     */
    fun deleteVisitsCache() {
        viewModelScope.launch {
            // The DAO calls run on the IO dispatcher, off the main thread. The three deletes run
            // in sequence with no shared transaction, so a failure midway leaves the earlier
            // tables already cleared.
            withContext(Dispatchers.IO) {
                roomService.editableVisitsDao.deleteAll()
                roomService.scheduleVisitsDao.deleteAll()
                roomService.caregiverSuggestions.deleteAll()
            }
        }
    }

    companion object {
        /**
         * The key under which setUserDetails writes and userMetadata reads the metadata.
         */
        const val USER_METADATA = "user_metadata"
    }
}
