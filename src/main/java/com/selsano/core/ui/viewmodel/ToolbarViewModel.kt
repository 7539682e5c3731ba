/*
 * Passes toolbar settings from callers to collectors as one-time events through a shared flow.
 */
package com.selsano.core.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selsano.core.model.shared.dto.ToolbarInfo
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class ToolbarViewModel : ViewModel() {

    /**
     * With default settings there is no replay, so info emitted while nobody collects is lost, and
     * collectors must subscribe first.
     */
    private val _toolbarInfo = MutableSharedFlow<ToolbarInfo>()
    val toolbarInfo: SharedFlow<ToolbarInfo> = _toolbarInfo.asSharedFlow()

    fun setToolbarInfo(info: ToolbarInfo) {
        // Launching lets non-suspending callers emit. The job ends when the ViewModel is cleared.
        viewModelScope.launch {
            _toolbarInfo.emit(info)
        }
    }
}
