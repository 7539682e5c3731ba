/*
 * Holds the status text, colors and optional background drawable for a visit toolbar, and packs
 * them into an Android Parcel so the state can be passed or restored.
 */
package com.lanvalio.office.ui.visits.editing

import android.content.res.ColorStateList
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes

data class VisitToolbarState(val status : String,
							 val onSurfaceColor : ColorStateList, val backgroundColor : ColorStateList, @DrawableRes val backgroundDrawableRes : Int?,
							 val customTextColor : ColorStateList? = null) :
	Parcelable
{
	override fun describeContents() : Int
	{
		return 0
	}

	override fun writeToParcel(dest : Parcel, flags : Int)
	{
		dest.writeString(status)
		dest.writeParcelable(onSurfaceColor, flags)
		dest.writeParcelable(backgroundColor, flags)
		// Presence flag followed by the value, matching createFromParcel
		if (backgroundDrawableRes == null)
		{
			dest.writeInt(0)
		}
		else
		{
			dest.writeInt(1)
			dest.writeInt(backgroundDrawableRes)
		}
		dest.writeParcelable(customTextColor, flags)
	}

	companion object
	{
		@JvmField
		val CREATOR : Parcelable.Creator<VisitToolbarState> = object : Parcelable.Creator<VisitToolbarState> {
			override fun createFromParcel(parcel : Parcel) : VisitToolbarState
			{
				// Values are read in exactly the order writeToParcel writes them; the status and
				// both required colors are asserted non-null and throw if missing.
				return VisitToolbarState(status = parcel.readString()!!,
										 onSurfaceColor = parcel.readParcelable(VisitToolbarState::class.java.classLoader)!!,
										 backgroundColor = parcel.readParcelable(VisitToolbarState::class.java.classLoader)!!,
										 backgroundDrawableRes = if (parcel.readInt() == 0) null else parcel.readInt(),
										 customTextColor = parcel.readParcelable(VisitToolbarState::class.java.classLoader))
			}

			override fun newArray(size : Int) : Array<VisitToolbarState?>
			{
				return arrayOfNulls(size)
			}
		}
	}
}
