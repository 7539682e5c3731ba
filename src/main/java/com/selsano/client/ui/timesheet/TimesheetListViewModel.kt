/*
 * Loads a caregiver's timesheets from TimesheetRepository inside viewModelScope and publishes them
 * to the UI. The progress flag is set around that load.
 */
package com.selsano.client.ui.timesheet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selsano.client.repository.timesheet.TimesheetRepository
import com.selsano.core.model.caregiver.network.timesheet.Timesheet
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class TimesheetListViewModel @Inject constructor(
  private val repository: TimesheetRepository
) : ViewModel() {
  /**
   * This flow has no replay, so a list emitted before a collector subscribes is dropped for that
   * collector. A null from the repository is passed through unchanged.
   */
  private val _timesheetList = MutableSharedFlow<List<Timesheet>?>()
  val timesheetList: SharedFlow<List<Timesheet>?> = _timesheetList.asSharedFlow()

  private val _progress = MutableStateFlow(false)
  val progress: StateFlow<Boolean> = _progress.asStateFlow()

  fun getTimesheets(cgId: String) {
    viewModelScope.launch {
      _progress.emit(true)
      val list = repository.getTimesheets(cgId)
      _timesheetList.emit(list)

      // This runs only after the list has been emitted. If the repository call throws, this line
      // is skipped and progress stays true.
      _progress.emit(false)
    }
  }
}
