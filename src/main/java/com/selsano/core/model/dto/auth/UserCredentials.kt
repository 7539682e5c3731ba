/*
 * Login credentials that Moshi can map to JSON and Android can pass in a Parcel; timeBasedCode is
 * optional and defaults to null.
 */
package com.selsano.core.model.dto.auth

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UserCredentials(
  val email: String,
  val password: String,
  val timeBasedCode: String? = null
) : Parcelable {
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(email)
    parcel.writeString(password)
    parcel.writeString(timeBasedCode)
  }

  override fun describeContents(): Int = 0

  class Creator : Parcelable.Creator<UserCredentials> {
    override fun createFromParcel(parcel: Parcel): UserCredentials {
      // Reads in the same order writeToParcel writes; a null email or password in the parcel fails
      // with a NullPointerException.
      return UserCredentials(parcel.readString()!!, parcel.readString()!!, parcel.readString())
    }

    override fun newArray(size: Int): Array<UserCredentials?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<UserCredentials> = Creator()
  }
}
