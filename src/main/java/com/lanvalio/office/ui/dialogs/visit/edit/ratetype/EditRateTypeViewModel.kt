/*
 * Backs a dialog that changes a visit's billing rate type, keeping the visit id, the starting rate
 * type and the user's choice in SavedStateHandle-backed entries. init must run first because both
 * coroutines read visitIdState; it loads the editable visit from VisitEditingRepository and
 * records a display form of its current rate type. setSelectedRateType stores the choice, and
 * applyChanges writes it into the visit's billing, saves it through insertVisit and then sets
 * dismissDialogState.
 */
package com.lanvalio.office.ui.dialogs.visit.edit.ratetype

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.selsano.core.model.office.network.visit.billing.Billing
import com.lanvalio.office.model.consts.visits.RateType
import com.lanvalio.office.repository.visits.edit.VisitEditingRepository
import com.lanvalio.office.ui.visits.BaseVisitDetailsViewModel
import com.lanvalio.office.util.SavedStateHandleWrapper
import core.common.logger.appLogger
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class EditRateTypeViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    visitEditingRepository: VisitEditingRepository
) : BaseVisitDetailsViewModel(savedStateHandle, visitEditingRepository) {

    val selectedRateTypeState =
        SavedStateHandleWrapper<RateType?>(savedStateHandle, RATE_TYPE_STATE)

    val initialRateTypeState =
        SavedStateHandleWrapper<String?>(savedStateHandle, INITIAL_RATE_TYPE_STATE)

    fun init(visitId: String) {
        visitIdState.set(visitId)

        viewModelScope.launch {
            val visit = visitIdState.requireValue().let {
                visitEditingRepository.getEditableVisit(it).getOrNull()
            }

            // Normalises the stored value for display: "HOURLY" becomes "hourly", then "Hourly"; a
            // missing visit, billing, rate or rate type leaves initialRateTypeState untouched.
            val initialRateType = visit?.billing?.rate?.rateType
                ?.lowercase()
                ?.replaceFirstChar {
                    if (it.isLowerCase()) {
                        it.titlecase(Locale.getDefault())
                    } else {
                        it.toString()
                    }
                }

            if (initialRateType != null) {
                initialRateTypeState.set(initialRateType)
            }
        }
    }

    fun setSelectedRateType(selectedRateType: RateType?) {
        appLogger.d(TAG, selectedRateType.toString())

        if (selectedRateType == null) {
            appLogger.e(TAG, "Selected rate type == null")
            return
        }

        selectedRateTypeState.set(selectedRateType)
    }

    fun applyChanges() {
        
        // Read before launching, so with no selection nothing is loaded or saved and the dialog
        // stays open.
        val rateType = selectedRateTypeState.value
        if (rateType == null) {
            appLogger.e(TAG, "unable to apply changes, rate type == null")
            return
        }

        viewModelScope.launch {

            withContext(Dispatchers.IO) {

                val visitId = visitIdState.requireValue()
                val visit = visitEditingRepository.getEditableVisit(visitId).getOrNull()

                if (visit == null) {
                    appLogger.e(TAG, "Unable to update visit as local visit copy was not found.")
                    return@withContext
                }

                // Existing billing is changed in place; when absent, a fresh one with a default
                // Rate is built and attached by the next assignment. The enum name is stored, not
                // the title-cased form from init.
                val billing = visit.billing ?: Billing(rate = Billing.Rate())
                billing.rate.rateType = rateType.name
                visit.billing = billing
                visitEditingRepository.insertVisit(visit)
            }

            // Runs after the IO block ends, even when the visit was not found, because
            // return@withContext leaves only that block.
            dismissDialogState.set(true)
        }
    }

    override val TAG: String
        get() = javaClass.simpleName

    companion object {
        private const val RATE_TYPE_STATE = "rate_type_state"
        private const val INITIAL_RATE_TYPE_STATE = "initial_rate_type_state"
    }
}
