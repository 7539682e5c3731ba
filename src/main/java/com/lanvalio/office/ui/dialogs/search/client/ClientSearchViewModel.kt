/*
 * Backs a client search dialog. Text from search is saved in the SavedStateHandle, and queryFlow
 * re-emits it. searchFlow waits for a pause in typing, then shows either recent clients or paged
 * repository results. Both are turned into UI items by a CaregiverSearchUiFactory, which init
 * builds, so init must run before searchFlow is collected. createVisit looks up the picked client,
 * creates a temporary visit and emits a navigation event on navigationFlow.
 */
package com.lanvalio.office.ui.dialogs.search.client

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.selsano.core.model.dto.auth.AwsConfiguration
import com.selsano.core.model.office.entity.ClientEntity
import com.lanvalio.core.data.repository.AppUserConfigRepository
import com.lanvalio.office.model.dto.UserMetadata
import com.lanvalio.office.model.dto.UserSearchDto
import com.lanvalio.office.repository.UserRepository
import com.lanvalio.office.repository.visits.edit.VisitEditingRepository
import com.lanvalio.office.ui.dialogs.search.CaregiverSearchUiFactory
import com.lanvalio.office.util.SavedStateHandleWrapper
import core.common.logger.appLogger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@HiltViewModel
class ClientSearchViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val searchRepo: UserRepository,
    private val visitEditingRepository: VisitEditingRepository,
    private val appUserConfigRepository: AppUserConfigRepository
) : ViewModel() {

    companion object {
        private const val TAG = "ClientSearchViewModel"
        private const val SEARCH_QUERY_KEY = "SEARCH_QUERY_KEY"
        private const val GEO_ID_KEY = "GEO_ID_KEY"
    }

    /**
     * Read once when the ViewModel is built and handed to the UI factory in init; may be null.
     */
    private val awsConfiguration: AwsConfiguration? = appUserConfigRepository.awsConfiguration

    /**
     * Cleared on each new query and filled as paged items are mapped in getSearchResults.
     */
    private val searchCache = mutableListOf<ClientEntity>()
    /**
     * Holds at most two clients, filled asynchronously by init and read whenever the blank-query
     * branch is collected.
     */
    private val recentUsers = mutableListOf<ClientEntity>()
    /**
     * Starts as an empty string, so the first collection of searchFlow takes the recent-users
     * branch.
     */
    private val queryFlow: StateFlow<String> = savedStateHandle.getStateFlow(SEARCH_QUERY_KEY, "")
    private val userMetadataState =
        SavedStateHandleWrapper<UserMetadata>(savedStateHandle, "user_metadata")
    private val geoIdState = SavedStateHandleWrapper<String>(savedStateHandle, GEO_ID_KEY)
    /**
     * Accessing this before init throws UninitializedPropertyAccessException, which is why init
     * has to come first.
     */
    private lateinit var uiFactory: CaregiverSearchUiFactory
    private var selectedUser: UserSearchDto.User? = null

    /**
     * Has no replay or buffer, so an event emitted while nothing collects is dropped.
     */
    private val _navigationFlow = MutableSharedFlow<NavDirections>()
    val navigationFlow: SharedFlow<NavDirections> = _navigationFlow.asSharedFlow()

    /**
     * Overwrites both saved values each call, and a null clears them the same way. Recent clients
     * are loaded after this returns.
     */
    fun init(context: Context, userMetadata: UserMetadata?, geoId: String?){
        userMetadataState.set(userMetadata)
        geoIdState.set(geoId)
        uiFactory = CaregiverSearchUiFactory(context, awsConfiguration)

        viewModelScope.launch {
            val recentClients = searchRepo.getRecentClients()

            // An empty result keeps any earlier recentUsers instead of wiping them. From five
            // recent clients only the first two are kept.
            if (recentClients.isNotEmpty()) {
                recentUsers.clear()
                recentUsers.addAll(recentClients.take(2))
            }
        }
    }

    fun search(searchText: String) {
        viewModelScope.launch {
            savedStateHandle[SEARCH_QUERY_KEY] = searchText
        }
    }

    /**
     * debounce(32) drops queries replaced within 32 ms, so typing "a" then "ab" 20 ms apart
     * searches only "ab". flatMapLatest cancels the previous page stream when a newer query
     * arrives.
     */
    val searchFlow: Flow<PagingData<UserSearchDto>> = queryFlow
        .debounce(32)
        .flatMapLatest { query ->
            searchCache.clear()

            // Whitespace-only text such as "  " counts as blank and shows recent users.
            if (query.isBlank()) {
                getRecentUsers()
            } else {
                // Uses the geoId saved by init.
                val results = getSearchResults(query, geoIdState.value)
                searchCache.distinctBy { it.profileId }
                results
            }
        }


    /**
     * Reads recentUsers when collected, so results loaded later are not re-emitted for the same
     * blank query.
     */
    private fun getRecentUsers(): Flow<PagingData<UserSearchDto>> = flow {
        emit(PagingData.from(uiFactory.getClientSearchUi(recentUsers, true)))
    }

    /**
     * cachedIn sits before map and its cache lives only while this flow is collected, so each
     * item is re-mapped against the current selectedUser. A null geoId is sent as an empty string.
     */
    private fun getSearchResults(
        searchText: String,
        geoId: String?
    ): Flow<PagingData<UserSearchDto>> = flow {
        coroutineScope {
            emitAll(
                searchRepo.getClientResultStream(searchText, geoId.orEmpty())
                    .cachedIn(this)
                    .map { pagingData ->
                        pagingData.map {
                            // Runs lazily as each page item is mapped, not when the stream is
                            // created.
                            searchCache.add(it)
                            uiFactory.getSearchUi(it, selectedUser)
                        }
                    }
            )
        }
    }

    fun createVisit(caregiverMetadata: UserMetadata?, selectedUserSearchDto: UserSearchDto.User) {
        viewModelScope.launch {
            // Set before the profile lookup, so search items mapped afterwards are built with this
            // user as selected even if visit creation fails.
            this@ClientSearchViewModel.selectedUser = selectedUserSearchDto
            val clientProfile = searchRepo.getClientProfile(selectedUserSearchDto.profileId)
            // Each failure exits the coroutine after logging, and no navigation is emitted.
            if (clientProfile == null) {
                appLogger.e(TAG, "Unable to create a visit, user not found.")
                return@launch
            }

            if (caregiverMetadata == null) {
                appLogger.e(TAG, "Unable to create a visit, caregiver metadata not found.")
                return@launch
            }

            // Returns a nullable id, and null stops navigation at the check below.
            val visitId = visitEditingRepository.createTempCaregiverVisit(caregiverMetadata, clientProfile)

            if (visitId == null) {
                appLogger.e(TAG, "Unable to navigate to visit editing, visitId = null")
                return@launch
            }

            // Suspends until current collectors receive the event; with no collector, the event is
            // lost.
            _navigationFlow.emit(
                ClientSearchBottomSheetDialogDirections
                    .actionClientSearchBottomSheetDialogToUserVisitEditing(
                        true,
                        visitId
                    )
            )
        }
    }
}
