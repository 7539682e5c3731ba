/*
 * Carries one expense record as the server sends it and lets Android pass that record between
 * components as a Parcelable. Moshi builds the object from JSON using the mapped key names.
 * writeToParcel flattens every field into a Parcel, and CREATOR rebuilds the object by reading
 * them back. Both sides must keep the same field order and the same presence flags, since a Parcel
 * holds only values and no field names.
 */
package com.selsano.client.model.network.responses.expenses

import android.os.Parcel
import android.os.Parcelable
import com.selsano.client.model.consts.expenses.ExpenseIcon
import com.selsano.client.model.consts.expenses.ExpenseStatus
import com.selsano.core.model.caregiver.network.booking.BookingTimes
import com.selsano.core.model.dto.shared.LocalizableString
import com.selsano.core.model.shared.network.S3ImageMetadata
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class ExpenseResponse(
    @Json(name = "amount")
    val amount: Double,
    @Json(name = "bid")
    val bid: String?,
    @Json(name = "bookingTime")
    val bookingTime: BookingTimes?,
    @Json(name = "bookingType")
    val bookingType: String?,
    @Json(name = "deniedReason")
    val deniedReason: String?,
    @Json(name = "caregiverFirstName")
    val caregiverFirstName: String?,
    @Json(name = "caregiverLastName")
    val caregiverLastName: String?,
    @Json(name = "category")
    val category: LocalizableString,
    @Json(name = "cgid")
    val cgid: String?,
    @Json(name = "clientFirstName")
    val clientFirstName: String?,
    @Json(name = "clientLastName")
    val clientLastName: String?,
    @Json(name = "createdAt")
    val createdAt: OffsetDateTime,
    @Json(name = "description")
    val description: String?,
    @Json(name = "icon")
    val icon: ExpenseIcon?,
    @Json(name = "_id")
    val id: String,
    @Json(name = "rate")
    val rate: Double?,
    @Json(name = "rateType")
    val rateType: String?,
    @Json(name = "status")
    val status: ExpenseStatus,
    @Json(name = "updatedAt")
    val updatedAt: String?,
    @Json(name = "attachments")
    val attachments: List<S3ImageMetadata>?,
    @Json(name = "gid")
    val geoId: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ExpenseResponse> {
            // Reads values in exactly the order writeToParcel wrote them. A single swapped or
            // missing read shifts every later value.
            override fun createFromParcel(parcel: Parcel) = ExpenseResponse(
                amount = parcel.readDouble(),
                bid = parcel.readString(),
                bookingTime = parcel.readSerializable() as BookingTimes?,
                bookingType = parcel.readString(),
                deniedReason = parcel.readString(),
                caregiverFirstName = parcel.readString(),
                caregiverLastName = parcel.readString(),
                category = parcel.readParcelable(ExpenseResponse::class.java.classLoader)!!,
                cgid = parcel.readString(),
                clientFirstName = parcel.readString(),
                clientLastName = parcel.readString(),
                createdAt = parcel.readSerializable() as OffsetDateTime,
                description = parcel.readString(),
                icon = if (parcel.readInt() == 0) {
                    null
                } else {
                    ExpenseIcon.valueOf(parcel.readString() as String)
                },
                id = parcel.readString() as String,
                rate = if (parcel.readInt() == 0) null else parcel.readDouble(),
                rateType = parcel.readString(),
                status = ExpenseStatus.valueOf(parcel.readString() as String),
                updatedAt = parcel.readString(),
                attachments = if (parcel.readInt() == 0) {
                    null
                } else {
                    mutableListOf<S3ImageMetadata?>().apply {
                        repeat(parcel.readInt()) {
                            add(parcel.readParcelable<S3ImageMetadata>(ExpenseResponse::class.java.classLoader))
                        }
                    } as List<S3ImageMetadata>
                },
                geoId = parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<ExpenseResponse>(size)
        }
    }

    /**
     * The write order here defines the layout that createFromParcel reads, so any field added or
     * moved must change both in the same place.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(amount)
        parcel.writeString(bid)
        parcel.writeSerializable(bookingTime)
        parcel.writeString(bookingType)
        parcel.writeString(deniedReason)
        parcel.writeString(caregiverFirstName)
        parcel.writeString(caregiverLastName)
        parcel.writeParcelable(category, flags)
        parcel.writeString(cgid)
        parcel.writeString(clientFirstName)
        parcel.writeString(clientLastName)
        parcel.writeSerializable(createdAt)
        parcel.writeString(description)
        // Enums are stored by name rather than by ordinal, so reordering the enum constants does
        // not change parcels already written.
        if (icon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(icon.name)
        }
        parcel.writeString(id)
        if (rate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(rate)
        }
        parcel.writeString(rateType)
        parcel.writeString(status.name)
        parcel.writeString(updatedAt)
        if (attachments == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(attachments.size)
            attachments.forEach {
                parcel.writeParcelable(it, flags)
            }
        }
        parcel.writeString(geoId)
    }

    /**
     * Returns 0 because the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents() = 0
}
