/*
 * Reports one client's authorization-hour violations, with the nullable first and last name fields
 * and a display name derived from them. Parceling writes the two names, then a count, then each
 * nested AuthorizationHourConstraintPeriod through that class's own writer. createFromParcel reads
 * them back in the same order.
 */
package com.selsano.core.model.office.network.visit.warnings

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthorizationHoursReportItem(
    val cfn: String?,
    val cln: String?,
    val violations: List<AuthorizationHourConstraintPeriod>
): Parcelable {
    /**
     * Each missing part becomes "?", so cfn "Ann" with cln null gives "Ann ?" and both null give
     * "? ?". It is not parceled, because construction on read rebuilds it.
     */
    val clientName: String = "${cfn ?: "?"} ${cln ?: "?"}"
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cfn)
        dest.writeString(cln)
        dest.writeInt(violations.size)
        violations.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<AuthorizationHoursReportItem> {
        override fun createFromParcel(parcel: Parcel): AuthorizationHoursReportItem {
            // The reads here have no !!, which matches the nullable names that writeString may
            // have stored as null.
            val cfn = parcel.readString()
            val cln = parcel.readString()
            val size = parcel.readInt()
            val violations = ArrayList<AuthorizationHourConstraintPeriod>(size)
            repeat(size) {
                violations.add(AuthorizationHourConstraintPeriod.CREATOR.createFromParcel(parcel))
            }
            return AuthorizationHoursReportItem(cfn, cln, violations)
        }
        override fun newArray(size: Int): Array<AuthorizationHoursReportItem?> {
            return arrayOfNulls(size)
        }
    }
}
