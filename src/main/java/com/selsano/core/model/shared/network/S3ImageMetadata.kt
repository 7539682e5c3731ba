/*
 * Immutable image metadata serialized to JSON under the one-letter keys e, b, k, l, n and t. It is
 * also written to and read from a Parcel by hand-written Parcelable code.
 */
package com.selsano.core.model.shared.network

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class S3ImageMetadata(
    @Json(name = "e") val eTag: String,
    @Json(name = "b") val bucketName: String,
    @Json(name = "k") val imageKey: String,
    @Json(name = "l") val imageLink: String,
    @Json(name = "n") val imageName: String,
    @Json(name = "t") val type: String
) : Parcelable {

    /**
     * Parcel strings are positional, so this write order must match the read order in
     * createFromParcel. Reordering only one side would swap field values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(eTag)
        parcel.writeString(bucketName)
        parcel.writeString(imageKey)
        parcel.writeString(imageLink)
        parcel.writeString(imageName)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<S3ImageMetadata> {
        override fun createFromParcel(parcel: Parcel): S3ImageMetadata {
            // Each readString() is forced non-null with !!, so a parcel holding null in any of the
            // six slots throws here.
            return S3ImageMetadata(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<S3ImageMetadata?> {
            return arrayOfNulls(size)
        }
    }
}
