/*
 * Backs a dialog for choosing the payroll balance on the PTO draft held by PTOEditingRepository.
 * init takes the selected id from the draft, then loads the config's balances for the draft's
 * location and emits them as checked or unchecked rows, along with the draft's current balance
 * text for the header. Picking a row only stores the id in SavedStateHandle and re-emits the list;
 * the draft changes only in save, which looks up the id in the config. The flows have no replay,
 * so anything emitted before the UI collects is dropped.
 */
package com.lanvalio.features.pto.ui.dialogs.payroll

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selsano.common.R
import com.lanvalio.core.data.repository.caregiver.pto.PTOConfigManager
import com.lanvalio.core.data.repository.caregiver.pto.PTOEditingRepository
import com.lanvalio.core.data.repository.caregiver.pto.PTORepository
import core.common.logger.getAppLogger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PTOPayrollBalanceEditingViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val ptoEditingRepository: PTOEditingRepository,
    private val ptoRepository: PTORepository,
) : ViewModel() {

    /**
     * One dialog row; isChecked is true only for the row whose id equals the stored selection.
     */
    data class PayrollBalanceListDto(
        val id: String,
        val text: String,
        val isChecked: Boolean,
    )

    companion object {
        private const val TAG = "PTOPayrollBalanceEditingViewModel"

        private const val CURRENT_SELECTED_PAYROLL_BALANCE_ID_KEY = "CURRENT_SELECTED_PAYROLL_BALANCE_ID"
        private const val IS_LOADING_KEY = "IS_LOADING"
    }

    private val _payrollBalancesFlow = MutableSharedFlow<List<PayrollBalanceListDto>>()
    val payrollBalancesFlow: SharedFlow<List<PayrollBalanceListDto>> = _payrollBalancesFlow.asSharedFlow()
    private val _headerCurrentValueFlow = MutableSharedFlow<String?>()
    val headerCurrentValueFlow: SharedFlow<String?> = _headerCurrentValueFlow.asSharedFlow()
    private val _errorMessageFlow = MutableSharedFlow<Int>()
    val errorMessageFlow: SharedFlow<Int> = _errorMessageFlow.asSharedFlow()

    /**
     * Kept in SavedStateHandle so a pick survives process recreation; null means nothing is
     * selected.
     */
    private var currentSelectedPayrollBalanceTypeId: String?
        get() = savedStateHandle[CURRENT_SELECTED_PAYROLL_BALANCE_ID_KEY]
        set(value) {
            savedStateHandle[CURRENT_SELECTED_PAYROLL_BALANCE_ID_KEY] = value
        }

    /**
     * Reads false when the key has never been written.
     */
    private var isLoading: Boolean
        get() = savedStateHandle[IS_LOADING_KEY] ?: false
        set(value) {
            savedStateHandle[IS_LOADING_KEY] = value
        }

    fun init() {
        // Replaces any restored selection with the draft's value, and does so before loading so
        // that the check marks compare against it.
        currentSelectedPayrollBalanceTypeId = ptoEditingRepository.getLocalDraft()?.payInfo?.availablePayrollBalance?.payrollBalanceType?.id
        loadPayrollBalances()
        setupHeader()
    }

    private fun setupHeader() {
        viewModelScope.launch {
            _headerCurrentValueFlow.emit(ptoEditingRepository.getLocalDraft()?.payInfo?.availablePayrollBalance?.payrollBalanceType?.text)
        }
    }

    private fun loadPayrollBalances() {
        viewModelScope.launch {
            isLoading = true
            // A failed config fetch becomes null here, so the dialog shows an empty list rather
            // than an error.
            val config = ptoRepository.getConfig().getOrNull()
            val selectedLocation = ptoEditingRepository.getLocalDraft()?.location
            // Only balances belonging to the draft's location are offered
            val payrollBalances = config?.availablePayrollBalances
                ?.asSequence()
                ?.filter { selectedLocation != null && it.locationId == selectedLocation.id }?.map { it.payrollBalanceType }?.toList()
            // Read after the config fetch, so a pick made while loading is still used. Example:
            // selection "b2" with balances b1 and b2 gives rows b1 unchecked and b2 checked.
            val selectedPayrollBalanceTypeId = currentSelectedPayrollBalanceTypeId
            val items = payrollBalances?.map { PayrollBalanceListDto(it.id, it.text, it.id == selectedPayrollBalanceTypeId) } ?: emptyList()
            isLoading = false
            _payrollBalancesFlow.emit(items)
        }
    }

    /**
     * Reloads the whole list, including the config fetch, just to move the check mark.
     */
    fun onPayrollBalanceTypeSelected(payrollBalanceTypeId: String) {
        currentSelectedPayrollBalanceTypeId = payrollBalanceTypeId
        loadPayrollBalances()
    }

    fun refresh() {
        loadPayrollBalances()
    }

    /**
     * Checks run in this order: selection, location, config. The first missing one logs an error,
     * emits general_error and ends the save.
     */
    fun save() {
        viewModelScope.launch {
            val selectedPayrollBalanceTypeId = currentSelectedPayrollBalanceTypeId
            val selectedLocation = ptoEditingRepository.getLocalDraft()?.location
            if (selectedPayrollBalanceTypeId == null) {
                getAppLogger().e(TAG, "Failed to save payroll balance: Selected payroll balance is null")
                _errorMessageFlow.emit(R.string.general_error)
                return@launch
            }
            if (selectedLocation == null) {
                getAppLogger().e(TAG, "Failed to save payroll balance: Selected location is null")
                _errorMessageFlow.emit(R.string.general_error)
                return@launch
            }
            val config = ptoRepository.getConfig().getOrNull()
            if (config == null) {
                getAppLogger().e(TAG, "Failed to save payroll balance: config is null")
                _errorMessageFlow.emit(R.string.general_error)
                return@launch
            }
            // Finds the option by both location id and type id; a type that the config lists under
            // a different location gives null.
            val payrollBalance = PTOConfigManager(config).getPayrollBalanceOption(selectedLocation.id, selectedPayrollBalanceTypeId)
            if (payrollBalance != null) {
                // The draft is written only here; an unmatched option leaves it unchanged.
                ptoEditingRepository.updateDraft {
                    it.payInfo.availablePayrollBalance = payrollBalance
                }
            } else {
                getAppLogger().w(TAG, "Selected payroll balance is null")
                _errorMessageFlow.emit(R.string.general_error)
            }
        }
    }
}
