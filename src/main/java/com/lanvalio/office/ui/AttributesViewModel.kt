/*
 * Drives an attribute picker screen whose state lives in a SavedStateHandle behind wrapper
 * properties, so it survives process recreation. Callers set the attribute type and optionally an
 * initial attribute id, then load attributes. Loading maps repository results to DTOs, resolves
 * the initial selection from its id, refills an in-memory cache and publishes a UI state.
 * Searching and selecting work only on that cache. Selecting recomputes whether saving is enabled
 * by comparing the current selection with the initial one.
 */
package com.lanvalio.office.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selsano.core.model.office.consts.AttributeType
import com.lanvalio.office.model.dto.AttributeDto
import com.lanvalio.office.model.dto.AttributeScreenDto
import com.lanvalio.office.repository.AttributesRepository
import com.lanvalio.office.util.SavedStateHandleWrapper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class AttributesViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val attributesRepository: AttributesRepository
): ViewModel() {

    /**
     * Kept in memory only and not saved in the handle, so it is empty after recreation until
     * getAttributes runs again. Each successful load replaces its contents entirely.
     */
    internal val attributesCache = arrayListOf<AttributeDto>()

    val attributeTypeState = SavedStateHandleWrapper<AttributeType>(savedStateHandle, ATTRIBUTE_TYPE_KEY)

    val attributesUiState = SavedStateHandleWrapper<AttributeScreenDto>(savedStateHandle, UI_STATE)

    val selectedAttributeState = SavedStateHandleWrapper<AttributeDto>(savedStateHandle, SELECTED_ATTRIBUTE_ID_KEY)

    val initiallySelectedAttributeState = SavedStateHandleWrapper<AttributeDto>(savedStateHandle, INITIAL_SELECTED_ATTRIBUTE)

    val initiallySelectedAttributeIdState = SavedStateHandleWrapper<String>(savedStateHandle, INITIAL_SELECTED_ATTRIBUTE_ID)

    val saveButtonEnabledState = SavedStateHandleWrapper<Boolean>(savedStateHandle, SAVE_BUTTON_ENABLED_STATE)

    fun setRequiredAttribute(attributeType: AttributeType) {
        attributeTypeState.set(attributeType)
    }

    /**
     * Only a successful remote fetch triggers a reload through getAttributes. A failure leaves the
     * UI state unchanged.
     */
    fun getRemoteAttributes() {
        viewModelScope.launch {
            val result = attributesRepository.getRemoteAttributes()
            if (result.isSuccess) {
                getAttributes()
            }
        }
    }

    /**
     * An item is checked if it is the current selection, or if the initial attribute is still
     * unresolved and its id equals the initial id. For example, with both selections unset and an
     * initial id of "7", item "7" is checked.
     */
    private fun getIsChecked(attributeId: String): Boolean {
        return selectedAttributeState.value?.id == attributeId ||
                (initiallySelectedAttributeState.value == null &&
                        initiallySelectedAttributeIdState.value == attributeId)
    }

    fun getAttributes() {
        viewModelScope.launch {
            val selectedAttributeType = attributeTypeState.value
            // Without an attribute type nothing is requested and the screen shows the error state.
            if (selectedAttributeType == null) {
                attributesUiState.set(AttributeScreenDto.Error)
            } else {
                val result = attributesRepository.getAttributes(selectedAttributeType)

                when {
                    result.isSuccess -> {
                        val attributes = result.getOrThrow()
                        // An empty successful result is treated the same as a failure.
                        if (attributes.isEmpty()) {
                            attributesUiState.set(AttributeScreenDto.Error)
                        } else {
                            val attributeDtos = attributes.map {
                                AttributeDto(
                                    id = it.id,
                                    text = it.text,
                                    type = it.type,
                                    isDeleteVisit = it.isDeleteVisit,
                                    icon = it.icon,
                                    color = it.color,
                                    isChecked = getIsChecked(it.id)
                                ).also { attributeDto ->
                                    // Resolve the initially selected attribute from its id the first time it is seen
                                    val initiallySelectedAttributeDto = initiallySelectedAttributeState.value
                                    // This only runs until the initial attribute is resolved. On a
                                    // match, the DTO is stored as both the initial and the current
                                    // selection.
                                    if (initiallySelectedAttributeDto == null) {
                                        val initiallySelectedAttributeId = initiallySelectedAttributeIdState.value
                                        if (initiallySelectedAttributeId != null) {
                                            if (it.id == initiallySelectedAttributeId) {
                                                initiallySelectedAttributeState.set(attributeDto)
                                                selectedAttributeState.set(attributeDto)
                                            }
                                        }
                                    }
                                }
                            }.also { attributes ->
                                attributesCache.clear()
                                // The cache holds the full unfiltered list, so later searches
                                // filter against it.
                                attributesCache.addAll(attributes)
                            }

                            attributesUiState.set(AttributeScreenDto.Attributes(attributeDtos))
                        }
                    }

                    result.isFailure -> {
                        attributesUiState.set(AttributeScreenDto.Error)
                    }
                }
            }
        }
    }

    fun searchKeyword(keyword: String) {
        viewModelScope.launch {
            attributesCache.filter { it.text.contains(keyword, true) }.also { filteredAttributesStatus ->
                if (filteredAttributesStatus.isNotEmpty()) {
                    // Matching ignores case, and an empty keyword matches every cached item. When
                    // nothing matches, the previously shown list stays in place.
                    attributesUiState.set(AttributeScreenDto.Attributes(filteredAttributesStatus))
                }
            }
        }
    }

    fun setSelectedAttribute(attributeId: String?) {
        viewModelScope.launch {
            // The cache is copied to a list before switching threads, so the lookup runs on a
            // snapshot of it.
            val cachedAttributes = attributesCache.toList()
            withContext(Dispatchers.IO) {
                cachedAttributes.firstOrNull { it.id == attributeId }
            }.also { attributeDto ->
                selectedAttributeState.set(attributeDto)
                // Saving is enabled only when the new selection is not equal to the initial one.
                // An id that is null or not in the cache sets the selection to null.
                with (saveButtonEnabledState) {
                    set(selectedAttributeState.value != initiallySelectedAttributeState.value)
                }
            }
        }
    }

    /**
     * This must be called before getAttributes, because the initial id is resolved into a
     * selection only while attributes load.
     */
    fun setInitialAttribute(selectedTypeId: String?) {
        initiallySelectedAttributeIdState.set(selectedTypeId)
    }

    companion object {
        private const val ATTRIBUTE_TYPE_KEY = "attribute"
        private const val SELECTED_ATTRIBUTE_ID_KEY = "selected_attribute"
        private const val UI_STATE = "ui_state"
        private const val INITIAL_SELECTED_ATTRIBUTE = "initial_attribute"
        private const val INITIAL_SELECTED_ATTRIBUTE_ID = "initial_attribute_id"
        private const val SAVE_BUTTON_ENABLED_STATE = "SAVE_BUTTON_ENABLED_STATE"
    }
}
