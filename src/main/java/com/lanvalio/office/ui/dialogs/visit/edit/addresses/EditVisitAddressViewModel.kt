/*
 * Lets a user pick a visit's address from its client's addresses in a dialog. init loads the
 * editable visit, builds radio items with the current address checked, remembers that item as the
 * initial selection and publishes a copy of the list through a replaying shared flow.
 * setSelectedAddress moves the check mark, keeps the pick only when it differs from the initial
 * one, and republishes. applyChanges writes any kept pick back to the visit and closes the dialog.
 * init must run first, since the other methods read the visit id it stores.
 */
package com.lanvalio.office.ui.dialogs.visit.edit.addresses

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.lanvalio.office.model.dto.RadioTitleSubtitleUiDto
import com.lanvalio.office.repository.visits.edit.VisitEditingRepository
import com.lanvalio.office.ui.components.factory.OfficeRadioButtonFactory
import com.lanvalio.office.ui.visits.BaseVisitDetailsViewModel
import com.lanvalio.office.util.SavedStateHandleWrapper
import core.common.logger.appLogger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@HiltViewModel
class EditVisitAddressViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    visitEditingRepository: VisitEditingRepository,
) : BaseVisitDetailsViewModel(savedStateHandle, visitEditingRepository) {
    /**
     * Kept so setSelectedAddress can tell when the user has returned to the original address.
     */
    val initialSelectedAddress = SavedStateHandleWrapper<RadioTitleSubtitleUiDto?>(savedStateHandle, INITIAL_SELECTED_ADDRESS)

    /**
     * Null means no change from the initial address, which makes applyChanges skip the write.
     */
    val selectedAddressState = SavedStateHandleWrapper<RadioTitleSubtitleUiDto?>(savedStateHandle, SELECTED_ADDRESS)

    /**
     * Working list mutated from both the main and IO dispatchers, so every access synchronizes on
     * the list itself.
     */
    private val addressesUiList = mutableListOf<RadioTitleSubtitleUiDto>()
    /**
     * The list is emitted off the main thread, possibly before the dialog starts collecting, so the
     * last list is replayed to the dialog's collector.
     */
    private val _addressesFlow = MutableSharedFlow<List<RadioTitleSubtitleUiDto>>(replay = 1)
    val addressesFlow = _addressesFlow.asSharedFlow()

    fun init(visitId: String) {
        visitIdState.set(visitId)

        viewModelScope.launch {
            val visit = visitEditingRepository.getEditableVisit(visitIdState.requireValue()).getOrNull()
            // A missing visit leaves the list empty and emits nothing.
            if (visit == null) return@launch

            val selectedAddress = visit.address
            val addresses = visit.client?.addresses ?: mutableListOf()

            val addressUiDtos = OfficeRadioButtonFactory.mapAddresses(addresses, selectedAddress)
            // Null when no item came back checked, for example when the visit has no address.
            initialSelectedAddress.set(addressUiDtos.find { it.isChecked })
            synchronized(addressesUiList) {
                addressesUiList.clear()
                addressesUiList.addAll(addressUiDtos)
            }
            updateUI()
        }
    }

    private suspend fun updateUI() {
        withContext(Dispatchers.IO) {
            // Emitting a snapshot taken under the lock keeps later clear and addAll calls from
            // altering a list already handed to collectors.
            val list = mutableListOf<RadioTitleSubtitleUiDto>().apply {
                synchronized(addressesUiList) { addAll(addressesUiList) }
            }

            _addressesFlow.emit(list)
        }
    }

    fun setSelectedAddress(selectedAddress: RadioTitleSubtitleUiDto) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                synchronized(addressesUiList) {
                    // With items A, B and C, picking B leaves only B checked; an id not in the
                    // list unchecks all of them.
                    val updatedAddresses = addressesUiList.map {
                        if (it.id == selectedAddress.id) {
                            it.copy(isChecked = true)
                        } else {
                            it.copy(isChecked = false)
                        }
                    }

                    addressesUiList.clear()
                    addressesUiList.addAll(updatedAddresses)
                }
            }

            // With initial A, picking B stores B, and picking A again resets the state to null.
            if (selectedAddress.id == initialSelectedAddress.value?.id) {
                selectedAddressState.set(null)
            } else {
                selectedAddressState.set(selectedAddress)
            }
            updateUI()
        }
    }

    fun applyChanges() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val localVisit = visitEditingRepository.getEditableVisit(visitIdState.requireValue()).getOrNull()
                if (localVisit == null) {
                    appLogger.e(TAG, "Unable to update visit as local visit copy was not found.")
                    return@withContext
                }

                val selectedAddress = selectedAddressState.value ?: return@withContext
                // Becomes null if the client is missing or no longer has an address with that id.
                localVisit.address = localVisit.client?.addresses?.firstOrNull { it.id == selectedAddress.id }

                visitEditingRepository.insertVisit(localVisit)
            }

            // Reached on every path, including a missing visit or no change, so the dialog always
            // closes.
            dismissDialogState.set(true)
        }
    }

    override val TAG: String
        get() = javaClass.simpleName

    companion object {
        private const val INITIAL_SELECTED_ADDRESS = "initial_selected_address"
        private const val SELECTED_ADDRESS = "selected_address_id"
    }
}
