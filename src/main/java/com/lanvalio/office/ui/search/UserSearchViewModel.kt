/*
 * Backs a user search screen. searchForUsers and loadRecentUsers fetch clients, caregivers or
 * leads from UserRepository, turn them into UI rows through UserSearchUiFactory, and remember each
 * entity in a per-type map keyed by profile id. onUserSelected later reads those maps, so a
 * selection resolves only after a list containing that user has been loaded. Results, recent
 * users, selection metadata and a progress flag each go out on their own SharedFlow. Only one
 * search runs at a time, because a new search or cancelSearch cancels the previous job.
 */
package com.lanvalio.office.ui.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selsano.core.model.office.consts.LocalUserType
import com.selsano.core.model.office.entity.CaregiverEntity
import com.selsano.core.model.office.entity.ClientEntity
import com.selsano.core.model.office.entity.LeadEntity
import com.selsano.core.model.office.network.NetworkCaregiver
import com.selsano.core.model.office.network.NetworkClient
import com.selsano.core.model.office.network.NetworkLead
import com.lanvalio.office.ext.toUserSearchMode
import com.lanvalio.office.model.dto.UserMetadata
import com.lanvalio.office.model.dto.UserSearchResultUiDto
import com.lanvalio.office.repository.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class UserSearchViewModel @Inject constructor(
    private val repository: UserRepository
) : ViewModel() {

    private val factory = UserSearchUiFactory()

    // Entities shown in the lists, looked up by profile id when a user is selected
    private val clientsCache = HashMap<String, ClientEntity>()
    private val caregiversCache = HashMap<String, CaregiverEntity>()
    private val leadsCache = HashMap<String, LeadEntity>()

    /**
     * Holds the latest search coroutine so that a newer search or cancelSearch can cancel it.
     * Recent-user loads and selections are not tracked here and cannot be cancelled this way.
     */
    private var searchJob: Job? = null

    /**
     * These flows are created with default arguments, so there is no replay. A value emitted while
     * nothing collects is dropped, and a late collector sees only later emissions.
     */
    private val _resultsFlow = MutableSharedFlow<List<UserSearchResultUiDto>>()
    val resultsFlow: SharedFlow<List<UserSearchResultUiDto>> = _resultsFlow.asSharedFlow()

    private val _recentUsersFlow = MutableSharedFlow<List<UserSearchResultUiDto>>()
    val recentUsersFlow: SharedFlow<List<UserSearchResultUiDto>> = _recentUsersFlow.asSharedFlow()

    private val _metadataFlow = MutableSharedFlow<UserMetadata?>()
    val metadataFlow: SharedFlow<UserMetadata?> = _metadataFlow.asSharedFlow()

    private val _progress = MutableSharedFlow<Boolean>()
    val progress: SharedFlow<Boolean> = _progress.asSharedFlow()

    fun cancelSearch() {
        // This is read before cancelling because a cancelled search never reaches its own
        // progress-false emission. The flag is cleared here only if a search was actually running.
        val wasActive = searchJob?.isActive == true
        searchJob?.cancel()
        if (wasActive) viewModelScope.launch { _progress.emit(false) }
    }

    fun searchForUsers(
        searchMode: LocalUserType,
        searchText: String,
        geoIds: List<String>,
        pageSize: Int
    ) {
        // The old job is cancelled without emitting progress false. The new job emits true right
        // away, so the indicator stays on without flickering between searches.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            _progress.emit(true)

            val searchModeDto = searchMode.toUserSearchMode()
            // The repository returns network models of mixed types for the chosen mode. Each one
            // is converted to its entity and cached in the map for its type.
            val networkResults = repository.searchForUsers(searchModeDto, searchText, geoIds, pageSize)

            val results = networkResults.map { networkUser ->
                when (networkUser) {
                    is NetworkClient -> {
                        val entity = ClientEntity.from(networkUser)
                        // A profile id seen again overwrites the earlier entity, so the map always
                        // holds the newest copy returned.
                        clientsCache[entity.profileId] = entity
                        factory.createUserSearchResultUiDto(entity, isRecent = false)
                    }
                    is NetworkCaregiver -> {
                        val entity = CaregiverEntity.from(networkUser)
                        caregiversCache[entity.profileId] = entity
                        factory.createUserSearchResultUiDto(entity, isRecent = false)
                    }
                    is NetworkLead -> {
                        val entity = LeadEntity.from(networkUser)
                        leadsCache[entity.profileId] = entity
                        factory.createUserSearchResultUiDto(entity, isRecent = false)
                    }
                    else -> throw UnsupportedOperationException("Attempted to process an unsupported NetworkUser type: ${networkUser::class.java.simpleName}")
                }
            }

            // Progress false is emitted only after the results, so collectors receive the list
            // before the indicator turns off.
            _resultsFlow.emit(results)
            _progress.emit(false)
        }
    }

    fun loadRecentUsers(type: LocalUserType) {
        viewModelScope.launch {
            _progress.emit(true)

            val results = when (type) {
                LocalUserType.CLIENT -> repository
                    .getRecentClients()
                    .map { entity ->
                        clientsCache[entity.profileId] = entity
                        factory.createUserSearchResultUiDto(entity, isRecent = true)
                    }
                LocalUserType.CAREGIVER -> repository
                    .getRecentCaregivers()
                    .map { entity ->
                        caregiversCache[entity.profileId] = entity
                        factory.createUserSearchResultUiDto(entity, isRecent = true)
                    }
                LocalUserType.LEAD -> repository
                    .getRecentLeads()
                    .map { entity ->
                        leadsCache[entity.profileId] = entity
                        factory.createUserSearchResultUiDto(entity, isRecent = true)
                    }
            }.ifEmpty {
                listOf(factory.createEmptyDto(type))
            }

            _recentUsersFlow.emit(results)
            _progress.emit(false)
        }
    }

    fun onUserSelected(profileId: String, type: LocalUserType) {
        viewModelScope.launch {
            _progress.emit(true)

            // This stays null when the profile id is missing from the map for the given type. That
            // happens, for example, when the user was never shown by a search or recent-users
            // load, or was shown under another type.
            var metadata: UserMetadata? = null
            when (type) {
                LocalUserType.CLIENT -> {
                    clientsCache[profileId]?.let { clientEntity ->
                        repository.cacheClient(clientEntity)
                        metadata = UserMetadata(profileId, type)
                    }
                }
                LocalUserType.CAREGIVER -> {
                    caregiversCache[profileId]?.let { caregiverEntity ->
                        repository.cacheCaregiver(caregiverEntity)
                        metadata = UserMetadata(profileId, type)
                    }
                }
                LocalUserType.LEAD -> {
                    leadsCache[profileId]?.let { leadEntity ->
                        repository.cacheLead(leadEntity)
                        metadata = UserMetadata(profileId, type)
                    }
                }
            }

            // Null is emitted too, which lets collectors tell an unresolved selection apart from
            // silence.
            _metadataFlow.emit(metadata)
            _progress.emit(false)
        }
    }

    fun deleteRecentUser(profileId: String, type: LocalUserType) {
        viewModelScope.launch {
            // Only the repository is told. The in-memory maps, recentUsersFlow and progress are
            // left unchanged, so the shown list changes only when loadRecentUsers runs again.
            when (type) {
                LocalUserType.CLIENT -> repository.deleteClient(profileId)
                LocalUserType.CAREGIVER -> repository.deleteCaregiver(profileId)
                LocalUserType.LEAD -> repository.deleteLead(profileId)
            }
        }
    }
}
