/*
 * Fetches a drug's information text and its image URLs at the same time and publishes them through
 * shared flows, between a progress true event and a progress false event. The info is emitted
 * before the images, and both are emitted before progress ends.
 */
package com.lanvalio.features.mar.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvalio.features.mar.repository.MedicationRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class DrugInfoViewModel @Inject constructor(
    private val repository: MedicationRepository,
) : ViewModel() {
    /**
     * These shared flows use the defaults, so they keep no replay; a value emitted while nothing
     * is collecting is dropped, and collectors must subscribe before getDrugInfo is called.
     */
    private val _progress = MutableSharedFlow<Boolean>()
    val progress: SharedFlow<Boolean> = _progress.asSharedFlow()
    private val _drugInfo = MutableSharedFlow<String?>()
    val drugInfo: SharedFlow<String?> = _drugInfo.asSharedFlow()
    private val _drugImageUrls = MutableSharedFlow<List<String>?>()
    val drugImageUrls: SharedFlow<List<String>?> = _drugImageUrls.asSharedFlow()

    fun getDrugInfo(medicationId: String, drugCode: String?) {
        viewModelScope.launch {
            _progress.emit(true)
            // The info lookup uses drugCode and the image lookup uses medicationId; both start
            // before either is awaited, so they run in parallel.
            val info = async { repository.getDrugInfoFor(drugCode) }
            val images = async { repository.getDrugImagesFor(medicationId) }
            _drugInfo.emit(info.await())
            _drugImageUrls.emit(images.await())
            _progress.emit(false)
        }
    }
}
