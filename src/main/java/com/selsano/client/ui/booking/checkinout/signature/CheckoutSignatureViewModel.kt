/*
 * Runs the sign and skip requests for one signature page on viewModelScope and reports the outcome
 * through three flows the page collects. Each request first raises progress, then awaits the
 * repository's Boolean result and passes it to finish. On failure, finish lowers progress and
 * emits submitError. On success it emits done, and lowers progress only when the caller did not
 * ask to wait.
 */
package com.selsano.client.ui.booking.checkinout.signature

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selsano.client.repository.signature.OfflineSignatureRepository
import com.selsano.core.model.caregiver.network.signature.Signature
import com.selsano.core.model.caregiver.network.signature.SignatureSkipBody
import com.selsano.core.model.caregiver.network.signature.SignedSignatureMetadata
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Signs or skips the signature of one CheckoutSignatureFragment page through the offline
 * repository, which stores it and leaves the sending to WorkManager.
 */
@HiltViewModel
class CheckoutSignatureViewModel @Inject constructor(
    private val repository: OfflineSignatureRepository
) : ViewModel() {

    /**
     * These shared flows have no replay and no buffer, so an event emitted while nothing is
     * collecting is dropped; the page has to be collecting before it calls sign or skip.
     */
    private val _done = MutableSharedFlow<Unit>()
    /** Emits once the page's signature is signed or skipped. */
    val done: SharedFlow<Unit> = _done.asSharedFlow()

    private val _submitError = MutableSharedFlow<Unit>()
    val submitError: SharedFlow<Unit> = _submitError.asSharedFlow()

    private val _progress = MutableStateFlow(false)
    val progress: StateFlow<Boolean> = _progress.asStateFlow()

    /**
     * With [waitAfterSubmit] (the last page) the progress stays shown after success, since the
     * signing screen closes next.
     */
    fun signSignature(bitmap: Bitmap, metadata: SignedSignatureMetadata, waitAfterSubmit: Boolean) {
        viewModelScope.launch {
            _progress.value = true
            // An exception from the repository counts as a failed sign, so it ends as a
            // submitError event instead of cancelling the coroutine.
            val signed = try {
                repository.signSignature(bitmap, metadata)
            } catch (e: Exception) {
                false
            }
            finish(signed, waitAfterSubmit)
        }
    }

    fun skipSignature(signature: Signature, waitAfterSubmit: Boolean) {
        viewModelScope.launch {
            _progress.value = true
            val skipped = repository.skipSignature(
                signature.bookingId,
                SignatureSkipBody(signatureType = signature.signatureType.name)
            )
            finish(skipped, waitAfterSubmit)
        }
    }

    /**
     * Example: success with waitAfterSubmit true leaves progress at true and emits done. Success
     * with false lowers progress, then emits done. A failure lowers progress and emits
     * submitError, whatever waitAfterSubmit is.
     */
    private suspend fun finish(success: Boolean, waitAfterSubmit: Boolean) {
        if (success) {
            if (!waitAfterSubmit) _progress.value = false
            _done.emit(Unit)
        } else {
            _progress.value = false
            _submitError.emit(Unit)
        }
    }
}
