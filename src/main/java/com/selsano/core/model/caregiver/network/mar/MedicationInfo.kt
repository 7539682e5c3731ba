/*
 * Describes one medication: five required strings (id, name, strength, form, route) and six
 * optional ones such as dose, NDC and instructions. Moshi decodes it from JSON, mapping "_id" to
 * id. For parceling, all eleven values are written as strings in constructor order.
 */
package com.selsano.core.model.caregiver.network.mar

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MedicationInfo (
    @Json(name = "_id") val id: String,
    val name: String,
    val strength: String,
    val form: String,
    val route: String,
    val dose: String?,
    val icon: String?,
    val gfc: String?,
    val ndc: String?,
    val description: String?,
    val instructions: String?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<MedicationInfo> {
        override fun createFromParcel(parcel: Parcel): MedicationInfo {
            // Arguments are positional and every one is a String, so this order must match
            // writeToParcel exactly. A swap would still compile and silently exchange two values.
            // readString returns null where null was written, so the last six nullable fields
            // round-trip as null.
            return MedicationInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<MedicationInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    /**
     * Adding a field means adding it here and in createFromParcel at the same position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(strength)
        dest.writeString(form)
        dest.writeString(route)
        dest.writeString(dose)
        dest.writeString(icon)
        dest.writeString(gfc)
        dest.writeString(ndc)
        dest.writeString(description)
        dest.writeString(instructions)
    }
}
