/*
 * Loads the PTO policy HTML from the locally stored editing draft and publishes it, or a string
 * resource id for a general error, through two shared flows. getPolicy is the only producer.
 * Neither flow replays, so the screen must already be collecting when getPolicy runs, or the value
 * is lost.
 */
package com.lanvalio.features.pto.ui.dialogs.policy

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selsano.common.R
import com.lanvalio.core.data.repository.caregiver.pto.PTOEditingRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PTOPolicyViewModel @Inject constructor(
    private val ptoEditingRepository: PTOEditingRepository,
) : ViewModel() {

    private val _ptoPolicyFlow = MutableSharedFlow<String>()
    val ptoPolicyFlow = _ptoPolicyFlow

    private val _errorFlow = MutableSharedFlow<Int>()
    val errorFlow: SharedFlow<Int> = _errorFlow.asSharedFlow()

    fun getPolicy() {
        viewModelScope.launch {
            val localDraft = ptoEditingRepository.getLocalDraft()
            // A missing draft, location or HTML emits the error and ends the coroutine, so no
            // policy is emitted.
            val ptoPolicyHTML = localDraft?.location?.ptoPolicyHTML ?: run {
                _errorFlow.emit(R.string.general_error)
                return@launch
            }
            _ptoPolicyFlow.emit(ptoPolicyHTML)
        }
    }
}
