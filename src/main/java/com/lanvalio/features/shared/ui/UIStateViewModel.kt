/*
 * Holds a UIState in LiveData that subclasses set on the main thread, any caller can post from a
 * background thread, and observers read.
 */
package com.lanvalio.features.shared.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.selsano.core.model.data.wrapper.UIState

open class UIStateViewModel : ViewModel() {

    private val uiState: MutableLiveData<UIState> = MutableLiveData()

    fun getUIState(): LiveData<UIState> = uiState

    protected fun updateUIState(state: UIState) {
        uiState.value = state
    }

    fun updateUIStateAsync(state: UIState) {
        uiState.postValue(state)
    }
}
