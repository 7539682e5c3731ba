/*
 * A Hilt-injected view model whose only action starts a coroutine that asks
 * CentralScheduleRepository to delete its caches.
 */
package com.lanvalio.office.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvalio.core.data.repository.office.schedule.central.CentralScheduleRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class OfficeAppViewModel @Inject constructor(
    private val centralScheduleRepository: CentralScheduleRepository,
) : ViewModel() {
    /**
     * Returns at once, while the deletion runs in viewModelScope, which cancels it if the view
     * model is cleared first.
     */
    fun deleteCacheOnStartup() {
        viewModelScope.launch {
            centralScheduleRepository.deleteCaches()
        }
    }
}
