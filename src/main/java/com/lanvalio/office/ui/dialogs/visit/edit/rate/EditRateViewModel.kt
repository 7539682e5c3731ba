/*
 * Backs a dialog that edits either the client or the caregiver rate of a visit, depending on the
 * user type given to init. init saves the visit id and user type, reads the visit through
 * getVisitDto, and emits the matching rate with two decimals. updateRate parses each edit, stores
 * the number and enables saving only when it differs from the loaded rate. submitRateChange writes
 * the stored rate into the editable visit copy on the IO dispatcher, then sets the dismiss state.
 * init must run first, because the other methods read the id and user type it saves.
 */
package com.lanvalio.office.ui.dialogs.visit.edit.rate

import android.icu.text.DecimalFormat
import android.icu.text.NumberFormat
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.selsano.core.model.office.network.visit.billing.Billing
import com.lanvalio.core.analytics.log.Log
import com.lanvalio.office.model.consts.visits.VisitEditingUserType
import com.lanvalio.office.repository.visits.edit.VisitEditingRepository
import com.lanvalio.office.ui.visits.BaseVisitDetailsViewModel
import com.lanvalio.office.util.SavedStateHandleWrapper
import core.common.logger.appLogger
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.ParsePosition
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * View model for the dialog editing a visit's rate.
 *
 */
@HiltViewModel
class EditRateViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    visitEditingRepository: VisitEditingRepository
): BaseVisitDetailsViewModel(savedStateHandle, visitEditingRepository) {

    /**
     * Keys under which the wrapper fields below keep their values in the SavedStateHandle.
     */
    companion object {

        private const val BUTTON_STATE = "BUTTON_STATE"
        private const val RATE_STATE = "RATE_STATE"
        private const val USER_TYPE_STATE = "USER_TYPE_STATE"
    }

    override val TAG: String
        get() = this::class.java.simpleName

    /**
     * updateRate sets buttonState and rateState, and submitRateChange reads rateState.
     */
    val buttonState = SavedStateHandleWrapper<Boolean>(savedStateHandle, BUTTON_STATE)
    val rateState = SavedStateHandleWrapper<Double>(savedStateHandle, RATE_STATE)
    val userTypeState = SavedStateHandleWrapper<VisitEditingUserType>(savedStateHandle, USER_TYPE_STATE)

    //Flow to emit the initial rate formatted for the UI
    private val _initialRateFormattedFlow = MutableSharedFlow<String>(replay = 1)
    /**
     * Replays the last rate, so a rate emitted before the UI starts collecting is still delivered.
     */
    val initialRateFormattedFlow: SharedFlow<String> = _initialRateFormattedFlow.asSharedFlow()

    /**
     * Uses the default locale with exactly two fraction digits, so 12.5 formats as "12.50" in
     * en-US.
     */
    private val decimalFormat: NumberFormat =
        DecimalFormat.getInstance().apply {
            maximumFractionDigits = 2
            minimumFractionDigits = 2
        }

    fun init(visitId: String, userType: VisitEditingUserType) {
        visitIdState.set(visitId)
        userTypeState.set(userType)

        viewModelScope.launch {
            val visitDto = getVisitDto()
            val rate = visitDto?.billing?.rate
            // Nothing is emitted when the user type or the rate is null.
            getInitialRateValue(rate)?.let { initialRateValue: Double ->
                val formattedRate = decimalFormat.format(initialRateValue)
                _initialRateFormattedFlow.emit(formattedRate)
            }
        }
    }

    /**
     * Returns the client rate for CLIENT and the caregiver rate for any other type, or null when
     * the user type is unset or the rate is missing.
     */
    private fun getInitialRateValue(rate: Billing.Rate?): Double? {
        val userType = userTypeState.value
        if (userType == null) {
            Log.e(TAG, "Unable to get rate, user type == null")
            return null
        }

        return if (userType == VisitEditingUserType.CLIENT) {
            rate?.clientRate
        } else {
            rate?.caregiverRate
        }
    }

    fun updateRate(rateTxt: String) {
        viewModelScope.launch {
            val visitDto = getVisitDto()
            val initialVisitDtoRate = visitDto?.billing?.rate
            val initialRateValue = getInitialRateValue(initialVisitDtoRate)

            val updatedRate = rateTxt.toDoubleOrNull() ?: parseRate(rateTxt) ?: 0.00
            // When the loaded rate is null, any input enables the button, even 0.0.
            val enableSaveButton = initialRateValue != updatedRate
            buttonState.set(enableSaveButton)

            rateState.set(updatedRate)
        }
    }

    /**
     * A parse succeeds only if it consumes the whole trimmed text. For "12.5abc" the index stops
     * at 4 against a length of 7, so the result is null.
     */
    private fun parseRate(rateTxt: String): Double? {
        val text = rateTxt.trim()
        val position = ParsePosition(0)
        val parsed = decimalFormat.parse(text, position)
        return if (parsed != null && position.index == text.length) parsed.toDouble() else null
    }

    fun submitRateChange() {
        // Both values are read before the coroutine starts. rateState is null if updateRate never
        // ran.
        val updatedTimeRate = rateState.value
        val userType = userTypeState.value
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val visitId = visitIdState.requireValue()
                val editableVisitResult = visitEditingRepository.getEditableVisit(visitId)
                val editableVisitDto = editableVisitResult.getOrNull()
                // return@withContext leaves only the IO block, so the dismiss state is still set
                // when no copy is found.
                if (editableVisitDto == null) {
                    appLogger.e(TAG, "Unable to update visit as local visit copy was not found.")
                    return@withContext
                }

                // An existing billing object is changed in place. A missing one is replaced by a
                // new Billing with an empty Rate.
                val billing = editableVisitDto.billing ?: Billing(rate = Billing.Rate())
                val rate = billing.rate
                if (userType == VisitEditingUserType.CLIENT) {
                    rate.clientRate = updatedTimeRate
                } else {
                    rate.caregiverRate = updatedTimeRate
                }

                //update record in repository
                editableVisitDto.billing = billing
                visitEditingRepository.insertVisit(editableVisitDto)
            }

            //close dialog returning result
            dismissDialogState.set(true)
        }
    }
}
