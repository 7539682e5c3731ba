/*
 * Holds a visit warning's start and end times plus an optional time zone id. JSON uses the short
 * keys "s" and "e". The Parcelable form writes the fields in the same order that Creator reads
 * them back.
 */
package com.selsano.core.model.office.network.visit.warnings

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class VisitWarningTime(
  @Json(name = "s") var startDate: OffsetDateTime,
  @Json(name = "e") var endDate: OffsetDateTime,
  var timeZoneId: String?
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Writes must stay in this order, startDate, endDate, then timeZoneId, because
    // createFromParcel reads positionally.
    dest.writeSerializable(startDate)
    dest.writeSerializable(endDate)
    dest.writeString(timeZoneId)
  }

  class Creator : Parcelable.Creator<VisitWarningTime> {
    /**
     * Both casts assume the parcel was written by writeToParcel. Any other layout fails at the
     * cast.
     */
    override fun createFromParcel(parcel: Parcel) = VisitWarningTime(
      parcel.readSerializable() as OffsetDateTime,
      parcel.readSerializable() as OffsetDateTime,
      parcel.readString()
    )

    override fun newArray(size: Int) = arrayOfNulls<VisitWarningTime?>(size)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<VisitWarningTime> = Creator()
  }
}
