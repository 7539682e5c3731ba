/*
 * Holds one address received as JSON through Moshi; being Parcelable, it can also be passed in
 * Android Intents and Bundles.
 */
package com.selsano.core.model.office.network.visit

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Address(
    val formattedAddress: String,
    val id: String,
    val isCurrentCareLocation: Boolean,
    val type: String,
) : Parcelable
