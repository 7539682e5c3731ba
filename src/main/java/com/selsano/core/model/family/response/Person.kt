/*
 * Holds the name, avatar, gender and id of one person in a visit, read from JSON by
 * PersonJsonAdapter and parcelled as five plain strings.
 */
package com.selsano.core.model.family.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Person(
	@Json(name = "avatar") val avatar: String?,
	@Json(name = "firstName") val firstName: String?,
	@Json(name = "lastName") val lastName: String?,
	@Json(name = "gender") val gender: String?,
	@Json(name = "id") val id: String?
) : Parcelable {

	/**
	 * Every field is a nullable string that writeString encodes with its own null marker, so no
	 * presence flags are written; createFromParcel reads them in this same order.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(avatar)
		parcel.writeString(firstName)
		parcel.writeString(lastName)
		parcel.writeString(gender)
		parcel.writeString(id)
	}

	override fun describeContents(): Int {
		return 0
	}

	class Creator : Parcelable.Creator<Person> {
		override fun createFromParcel(parcel: Parcel): Person {
			return Person(
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<Person?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Person> = Creator()
	}
}
