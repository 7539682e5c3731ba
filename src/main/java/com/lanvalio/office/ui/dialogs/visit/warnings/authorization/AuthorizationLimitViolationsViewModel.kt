/*
 * Backs the violations dialog. init stores the visit id, loads the editable visit from the
 * repository in viewModelScope, and emits the factory's strings for its warnings report on
 * messagesFlow. A failed load emits nothing, while a visit with no report or no report items emits
 * an empty list.
 */
package com.lanvalio.office.ui.dialogs.visit.warnings.authorization

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.lanvalio.office.repository.visits.edit.VisitEditingRepository
import com.lanvalio.office.ui.visits.BaseVisitDetailsViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AuthorizationLimitViolationsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    visitEditingRepository: VisitEditingRepository
) : BaseVisitDetailsViewModel(savedStateHandle, visitEditingRepository) {

    override val TAG: String
        get() = this::class.java.simpleName

    /**
     * Replays the last list, so a list emitted before the dialog collects (the read in init can
     * finish within onViewCreated, before the collector starts) is still shown.
     */
    private val _messagesFlow = MutableSharedFlow<List<String>>(replay = 1)
    val messagesFlow: SharedFlow<List<String>> = _messagesFlow.asSharedFlow()

    /**
     * The id must be stored before the launch because the coroutine reads it back through
     * visitIdState. Each call starts a new load, and the replay cache keeps only the latest list.
     */
    fun init(visitId: String, uiFactory: AuthorizationLimitViolationsUIFactory) {
        visitIdState.set(visitId)

        viewModelScope.launch {
            visitEditingRepository.getEditableVisit(visitIdState.requireValue()).getOrNull()?.let {
                _messagesFlow.emit(
                    uiFactory.generateUi(
                        warningsReport = it.warningsReport,
                    ) ?: mutableListOf()
                )
            }
        }
    }
}
