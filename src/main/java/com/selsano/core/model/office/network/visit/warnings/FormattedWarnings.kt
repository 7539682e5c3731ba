/*
 * Carries one warning ready for display: an id, a warning type, a title and a description, all
 * non-null strings. It is built from JSON by a Moshi-generated adapter and parceled as four
 * strings in declaration order.
 */
package com.selsano.core.model.office.network.visit.warnings

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FormattedWarnings(
    val id: String,
    val warningType: String,
    val title: String,
    val description: String
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(warningType)
        dest.writeString(title)
        dest.writeString(description)
    }

    companion object CREATOR : Parcelable.Creator<FormattedWarnings> {
        override fun createFromParcel(parcel: Parcel): FormattedWarnings {
            // Reads follow the write order id, warningType, title, description. All four fields
            // are String, so reordering either side compiles fine but swaps values.
            return FormattedWarnings(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<FormattedWarnings?> {
            return arrayOfNulls(size)
        }
    }
}
