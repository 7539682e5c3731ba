package com.lanvalio.office.ui.messages.central

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvalio.office.model.dto.messages.CentralMessagesUiDto
import com.lanvalio.office.repository.messages.CentralMessagesRepository
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The central inbox and the count of its unread threads. Scoped to the office activity, so the
 * count is shared by the tab badge and the screens that refresh it.
 */
@HiltViewModel
class CentralMessagesViewModel @Inject constructor(
    private val repository: CentralMessagesRepository,
) : ViewModel() {

    private val factory = CentralMessagesUiFactory()
    private var itemsJob: Job? = null

    private val _progress = MutableStateFlow(false)
    val progress: StateFlow<Boolean> = _progress.asStateFlow()

    private val _uiItems = MutableStateFlow<List<CentralMessagesUiDto>>(emptyList())
    val uiItems: StateFlow<List<CentralMessagesUiDto>> = _uiItems.asStateFlow()

    private val _unreadThreadCount = MutableStateFlow(0)
    val unreadThreadCount: StateFlow<Int> = _unreadThreadCount.asStateFlow()

    /**
     * A newer search cancels the one in flight, so only the latest text's result is shown.
     */
    fun getCentralMessageItems(searchText: String) {
        itemsJob?.cancel()
        itemsJob = viewModelScope.launch {
            _progress.emit(true)
            val items = repository.getCentralMessageItems(searchText)
            _uiItems.emit(factory.createCentralMessagesUiDtos(items, searchText))
            _progress.emit(false)
        }
    }

    /**
     * A failed request keeps the last known count.
     */
    fun updateUnreadThreadCount() {
        viewModelScope.launch {
            repository.getUnreadThreadCount()?.let { _unreadThreadCount.emit(it) }
        }
    }
}
