/*
 * Drives a dialog that edits the premium reasons on one visit's billing. init stores the attribute
 * type and visit id, loads attributes of that type into an in-memory cache and the UI state, and
 * then seeds the initial and current selections from the reasons already on the editable visit.
 * searchKeyword filters the cache for display. setSelectedAttribute updates the selection and
 * enables saving only while it differs from the initial one. applyChanges writes the selection
 * back into the visit and dismisses the dialog. Screen state lives in SavedStateHandle wrappers,
 * while the cache is a plain list that is locked on every access because it is touched from IO and
 * main coroutines.
 */
package com.lanvalio.office.ui.dialogs.visit.edit.premium.reasons

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.selsano.core.model.office.consts.AttributeType
import com.selsano.core.model.office.network.visit.billing.Billing
import com.lanvalio.office.model.dto.AttributeDto
import com.lanvalio.office.model.dto.AttributeScreenDto
import com.lanvalio.office.repository.AttributesRepository
import com.lanvalio.office.repository.visits.edit.VisitEditingRepository
import com.lanvalio.office.ui.visits.BaseVisitDetailsViewModel
import com.lanvalio.office.util.SavedStateHandleWrapper
import core.common.logger.getAppLogger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class EditPremiumReasonsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    visitEditingRepository: VisitEditingRepository,
    private val attributesRepository: AttributesRepository
) : BaseVisitDetailsViewModel(savedStateHandle, visitEditingRepository) {

    // Full list of loaded attributes, used for searching and selection lookups
    private val attributesCache = ArrayList<AttributeDto>()
    val attributeTypeState = SavedStateHandleWrapper<AttributeType>(savedStateHandle, ATTRIBUTE_TYPE_KEY)
    val attributesUiState = SavedStateHandleWrapper<AttributeScreenDto>(savedStateHandle, UI_STATE)
    /**
     * Holds entries taken from attributesCache, so set membership and equality depend on
     * AttributeDto equality for those same cached objects.
     */
    val selectedAttributeState = SavedStateHandleWrapper<Set<AttributeDto>>(savedStateHandle, SELECTED_ATTRIBUTE_ID_KEY)
    val initiallySelectedAttributeState = SavedStateHandleWrapper<Set<AttributeDto>>(savedStateHandle, INITIAL_SELECTED_ATTRIBUTE)
    val saveButtonEnabledState = SavedStateHandleWrapper<Boolean>(savedStateHandle, BUTTON_STATE)

    companion object {
        private const val ATTRIBUTE_TYPE_KEY = "attribute"
        private const val UI_STATE = "ui_state"
        private const val SELECTED_ATTRIBUTE_ID_KEY = "selected_attribute"
        private const val INITIAL_SELECTED_ATTRIBUTE = "initial_attribute"
        private const val BUTTON_STATE = "button_state"
    }

    /**
     * The type must be stored before getAttributes runs, because it reads attributeTypeState.
     * Clearing the selection first makes every loaded entry start with isChecked false.
     */
    fun init(visitId: String, caregiverRatePremiumReason: AttributeType) {
        setRequiredAttribute(caregiverRatePremiumReason)
        visitIdState.set(visitId)
        selectedAttributeState.set(mutableSetOf())

        viewModelScope.launch {
            getAttributes()
            val visit = visitEditingRepository.getEditableVisit(visitIdState.requireValue()).getOrNull()
            if (visit != null) {
                // A visit without billing yields no reasons, so both selections become empty sets.
                val reasons = visit.billing?.caregiverPremiumReasons.orEmpty()
                val initialState = mutableSetOf<AttributeDto>()
                // Reasons whose id is not in the loaded cache are dropped silently, so an unknown
                // stored reason cannot be shown or kept.
                reasons.forEach { reason ->
                    val cachedReason = synchronized(attributesCache) { attributesCache.find { it.id == reason.id } }
                    if (cachedReason != null) {
                        initialState.add(cachedReason)
                    }
                }
                // The same set is used for both states, so the save button starts disabled until
                // setSelectedAttribute changes the selection.
                initiallySelectedAttributeState.set(initialState)
                selectedAttributeState.set(initialState)
            }
        }
    }

    private fun setRequiredAttribute(value: AttributeType) =
        attributeTypeState.set(value)

    /**
     * Returns false when no selection has been stored yet.
     */
    private fun getIsChecked(attributeId: String) =
        selectedAttributeState.value?.find { it.id == attributeId } != null

    /**
     * Sets Error in three cases: when no attribute type is stored, when the repository returns an
     * empty list, or when the call fails. The cache is refilled only on a non-empty success.
     */
    private suspend fun getAttributes() {
        withContext(Dispatchers.IO) {
            val attributeType = attributeTypeState.value
            if (attributeType == null) {
                attributesUiState.set((AttributeScreenDto.Error))
                return@withContext
            }
            val result = attributesRepository.getAttributes(attributeType)
            if (result.isSuccess) {
                val attributes = result.getOrThrow()
                if (attributes.isNotEmpty()) {
                    val dtoList = attributes.map { attribute ->
                        AttributeDto(
                            id = attribute.id,
                            text = attribute.text,
                            type = attribute.type,
                            isDeleteVisit = attribute.isDeleteVisit,
                            icon = attribute.icon,
                            color = attribute.color,
                            isChecked = getIsChecked(attribute.id)
                        )
                    }
                    synchronized(attributesCache) {
                        attributesCache.run {
                            clear()
                            addAll(dtoList)
                        }
                    }
                    attributesUiState.set(
                        AttributeScreenDto.Attributes(dtoList)
                    )
                } else {
                    attributesUiState.set((AttributeScreenDto.Error))
                }
            }
            // A failed result skips the success branch above, so only this check reports the
            // failure.
            if (result.exceptionOrNull() != null) {
                attributesUiState.set((AttributeScreenDto.Error))
            }
        }
    }

    /**
     * Matching ignores case, so "ab" matches "Abc". An empty keyword matches every entry. When
     * nothing matches, the previous list stays on screen.
     */
    fun searchKeyword(keyword: String) {
        viewModelScope.launch {
            val newList = synchronized(attributesCache) { attributesCache.toList() }.mapNotNull { attribute ->
                if (attribute.text.contains(
                        keyword,
                        ignoreCase = true
                    )
                ) attribute.copy(isChecked = getIsChecked(attribute.id)) else null
            }
            if (newList.isNotEmpty()) {
                attributesUiState.set(
                    AttributeScreenDto.Attributes(
                        newList
                    )
                )
            }
        }
    }

    /**
     * Builds a new set instead of mutating the stored one, so the wrapper receives a new value. An
     * unknown id leaves the selection unchanged, but the button state is still recomputed.
     */
    fun setSelectedAttribute(attributeId: String, isChecked: Boolean) {
        viewModelScope.launch {
            val selectedAttribute = withContext(Dispatchers.IO) {
                synchronized(attributesCache) { attributesCache.find { it.id == attributeId } }
            }
            if (selectedAttribute != null) {
                val set = mutableSetOf<AttributeDto>()
                set.addAll(selectedAttributeState.value.orEmpty())
                if (isChecked) {
                    set.add(selectedAttribute)
                } else {
                    set.remove(selectedAttribute)
                }
                selectedAttributeState.set(set)
            }
            // For example, if the initial selection is {A}, checking B gives {A, B} and enables
            // saving, while unchecking B again gives {A} and disables it.
            saveButtonEnabledState.set(selectedAttributeState.value != initiallySelectedAttributeState.value)
        }
    }

    /**
     * The selection is read before switching to IO. The dialog is dismissed even when the visit is
     * missing, because return@withContext leaves only the inner block.
     */
    fun applyChanges() {
        viewModelScope.launch {
            val selected = selectedAttributeState.value.orEmpty()
            withContext(Dispatchers.IO) {
                val visit = visitEditingRepository.getEditableVisit(visitIdState.requireValue()).getOrNull()
                if (visit == null) {
                    getAppLogger().e(TAG, "Unable to update visit as local visit copy was not found.")
                    return@withContext
                } else {
                    // When the visit has no billing, the reasons are not written, but the visit is
                    // still inserted unchanged.
                    visit.billing?.apply {
                        caregiverPremiumReasons = selected.map { attribute ->
                            Billing.CaregiverPremiumReasons(attribute.id, attribute.text)
                        }
                    }
                    visitEditingRepository.insertVisit(visit)
                }
            }
            dismissDialogState.set(true)
        }
    }

    /**
     * Resolved from the runtime class, so a subclass logs under its own name.
     */
    override val TAG: String get() = this::class.java.simpleName

}
