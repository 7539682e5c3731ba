/*
 * Drives a dialog that changes a visit's type. init loads the editable visit, stores its current
 * type id as both the selected and the initial id, then fetches the client's visit types and
 * publishes them grouped. updateSelectedVisitType enables saving only when the choice differs from
 * the initial id. Saving re-fetches the list to find the selected type's text and writes the id
 * and text into the draft visit. The loading flag, client id and both type ids live in
 * SavedStateHandle, and the other public methods return early until init has set clientId.
 */
package com.lanvalio.office.ui.dialogs.visit.edit.attributes

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.selsano.common.R
import com.selsano.core.model.office.consts.VisitTypeGroup
import com.selsano.core.model.office.data.visit.editing.VisitTypeModel
import com.lanvalio.core.data.repository.office.visit.editing.visittype.VisitTypesRepository
import com.lanvalio.office.repository.visits.edit.VisitEditingRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class VisitTypesViewModel @Inject constructor(
    private val repository: VisitTypesRepository,
    private val visitEditingRepository: VisitEditingRepository,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * We use the SavedStateHandle to avoid losing state after process death.
     * Once the process is killed, the Fragment is recreated with it's arguments.
     * The member variables get destroyed as well during this process.
     * We want to avoid that.
     * */
    private var showLoadingIndicator: Boolean
        get() {
            // Falls back to false when the key has never been written, as on first creation.
            return savedStateHandle.get<Boolean>(SHOW_PROGRESS_INDICATOR) ?: false
        }
        set(value) {
            savedStateHandle[SHOW_PROGRESS_INDICATOR] = value
        }

    /**
     * Observes the same key the showLoadingIndicator setter writes, so each assignment reaches
     * collectors of this flow.
     */
    val loadingFlow: StateFlow<Boolean> = savedStateHandle.getStateFlow(SHOW_PROGRESS_INDICATOR, false)

    /**
     * Null until init succeeds, and loadVisitTypes, searchKeyword and
     * saveSelectedVisitTypeToDatabase do nothing while it is null.
     */
    var clientId: String?
        get() {
            return savedStateHandle.get<String>(CLIENT_ID)
        }
        private set(value) {
            savedStateHandle[CLIENT_ID] = value
        }

    var selectedVisitTypeId: String?
        get() {
            return savedStateHandle.get<String>(SELECTED_VISIT_TYPE_ID)
        }
        private set(value) {
            savedStateHandle[SELECTED_VISIT_TYPE_ID] = value
        }

    /**
     * Keeps the visit's type id from init and is never changed afterwards, giving the baseline for
     * enabling the save button.
     */
    private var initialSelectedVisitTypeId: String?
        get() {
            return savedStateHandle.get<String>(INITIAL_SELECTED_VISIT_TYPE_ID)
        }
        private set(value) {
            savedStateHandle[INITIAL_SELECTED_VISIT_TYPE_ID] = value
        }

    /**
     * Not kept in SavedStateHandle, so after process death it stays null until init runs again.
     */
    private val _initialVisitTypeNameFlow: MutableStateFlow<String?> = MutableStateFlow(null)
    val initialVisitTypeNameFlow: StateFlow<String?> = _initialVisitTypeNameFlow.asStateFlow()

    /**
     * No replay or buffer, so a list emitted while nothing collects is dropped rather than
     * delivered later.
     */
    private val _visitTypesFlow = MutableSharedFlow<Map<VisitTypeGroup, List<VisitTypeUiDto>>>()
    val visitTypesFlow: SharedFlow<Map<VisitTypeGroup, List<VisitTypeUiDto>>> = _visitTypesFlow.asSharedFlow()

    /**
     * Carries string resource ids and, like the list flow, has no replay.
     */
    private val _errorFlow = MutableSharedFlow<Int>()
    val errorFlow: SharedFlow<Int> = _errorFlow.asSharedFlow()

    /**
     * Starts false, so saving is disabled until the selection differs from the initial id.
     */
    private val _confirmButtonEnabledFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val saveButtonEnabledFlow: StateFlow<Boolean> = _confirmButtonEnabledFlow.asStateFlow()

    private val _saveCompletedFlow = MutableSharedFlow<Unit>()
    val saveCompletedFlow: SharedFlow<Unit> = _saveCompletedFlow.asSharedFlow()

    suspend fun init(visitId: String) {
        showLoadingIndicator = true

        val getEditableVisitResult = visitEditingRepository.getEditableVisit(visitId)

        if (getEditableVisitResult.isFailure) {
            _errorFlow.emit(R.string.general_error)

            // The loading flag is cleared before the early return so the indicator does not stay
            // on.
            showLoadingIndicator = false

            return
        }

        val visitModel = getEditableVisitResult.getOrThrow()

        // Setting both ids to the same value makes the save-button comparison start out equal.
        selectedVisitTypeId = visitModel.visitTypeId
        initialSelectedVisitTypeId = visitModel.visitTypeId
        clientId = visitModel.client.profileId

        _initialVisitTypeNameFlow.emit(visitModel.visitType)

        // Must run after clientId is set above, since loadVisitTypes returns early while it is
        // null.
        loadVisitTypes()

        showLoadingIndicator = false
    }

    suspend fun loadVisitTypes() {
        if (clientId == null) {
            return
        }

        showLoadingIndicator = true

        val repositoryLoadResult = repository.getVisitTypesByClientId(clientId = clientId ?: return)

        if (repositoryLoadResult.isFailure) {
            _errorFlow.emit(R.string.general_error)
        } else {
            emitVisitTypes(visitTypes = repositoryLoadResult.getOrThrow())
        }

        showLoadingIndicator = false
    }

    suspend fun updateSelectedVisitType(newId: String) {
        selectedVisitTypeId = newId

        // With initial "A", choosing "B" emits true and choosing "A" again emits false. The list
        // flow is not re-emitted here, so isSelected flags refresh only on the next emitVisitTypes
        // call.
        _confirmButtonEnabledFlow.emit(initialSelectedVisitTypeId != selectedVisitTypeId)
    }

    suspend fun saveSelectedVisitTypeToDatabase(visitId: String) {
        val selectedId = selectedVisitTypeId ?: return

        if (clientId == null) {
            return
        }

        showLoadingIndicator = true

        // The list is fetched again here to look up the display text for the selected id.
        val repositoryLoadResult = repository.getVisitTypesByClientId(clientId = clientId ?: return)

        if (repositoryLoadResult.isFailure) {
            _errorFlow.emit(R.string.general_error)

            showLoadingIndicator = false

            return
        }

        val selectedVisitTypeText = repositoryLoadResult.getOrThrow()
            .firstOrNull { it.id == selectedId }
            ?.text

        // Reached when the selected id is missing from the client's current list, so nothing is
        // written.
        if (selectedVisitTypeText == null) {
            _errorFlow.emit(R.string.general_error)

            showLoadingIndicator = false

            return
        }

        // Id and text are written together so the draft's type id and displayed name stay
        // consistent.
        val updateVisitResult = visitEditingRepository.updateDraftVisit(visitId) {
            // update selected visit
            visitTypeId = selectedId
            visitType = selectedVisitTypeText
        }

        if (updateVisitResult.isSuccess) {
            _saveCompletedFlow.emit(Unit)
        } else {
            _errorFlow.emit(R.string.general_error)
        }

        showLoadingIndicator = false
    }

    /**
     * Unlike the other loaders, this leaves the loading indicator untouched.
     */
    suspend fun searchKeyword(keyword: String) {
        if (clientId == null) {
            return
        }

        val repositoryResult = repository.getVisitTypesByClientId(clientId = clientId ?: return)

        if (repositoryResult.isFailure) {
            _errorFlow.emit(R.string.general_error)

            return
        }

        val filteredList: List<VisitTypeModel> =
            if (keyword.isNotEmpty()) {
                repositoryResult.getOrThrow()
                    .filter {
                        it.text.contains(
                            other = keyword,
                            ignoreCase = true
                        )
                    }
            } else {
                repositoryResult.getOrThrow()
            }

        emitVisitTypes(visitTypes = filteredList)
    }

    /**
     * Each entry is marked selected by comparing with selectedVisitTypeId at emission time.
     * groupBy keeps groups in first-seen order and items in list order.
     */
    private suspend fun emitVisitTypes(visitTypes: List<VisitTypeModel>) {
        _visitTypesFlow.emit(
            value = visitTypes
                .map {
                    VisitTypeUiDto(
                        id = it.id,
                        text = it.text,
                        group = it.group,
                        isSelected = it.id == selectedVisitTypeId
                    )
                }
                .groupBy { it.group }
        )
    }

    /**
     * Keys for SavedStateHandle, so renaming one makes restored state under the old key
     * unreadable.
     */
    companion object {
        private const val SHOW_PROGRESS_INDICATOR = "SHOW_PROGRESS_INDICATOR"

        private const val CLIENT_ID = "CLIENT_ID"

        private const val SELECTED_VISIT_TYPE_ID = "SELECTED_VISIT_TYPE_ID"
        private const val INITIAL_SELECTED_VISIT_TYPE_ID = "INITIAL_SELECTED_VISIT_TYPE_ID"
    }
}
