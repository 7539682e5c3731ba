package com.selsano.client.repository.signature

import android.graphics.Bitmap
import com.selsano.core.model.caregiver.network.booking.Booking
import com.selsano.core.model.caregiver.network.signature.SignatureResponse
import com.selsano.core.model.caregiver.network.signature.SignatureSkipBody
import com.selsano.core.model.caregiver.network.signature.SignedSignatureMetadata
import java.io.IOException

/**
 * Client Signature Repository interface
 */
interface SignatureRepository {

    /**
     * Fetch signatures for a booking.
     *
     * @param booking [Booking] object
     *
     * @return [SignatureResponse] object
     */
    suspend fun fetchSignaturesForBooking(booking: Booking): SignatureResponse?

    /**
     * Sign a signature with its [signatureMetadata].
     *
     * @param signatureBitmap: Signature for Signature API (Bitmap type)
     * @param signatureMetadata: Signature metadata as [SignedSignatureMetadata]
     *
     * @return Boolean to show if signature was successful
     */
    @Throws(IOException::class)
    suspend fun signSignature(
        signatureBitmap: Bitmap,
        signatureMetadata: SignedSignatureMetadata
    ): Boolean?

    /**
     * Skip signature for given [bid]
     *
     * @return Boolean to show if skip was successful
     */
    suspend fun skipSignature(
            bid: String,
            body: SignatureSkipBody
    ): Boolean?
}
