package com.lanvalio.office.ui.dialogs.search.caregiver

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.selsano.core.model.office.entity.CaregiverEntity
import com.selsano.core.model.office.network.visit.VisitCaregiver
import com.lanvalio.core.data.repository.AppUserConfigRepository
import com.lanvalio.office.model.dto.UserMetadata
import com.lanvalio.office.model.dto.UserSearchDto
import com.lanvalio.office.repository.UserRepository
import com.lanvalio.office.repository.visits.edit.VisitEditingRepository
import com.lanvalio.office.ui.dialogs.search.CaregiverSearchUiFactory
import com.lanvalio.office.ui.visits.BaseVisitDetailsViewModel
import com.lanvalio.office.util.SavedStateHandleWrapper
import core.common.logger.appLogger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * Picks a caregiver for a visit from its care team or from a search, and writes the choice to the
 * local visit copy.
 */
@HiltViewModel
class CaregiverSearchViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val searchRepo: UserRepository,
    visitEditingRepository: VisitEditingRepository,
    private val appUserConfigRepository: AppUserConfigRepository,
) : BaseVisitDetailsViewModel(savedStateHandle, visitEditingRepository) {

    /** Cache of currently displayed search result data */
    private val searchCache = ArrayList<CaregiverEntity>()

    /** Internal cache of care team data */
    private val careTeamCache = ArrayList<VisitCaregiver>()

    /** Cache of care team UI data */
    private val careTeamUiData = ArrayList<UserSearchDto>()

    private val awsConfiguration = appUserConfigRepository.awsConfiguration

    /** Class used to build UI models for pagination flows */
    private lateinit var uiFactory: CaregiverSearchUiFactory

    /** State holder for currently selected caregiver */
    val selectedCaregiverState = SavedStateHandleWrapper<UserSearchDto.User>(savedStateHandle, SELECTED_USER_KEY)

    /** State holder for holding initially selected caregiver state */
    val initialSelectedCaregiverState =
        SavedStateHandleWrapper<UserSearchDto.User>(savedStateHandle, INITIAL_SELECTED_USER_KEY)

    /** Saved state for the set/remove button style of the selected caregiver */
    val buttonStyleFlow = SavedStateHandleWrapper<CaregiverSearchButtonStyle>(savedStateHandle, BUTTON_STYLE_KEY)

    /** Flow used to provide search query for UI */
    private val queryFlow = savedStateHandle.getStateFlow(SEARCH_QUERY_KEY, "")

    /** User metadata passed in on init */
    private val userMetadataState = SavedStateHandleWrapper<UserMetadata>(savedStateHandle, "user_metadata")

    /** Flow used to provide geo ID */
    private val geoIdState = SavedStateHandleWrapper<String>(savedStateHandle, GEO_ID_KEY)

    /**
     * Flow used to provide search results to UI.
     * Provides care team users if query is shorter than 3 characters,
     * otherwise provides caregiver query results.
     */
    val searchFlow: Flow<PagingData<UserSearchDto>> = queryFlow
        .debounce(32L)
        .flatMapLatest { query ->
            if (query.length < 3) {
                // Queries shorter than 3 characters, including the empty initial query, show the
                // care team instead of searching.
                getCareTeamData()
            } else {
                // Entities are added to searchCache as pages are mapped, so the previous query's
                // entries are dropped first.
                searchCache.clear()
                val results = getSearchResults(query, geoIdState.value)
                searchCache.distinctBy { it.profileId }
                results
            }
        }

    override val TAG: String
        get() = CaregiverSearchViewModel::class.java.simpleName

    /**
     * Function used to initialize required data to search for caregiver data.
     * The visit's current caregiver is preselected.
     */
    fun init(
        visitId: String,
        context: Context,
        userMetadata: UserMetadata?,
        geoId: String?,
    ) {
        // Kept in saved state so the values survive process recreation.
        userMetadataState.set(userMetadata)
        geoIdState.set(geoId)

        viewModelScope.launch {
            visitIdState.set(visitId)
            // uiFactory must exist before searchFlow builds any results, since both branches use
            // it.
            uiFactory = CaregiverSearchUiFactory(context, awsConfiguration)
            // The initial caregiver is stored before selectCaregiver runs, because selectCaregiver
            // compares against it to pick the button style.
            visitEditingRepository.getEditableVisit(visitIdState.requireValue()).getOrNull()?.let {
                val previousCaregiver = it.caregiver
                val caregiverDto = uiFactory.getCaregiver(previousCaregiver, true)
                initialSelectedCaregiverState.set(caregiverDto)

                caregiverDto?.run {
                    selectCaregiver(this)
                }
            }
        }
    }

    /** Function used to set new search query */
    fun search(searchText: String) {
        viewModelScope.launch {
            savedStateHandle[SEARCH_QUERY_KEY] = searchText
        }
    }

    /** Function used to provide care team members as search result data to UI */
    private fun getCareTeamData(): Flow<PagingData<UserSearchDto>> = flow {
        // The care team is built from the visit only once. Later emissions reuse the cached UI
        // list with refreshed selection flags.
        if (careTeamUiData.isNullOrEmpty()) {
            visitEditingRepository.getEditableVisit(visitIdState.requireValue()).getOrNull()?.let {
                val caregiverList = it.client?.careTeam
                val previousCaregiver = it.caregiver
                val filteredCaregiverList =
                    caregiverList?.filter { care -> care.profileId != previousCaregiver?.profileId }

                // The previous caregiver goes into the cache first and is filtered out of the care
                // team list, so it appears once and is found first by profileId.
                previousCaregiver?.run { careTeamCache.add(this) }
                filteredCaregiverList?.run { careTeamCache.addAll(this) }

                val list = uiFactory.getCaregiverSearchUi(
                    previousCaregiver,
                    filteredCaregiverList,
                    selectedCaregiverState.value
                )
                careTeamUiData.clear()
                careTeamUiData.addAll(list)

                emit(PagingData.from(list))
            }
        } else {
            updateCareTeam()
            // A copy is emitted because updateCareTeam clears and refills careTeamUiData in place.
            emit(PagingData.from(ArrayList(careTeamUiData)))
        }
    }

    /** Function used to provide search query results to UI */
    private fun getSearchResults(searchText: String, geoId: String?): Flow<PagingData<UserSearchDto>> {
        val geoId = geoId ?: ""

        return flow {
            coroutineScope {
                emitAll(
                    searchRepo
                        .getCaregiverResultStream(searchText, geoId)
                        .cachedIn(this)
                        .map { data ->
                            data.map { entity ->
                                searchCache.add(entity)
                                uiFactory.getSearchUi(entity, selectedCaregiverState.value)
                            }
                        }
                )
            }
        }
    }

    /** Convenience function used to refresh the selection flags of the cached care team users */
    private suspend fun updateCareTeam(): Boolean = withContext(Dispatchers.IO) {
        val updateList = careTeamUiData.map { search ->
            if (search is UserSearchDto.User)
                // Only User items carry a selection. Other entries pass through unchanged, and at
                // most the one matching the selected profileId is flagged.
                search.copy(isSelected = search.profileId == selectedCaregiverState.value?.profileId)
            else
                search
        }
        careTeamUiData.clear()
        careTeamUiData.addAll(updateList)
    }

    /**
     * Function is used when new care giver is selected from search result data.
     * The current query is set again so the results are rebuilt with the new selection.
     */
    fun selectCaregiver(selectedCaregiver: UserSearchDto.User) {
        val initialUser = initialSelectedCaregiverState.value

        viewModelScope.launch {
            val query = queryFlow.value
            // Reselecting the caregiver the visit started with offers removal. Any other choice
            // offers setting it.
            if (initialUser?.profileId == selectedCaregiver.profileId)
                buttonStyleFlow.set(CaregiverSearchButtonStyle.REMOVE)
            else
                buttonStyleFlow.set(CaregiverSearchButtonStyle.SET)

            selectedCaregiverState.set(selectedCaregiver)

            // StateFlow skips a value equal to the current one, so the query is first swapped to a
            // different string and then restored, making the results rebuild with the new
            // selection. The real query follows at once, so the 32 ms debounce normally drops the
            // placeholder.
            savedStateHandle[SEARCH_QUERY_KEY] = "random" // Used `random` to force UI to trigger observer
            search(query)
        }
    }

    /** Function used to get the selected caregiver as a visit caregiver, or null when it is being removed */
    fun getSelectedVisitCaregiver(): VisitCaregiver? {
        // REMOVE means the visit's caregiver is being cleared, so null is returned regardless of
        // the selection.
        val remove = buttonStyleFlow.value == CaregiverSearchButtonStyle.REMOVE
        selectedCaregiverState.value?.run {
            if (!remove) {
                // Care team entries are returned as they are. Search results are converted from
                // CaregiverEntity.
                careTeamCache.find { this.profileId == it.profileId }?.run {
                    return this
                }

                searchCache.find { this.profileId == it.profileId }?.run {
                    return VisitCaregiver(
                        firstName = firstName,
                        lastName = lastName,
                        designation = designation,
                        gender = gender,
                        geoName = geoName,
                        profileId = profileId,
                        phoneNumber = phoneNumber,
                        avatarUrl = avatarUrl
                    )
                }
            } else
                return null
        }
        // Also reached when nothing is selected or the profileId is in neither cache.
        return null
    }

    /** Function used to update set caregiver on local copy of visit object */
    fun setCaregiverToVisit() {
        viewModelScope.launch {
            val newCaregiver = getSelectedVisitCaregiver()

            withContext(Dispatchers.IO) {
                val visitDto = visitEditingRepository.getEditableVisit(visitIdState.requireValue()).getOrNull()
                if (visitDto == null) {
                    appLogger.e(TAG, "Unable to update visit as local visit copy was not found.")
                } else {
                    visitDto.caregiver = newCaregiver
                    // Clearing the caregiver also clears the caregiver rate on the billing.
                    if (newCaregiver == null) {
                        visitDto.billing?.rate?.caregiverRate = null
                    }
                    visitEditingRepository.insertVisit(visitDto)
                }
            }

            // The dialog is dismissed after the write finishes, even when the visit copy was not
            // found.
            dismissDialogState.set(true)
        }
    }

    companion object {
        private const val SELECTED_USER_KEY = "SELECTED_USER_KEY"
        private const val INITIAL_SELECTED_USER_KEY = "INITIAL_SELECTED_USER_KEY"
        private const val BUTTON_STYLE_KEY = "BUTTON_STYLE_KEY"
        private const val SEARCH_QUERY_KEY = "SEARCH_QUERY_KEY"
        private const val GEO_ID_KEY = "GEO_ID_KEY"
    }

}
