/*
 * Holds a visit's details as parsed from JSON by a Moshi-generated adapter, with each property
 * read from the JSON key of the same name, and lets the object travel between Android components
 * through hand-written Parcelable code. getPracticalVisitStatus reduces the two raw status strings
 * to one VisitStatus. writeToParcel and CREATOR.createFromParcel are a matched pair: the reader
 * takes values in exactly the order the writer puts them, so any added, removed or reordered
 * property must be changed in both places together.
 */
package com.selsano.client.model.network.responses.visits

import android.os.Parcel
import android.os.Parcelable
import com.selsano.client.model.consts.visits.VisitStatus
import com.selsano.core.model.dto.shared.LocalizableString
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class VisitDetails(

    /**
     * Id of corresponding client
     */
    @Json(name = "clientId") val clientId: String,

    /**
     * Name of corresponding client
     */
    @Json(name = "clientName") val clientName: String,

    /**
     * Decline reasons to choose from
     */
    @Json(name = "declineReasonOptions") val declineReasonOptions: List<DeclineReason>?,

    /**
     * Chosen decline reason
     */
    @Json(name = "declineReason") val declineReason: DeclineReason?,

    /**
     * Additional information on visit
     */
    @Json(name = "description") val description: String?,

    /**
     * Distance to desired location
     */
    @Json(name = "distance") val distance: Double?,

    /**
     * End date of visit
     */
    @Json(name = "endDate") val endDate: OffsetDateTime,

    /**
     * Id of visit
     */
    @Json(name = "id") val id: String,

    /**
     * Location of visit
     */
    @Json(name = "location") val location: Location,

    /**
     * Visit occurrences
     */
    @Json(name = "occurrences") val occurrences: String,

    /**
     * Start date of visit
     */
    @Json(name = "startDate") val startDate: OffsetDateTime,

    /**
     * Timezone
     */
    @Json(name = "timezone") val timezone: String,

    /**
     * Title of visit
     */
    @Json(name = "title") val title: LocalizableString,

    /**
     * Recurrence of a visit
     */
    @Json(name = "shiftRecurrences") val shiftRecurrences: List<VisitRecurrence>?,

    /**
     * Specific information on the client
     */
    @Json(name = "homeDetails") val homeDetails: LocalizableString?,

    /**
     * Informs if caregiver has already applied
     */
    @Json(name = "appliedDate") val appliedDate: OffsetDateTime?,

    /**
     * Informs if caregiver has already declined
     */
    @Json(name = "declinedDate") val declinedDate: OffsetDateTime?,

    @Json(name = "jobStatus") val jobStatus: String,

    @Json(name = "caregiverApplicationStatus") val caregiverApplicationStatus: String

) : Parcelable {

    /**
     * Compares exact, case-sensitive strings, so a value such as "Filled" or "open" matches no
     * branch and yields TIME_SINCE.
     */
    fun getPracticalVisitStatus() = when {
        // This check must stay above the plain "filled" branch below, which would otherwise catch
        // every filled job.
        jobStatus == "filled" && (caregiverApplicationStatus == "approved" || caregiverApplicationStatus == "accepted") -> VisitStatus.ADDED_TO_SCHEDULE
        // For example, jobStatus "filled" with caregiverApplicationStatus "pending" lands here.
        jobStatus == "filled" -> VisitStatus.FILLED_BY_OTHER
        jobStatus == "deleted" || jobStatus == "cancelled" -> VisitStatus.NO_LONGER_AVAILABLE
        else -> VisitStatus.TIME_SINCE
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(clientId)
            writeString(clientName)
            // Nullable lists are written as a flag int, 0 for null or 1 for present, followed by
            // the size and then each item. Two reasons give 1, 2, item, item.
            if (declineReasonOptions == null) {
                writeInt(0)
            }
            else {
                writeInt(1)
                writeInt(declineReasonOptions.size)
                for (item in declineReasonOptions) {
                    item.writeToParcel(dest, flags)
                }
            }
            // declineReason and distance use the same 0/1 flag ahead of their value, and
            // createFromParcel checks that flag before reading.
            if (declineReason == null) {
                writeInt(0)
            }
            else {
                writeInt(1)
                declineReason.writeToParcel(dest, flags)
            }
            // writeString accepts null, so description needs no flag.
            writeString(description)
            if (distance == null) {
                writeInt(0)
            }
            else {
                writeInt(1)
                writeDouble(distance)
            }
            // OffsetDateTime is Serializable, so dates go through writeSerializable. A null
            // appliedDate or declinedDate is written the same way and is read back as null.
            writeSerializable(endDate)
            writeString(id)
            // Written without a flag because location is non-null, and read back through
            // parcelableCreator<Location>().
            location.writeToParcel(dest, flags)
            writeString(occurrences)
            writeSerializable(startDate)
            writeString(timezone)
            writeParcelable(title, flags)
            if (shiftRecurrences == null) {
                writeInt(0)
            }
            else {
                writeInt(1)
                writeInt(shiftRecurrences.size)
                for (item in shiftRecurrences) {
                    item.writeToParcel(dest, flags)
                }
            }
            // writeParcelable records a null homeDetails itself, so readParcelable later returns
            // null for it.
            writeParcelable(homeDetails, flags)
            writeSerializable(appliedDate)
            writeSerializable(declinedDate)
            writeString(jobStatus)
            writeString(caregiverApplicationStatus)
        }
    }

    companion object CREATOR : Parcelable.Creator<VisitDetails> {

        /**
         * Arguments follow the constructor order, which matches the write order above. Each
         * readString()!! throws if the parcel holds null for a required field.
         */
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            VisitDetails(
                    readString()!!,
                    readString()!!,
                    if (readInt() == 0) null else readInt().let { count ->
                        ArrayList<DeclineReason>(count).apply {
                            // The first readInt is the presence flag and the one inside let is the
                            // count, so count items are read one after another.
                            for (i in 0 until count) {
                                add(DeclineReason.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                    if (readInt() == 0) null else DeclineReason.CREATOR.createFromParcel(parcel),
                    readString(),
                    if (readInt() == 0) null else readDouble(),
                    readSerializable() as OffsetDateTime,
                    readString()!!,
                    parcelableCreator<Location>().createFromParcel(parcel),
                    readString()!!,
                    readSerializable() as OffsetDateTime,
                    readString()!!,
                    readParcelable(VisitDetails::class.java.classLoader) as LocalizableString,
                    if (readInt() == 0) null else readInt().let { count ->
                        ArrayList<VisitRecurrence>(count).apply {
                            for (i in 0 until count) {
                                add(parcelableCreator<VisitRecurrence>().createFromParcel(parcel))
                            }
                        }
                    },
                    readParcelable(VisitDetails::class.java.classLoader) as LocalizableString?,
                    readSerializable() as OffsetDateTime?,
                    readSerializable() as OffsetDateTime?,
                    readString()!!,
                    readString()!!
            )
        }

        /**
         * Returns an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int) = arrayOfNulls<VisitDetails?>(size)
    }


}
