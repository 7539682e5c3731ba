/*
 * Fetches one timesheet's HTML for a caregiver from TimesheetRepository and publishes it through
 * timesheetHtml.
 */
package com.selsano.client.ui.timesheet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selsano.client.repository.timesheet.TimesheetRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@HiltViewModel
class TimesheetViewModel @Inject constructor(
  private val repository: TimesheetRepository
) : ViewModel() {
  /**
   * Without replay, the HTML reaches only collectors that are active when it is emitted. A null
   * result is forwarded as is.
   */
  private val _timesheetHtml = MutableSharedFlow<String?>()
  val timesheetHtml: SharedFlow<String?> = _timesheetHtml.asSharedFlow()

  fun getTimesheet(cgId: String, timesheetId: String) {
    viewModelScope.launch {
      val html = repository.getTimesheet(cgId, timesheetId)
      _timesheetHtml.emit(html)
    }
  }
}
