/*
 * Builds the list of signatures still owed for a booking, writes a drawn signature to a PNG in the
 * app files directory, and formats visit times for display. generateSignaturesForBooking takes
 * caregiver identity from the optional configuration given to the constructor. createSignatureFile
 * uses the application context from the DI provider. The two time formatters share one pattern,
 * and the end-time formatter drops the date when both instants fall on the same day in the given
 * zone.
 */
package com.selsano.client.repository.signature

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import com.selsano.core.model.caregiver.network.booking.Booking
import com.selsano.core.model.caregiver.network.signature.Signature
import com.selsano.core.model.caregiver.network.signature.SignatureTypes
import com.selsano.core.model.dto.auth.ApplicationConfiguration
import com.lanvalio.core.data.di.ManualDiCompatProvider
import com.lanvalio.core.data.repository.LocalizedDateTimeFormatter
import core.common.helper.TimeHelper
import java.io.File
import java.io.FileOutputStream
import java.time.OffsetDateTime
import java.time.ZoneId
import java.util.Date

/**
 * Interactor for booking signatures.
 */
class SignatureInteractor constructor(private val applicationConfiguration: ApplicationConfiguration?) {

    /**
     * Creates signature list for [booking]
     */
    fun generateSignaturesForBooking(
        booking: Booking,
        includeClient: Boolean
    ): List<Signature> {
        // Missing configuration gives an empty caregiver id instead of stopping; only a missing
        // caregiver name stops the method.
        val caregiverId = applicationConfiguration?.caregiverConfiguration?.caregiverId ?: ""
        val clientId = booking.cid
        // Approved times take precedence over the scheduled booking times, for both start and end.
        val startDate = booking.approvedStartTime ?: booking.bookingTimes.startDate
        val endDate = booking.approvedEndTime ?: booking.bookingTimes.endDate
        val clientName = booking.clientDisplayName
        // With no caregiver full name, the method returns an empty list even if the booking
        // requires signatures.
        val caregiverName =
            applicationConfiguration?.userConfiguration?.fullName ?: return emptyList()

        val signatures = mutableListOf<Signature>()
        // caregiver signature
        if (booking.requiresCaregiverSignature && !booking.hasCaregiverSignature) {
            // The caregiver entry is added only when required and not yet collected, and it always
            // comes before the client entry.
            signatures.add(
                Signature(
                    booking.id,
                    SignatureTypes.CAREGIVER,
                    caregiverId,
                    clientId,
                    startDate,
                    endDate,
                    clientName,
                    caregiverName
                )
            )
        }
        //client signature
        if (includeClient && booking.requiresClientSignature && !booking.hasClientSignature) {
            // The client entry also needs includeClient, so the result holds zero, one or two
            // signatures.
            signatures.add(
                Signature(
                    booking.id,
                    SignatureTypes.CLIENT,
                    caregiverId,
                    clientId,
                    startDate,
                    endDate,
                    clientName,
                    caregiverName
                )
            )
        }

        return signatures
    }

    /**
     * Create a signature png file in the app's files dir
     * with given [signatureBitmap]
     */
    fun createSignatureFile(signatureBitmap: Bitmap): String {
        // Create a fresh Bitmap to prevent transparent background when saved to png
        val applicationContext = ManualDiCompatProvider.applicationContext
        // Only this bare file name is returned, not the full path, so callers must resolve it
        // against filesDir.
        val fileName = "image${Date().time}.png"
        val file = File(applicationContext.filesDir, fileName)
        val bitmap = Bitmap.createBitmap(
            signatureBitmap.width,
            signatureBitmap.height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // White is painted before the signature is drawn, so transparent pixels come out white in
        // the PNG.
        canvas.drawColor(Color.WHITE)
        canvas.drawBitmap(signatureBitmap, 0f, 0f, null)
        val outputStream = FileOutputStream(file)
        // PNG is lossless, so Android ignores the quality value of 80.
        bitmap.compress(Bitmap.CompressFormat.PNG, 80, outputStream)
        outputStream.close()
        return fileName
    }

    fun getStringForStartDate(startDate: OffsetDateTime, zoneId: ZoneId = ZoneId.systemDefault()): String {
        // The instant is converted to the zone so that the local wall-clock time is shown.
        val start = startDate.atZoneSameInstant(zoneId)
        val displayFormatter = LocalizedDateTimeFormatter.ofPattern("MMM dd, h:mm a")
        return displayFormatter.format(start)
    }

    fun getStringForEndDate(
        startDate: OffsetDateTime,
        endDate: OffsetDateTime,
        zoneId: ZoneId = ZoneId.systemDefault()
    ): String {
        // For example, an end time of 5:00 PM on the same day shows only "5:00 PM", while an
        // overnight visit also shows the month and day.
        val isSameDay = TimeHelper.isSameDay(startDate, endDate, zoneId)
        val end = endDate.atZoneSameInstant(zoneId)
        val displayFormatter = LocalizedDateTimeFormatter.ofPattern("MMM dd, h:mm a")
        val displayTimeOnlyFormatter = LocalizedDateTimeFormatter.ofPattern("h:mm a")
        return if (isSameDay) {
            displayTimeOnlyFormatter.format(end)
        } else {
            displayFormatter.format(end)
        }
    }
}
