/*
 * Backs the premium rate editing dialog. init stores the visit id and loads the visit's current
 * caregiver premium rate as a baseline. updateRate parses each edit and enables the button only
 * when the value differs from that baseline. submitRateChange writes the rounded rate into the
 * locally stored editable visit and then signals dismissal. init must run first, because
 * submitRateChange reads the id from visitIdState.
 */
package com.lanvalio.office.ui.dialogs.visit.edit.premium.rate

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.selsano.core.model.office.network.visit.billing.Billing
import com.lanvalio.office.model.dto.visits.editing.EditableVisitDto
import com.lanvalio.office.repository.visits.edit.VisitEditingRepository
import com.lanvalio.office.ui.visits.BaseVisitDetailsViewModel
import com.lanvalio.office.util.SavedStateHandleWrapper
import core.common.logger.appLogger
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.DecimalFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class EditPremiumRateViewModel @Inject constructor(
  savedStateHandle: SavedStateHandle,
  visitEditingRepository: VisitEditingRepository
) : BaseVisitDetailsViewModel(
    savedStateHandle,
    visitEditingRepository
) {

  /**
   * DecimalFormat.getInstance(Locale.US) without grouping rounds to at most two fraction digits,
   * e.g. 3.14159 is formatted as "3.14".
   */
  private val decimalFormat = DecimalFormat.getInstance(Locale.US).apply {
    isGroupingUsed = false
    maximumFractionDigits = 2
    minimumFractionDigits = 0
  }

  val buttonState = SavedStateHandleWrapper<Boolean>(savedStateHandle, BUTTON_STATE)

  val initialRateState = SavedStateHandleWrapper<Double>(savedStateHandle, INITIAL_RATE_STATE)

  val rateState = SavedStateHandleWrapper<Double>(savedStateHandle, RATE_STATE)

  fun init(visitId: String) {
    visitIdState.set(visitId)
    viewModelScope.launch {
      // The baseline is set only when the load succeeds and both billing and its premium rate are
      // non-null. Otherwise it stays unset.
      visitEditingRepository.getEditableVisit(visitId).onSuccess { visitEditDto ->
        visitEditDto.billing?.caregiverPremiumRate?.let(initialRateState::set)
      }
    }
  }

  fun updateRate(rateTxt: String) {
    // Empty or unparsable text counts as 0.0, so "abc" is stored as a rate of 0.0.
    val rate = rateTxt.toDoubleOrNull() ?: 0.0
    // If the baseline was never loaded, it is null, so any parsed rate enables the button.
    buttonState.set(rate != initialRateState.value)
    rateState.set(rate)
  }

  fun submitRateChange() {
    // Rounds through the formatter, so 7.0 becomes "7" and then 7.0 again. If updateRate never
    // ran, the rate stays null and null is written.
    val rate = rateState.value?.let {
      decimalFormat.format(it).toDouble()
    }

    viewModelScope.launch {
      withContext(Dispatchers.IO) {
        val visitId = visitIdState.requireValue()
        val visitEditDto: EditableVisitDto? =
            visitEditingRepository.getEditableVisit(visitId).getOrNull()
        if (visitEditDto == null) {
          appLogger.e(TAG, "Unable to update visit as local visit copy was not found.")
        } else {
          // A visit without billing gets a new Billing with a default Rate before the premium rate
          // is set on it.
          visitEditDto.billing = (visitEditDto.billing ?: Billing(rate = Billing.Rate()))
              .apply { caregiverPremiumRate = rate }
          visitEditingRepository.insertVisit(visitEditDto)
        }
      }
      // Runs after the IO block finishes, so the dialog is dismissed even when the visit was not
      // found.
      dismissDialogState.set(true)
    }
  }

  companion object {
    private const val BUTTON_STATE = "BUTTON_STATE"
    private const val INITIAL_RATE_STATE = "INITIAL_RATE_STATE"
    private const val RATE_STATE = "RATE_STATE"
  }

  /**
   * The logging tag is the runtime simple class name.
   */
  override val TAG: String
    get() = javaClass.simpleName

}
