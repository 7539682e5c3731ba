/*
 * Converts PTOEditingModel to and from JSON, handing each property to an adapter that is obtained
 * from the Moshi instance at construction. fromJson reads keys in any order into nullable holders
 * and records in a bit mask which of the nine properties appeared. If all nine appeared, it calls
 * the primary constructor directly. Otherwise it calls the Kotlin default-arguments constructor
 * through reflection, so absent properties get their declared defaults. toJson writes all nine
 * keys in a fixed order.
 */
package com.selsano.core.model.caregiver.data.pto

import com.selsano.core.model.caregiver.consts.pto.PTORequestType
import com.selsano.core.model.caregiver.network.pto.PTORequestStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

public class PTOEditingModelJsonAdapter(
  moshi: Moshi,
) : com.squareup.moshi.JsonAdapter<com.selsano.core.model.caregiver.data.pto.PTOEditingModel>() {
  /**
   * Indices 0 to 8 from selectName match both the when branches and the bit each branch clears in
   * mask0.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("location", "status",
      "requestReason", "adminNote", "adminActionDate", "tempUnavailability", "payModel",
      "associatedDataId", "associatedDataType")

  private val locationAdapter: JsonAdapter<LocationModel?> = moshi.adapter(LocationModel::class.java,
      emptySet(), "location")

  private val statusAdapter: JsonAdapter<PTORequestStatus?> =
      moshi.adapter(PTORequestStatus::class.java, emptySet(), "status")

  /**
   * This one adapter serves requestReason, adminNote and associatedDataId.
   */
  private val stringAdapter: JsonAdapter<kotlin.String?> = moshi.adapter(kotlin.String::class.java,
      emptySet(), "requestReason")

  private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "adminActionDate")

  private val tempUnavailabilityAdapter: JsonAdapter<PTOEditingTempUnavailabilityModel> =
      moshi.adapter(PTOEditingTempUnavailabilityModel::class.java, emptySet(), "tempUnavailability")

  private val payInfoAdapter: JsonAdapter<PTOEditingPayModel> =
      moshi.adapter(PTOEditingPayModel::class.java, emptySet(), "payInfo")

  private val requestTypeAdapter: JsonAdapter<PTORequestType?> =
      moshi.adapter(PTORequestType::class.java, emptySet(), "associatedDataType")

  @Volatile
  private var constructorRef: Constructor<PTOEditingModel>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("PTOEditingModel").append(')')
  }

  override fun fromJson(reader: JsonReader): PTOEditingModel {
    var location_: LocationModel? = null
    var status_: PTORequestStatus? = null
    var requestReason_: kotlin.String? = null
    var adminNote_: kotlin.String? = null
    var adminActionDate_: OffsetDateTime? = null
    var tempUnavailability_: PTOEditingTempUnavailabilityModel? = null
    var payInfo_: PTOEditingPayModel? = null
    var associatedDataId_: kotlin.String? = null
    var associatedDataType_: PTORequestType? = null
    // All bits start set, meaning "use the default". Each key read clears its own bit, from bit 0
    // for location through bit 8 for associatedDataType.
    var mask0: kotlin.Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null is accepted and still clears the bit, so the property ends up
          // null rather than taking its default.
          location_ = locationAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }

        1 -> {
          status_ = statusAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }

        2 -> {
          requestReason_ = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }

        3 -> {
          adminNote_ = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }

        4 -> {
          adminActionDate_ = offsetDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }

        5 -> {
          // Unlike the nullable fields, a JSON null here throws, and only an absent key falls back
          // to the default new model.
          tempUnavailability_ = tempUnavailabilityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tempUnavailability", "tempUnavailability", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }

        6 -> {
          // The error names the property payInfo and the JSON key payModel.
          payInfo_ = payInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payInfo",
              "payModel", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }

        7 -> {
          associatedDataId_ = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }

        8 -> {
          associatedDataType_ = requestTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffe00 is -1 with the low nine bits cleared, which is reached only when every key was
    // seen at least once. In that case all holders are set, and the casts to non-null types hold.
    return if (mask0 == 0xfffffe00.toInt()) {
      @Suppress("UNCHECKED_CAST")
      com.selsano.core.model.caregiver.data.pto.PTOEditingModel(
        location = location_ as LocationModel?,
        status = status_ as PTORequestStatus?,
        requestReason = requestReason_,
        adminNote = adminNote_,
        adminActionDate = adminActionDate_,
        tempUnavailability = tempUnavailability_ as PTOEditingTempUnavailabilityModel,
        payInfo = payInfo_ as PTOEditingPayModel,
        associatedDataId = associatedDataId_,
        associatedDataType = associatedDataType_ as PTORequestType?)
    } else {
      // Example: input with only location and status leaves mask0 at 0xfffffffc, so this path runs
      // and the constructor fills the other seven properties from their defaults.
      @Suppress("RestrictedApi")
      val localConstructor: Constructor<com.selsano.core.model.caregiver.data.pto.PTOEditingModel> =
          this.constructorRef ?:
              com.selsano.core.model.caregiver.data.pto.PTOEditingModel::class.java.getDeclaredConstructor(LocationModel::class.java,
              PTORequestStatus::class.java, kotlin.String::class.java, kotlin.String::class.java,
              OffsetDateTime::class.java, PTOEditingTempUnavailabilityModel::class.java,
              PTOEditingPayModel::class.java, kotlin.String::class.java, PTORequestType::class.java, kotlin.Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                  this.constructorRef = it
              }
      // The argument order must match getDeclaredConstructor above: nine values, then the mask,
      // then null for the marker parameter.
      localConstructor.newInstance(
        location_,
        status_,
        requestReason_,
        adminNote_,
        adminActionDate_,
        tempUnavailability_,
        payInfo_,
        associatedDataId_,
        associatedDataType_,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PTOEditingModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options list, with payInfo under payModel.
    writer.beginObject()
    writer.name("location")
    locationAdapter.toJson(writer, value_.location)
    writer.name("status")
    statusAdapter.toJson(writer, value_.status)
    writer.name("requestReason")
    stringAdapter.toJson(writer, value_.requestReason)
    writer.name("adminNote")
    stringAdapter.toJson(writer, value_.adminNote)
    writer.name("adminActionDate")
    offsetDateTimeAdapter.toJson(writer, value_.adminActionDate)
    writer.name("tempUnavailability")
    tempUnavailabilityAdapter.toJson(writer, value_.tempUnavailability)
    writer.name("payModel")
    payInfoAdapter.toJson(writer, value_.payInfo)
    writer.name("associatedDataId")
    stringAdapter.toJson(writer, value_.associatedDataId)
    writer.name("associatedDataType")
    requestTypeAdapter.toJson(writer, value_.associatedDataType)
    writer.endObject()
  }
}
