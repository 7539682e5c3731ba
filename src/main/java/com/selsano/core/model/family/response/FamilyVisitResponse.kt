/*
 * Carries one family-visit record that Moshi builds from JSON and that Android can pass between
 * components as a Parcelable. writeToParcel flattens the fields in declaration order and hands
 * nested objects to their own writeToParcel. Creator.createFromParcel reads them back in exactly
 * that order, so the two methods must change together.
 */
package com.selsano.core.model.family.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class FamilyVisitResponse(
	@Json(name = "id") val id: String,
	@Json(name = "category") val category: Category?,
	@Json(name = "bookingType") val bookingType: String?,
	@Json(name = "startDate") val startDate: OffsetDateTime,
	@Json(name = "endDate") val endDate: OffsetDateTime,
	@Json(name = "timeZoneId") val timeZoneId: String,
	@Json(name = "address") val address: Address?,
	@Json(name = "client") val client: Person?,
	@Json(name = "caregiver") val caregiver: Person?,
	@Json(name = "tasks") val tasks: List<Task>?,
	@Json(name = "actions") val actions: List<Action>?
) : Parcelable {

	// Nullable values are preceded by a 0/1 presence flag; lists also carry their size.
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(id)
		if (category == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			category.writeToParcel(parcel, flags)
		}
		// writeString records null itself, so the nullable bookingType needs no presence flag,
		// unlike the nested objects.
		parcel.writeString(bookingType)
		// Both dates go through Java serialization and are cast back on read in the same order,
		// start before end.
		parcel.writeSerializable(startDate)
		parcel.writeSerializable(endDate)
		parcel.writeString(timeZoneId)
		if (address == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			address.writeToParcel(parcel, flags)
		}
		if (client == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			client.writeToParcel(parcel, flags)
		}
		if (caregiver == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			caregiver.writeToParcel(parcel, flags)
		}
		// A list of two tasks writes 1, then 2, then each task's payload; an empty list writes 1,
		// 0 and reads back as an empty list rather than null.
		if (tasks == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(tasks.size)
			for (task in tasks) {
				task.writeToParcel(parcel, flags)
			}
		}
		if (actions == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(actions.size)
			for (action in actions) {
				action.writeToParcel(parcel, flags)
			}
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	class Creator : Parcelable.Creator<FamilyVisitResponse> {
		override fun createFromParcel(parcel: Parcel): FamilyVisitResponse {
			// Arguments are read by position in the order writeToParcel wrote them; moving one
			// write without its read shifts every later field. The !! on id and timeZoneId throws
			// if a null string was stored there.
			return FamilyVisitResponse(
				parcel.readString()!!,
				if (parcel.readInt() == 0) null else parcelableCreator<Category>().createFromParcel(parcel),
				parcel.readString(),
				parcel.readSerializable() as OffsetDateTime,
				parcel.readSerializable() as OffsetDateTime,
				parcel.readString()!!,
				if (parcel.readInt() == 0) null else parcelableCreator<Address>().createFromParcel(parcel),
				if (parcel.readInt() == 0) null else Person.CREATOR.createFromParcel(parcel),
				if (parcel.readInt() == 0) null else Person.CREATOR.createFromParcel(parcel),
				if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcelableCreator<Task>().createFromParcel(parcel) },
				if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcelableCreator<Action>().createFromParcel(parcel) }
			)
		}

		override fun newArray(size: Int): Array<FamilyVisitResponse?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<FamilyVisitResponse> = Creator()
	}
}
