/*
 * Carries one decline option for a visit: its type key, a localizable display reason, whether an
 * explanation is required, and the explanation text if there is one. Moshi builds it from JSON,
 * and as a Parcelable it is rebuilt by reading fields in the exact order writeToParcel writes
 * them.
 */
package com.selsano.client.model.network.responses.visits

import android.os.Parcel
import android.os.Parcelable
import com.selsano.client.model.consts.visits.VisitDeclineType
import com.selsano.core.model.dto.shared.LocalizableString
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeclineReason(
    @Json(name = "key") val key: VisitDeclineType,
    @Json(name = "reason") val reason: LocalizableString,
    @Json(name = "requiresExplanation") val requiresExplanation: Boolean,
    @Json(name = "explanation") val explanation: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        VisitDeclineType.valueOf(parcel.readString()!!),
        parcel.readParcelable(DeclineReason::class.java.classLoader)!!,
        parcel.readInt() != 0,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum travels as its constant name and is restored with valueOf, so renaming a
        // VisitDeclineType constant makes parcels written under the old name throw on read.
        parcel.writeString(key.name)
        parcel.writeParcelable(reason, flags)
        parcel.writeInt(if (requiresExplanation) 1 else 0)
        parcel.writeString(explanation)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeclineReason> {
        override fun createFromParcel(parcel: Parcel): DeclineReason {
            return DeclineReason(parcel)
        }

        override fun newArray(size: Int): Array<DeclineReason?> {
            return arrayOfNulls(size)
        }
    }
}
