/*
 * Maps a VisitConfigEntity to and from a JSON object with the keys editRequiresReason and
 * editReasons. The flag goes through a Boolean adapter and the reason list goes through a list
 * adapter, both obtained from the supplied Moshi. Reading accepts the keys in any order and skips
 * unknown ones. The entity is built only after the object closes, and writing always emits both
 * keys in the same order.
 */
package com.selsano.core.model.office.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException

class VisitConfigEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VisitConfigEntity>() {
  /**
   * The index of each name selects the branch in fromJson: 0 is editRequiresReason, 1 is
   * editReasons, and any other name yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("editRequiresReason", "editReasons")

  private val booleanAdapter: JsonAdapter<Boolean> =
    moshi.adapter(Boolean::class.java, emptySet(), "editRequiresReason")

  private val listOfVisitEditReasonEntityAdapter: JsonAdapter<List<VisitConfigEntity.VisitEditReasonEntity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, VisitConfigEntity.VisitEditReasonEntity::class.java),
      emptySet(), "editReasons")

  /**
   * Capacity 39 is the exact length of the result: 21 for the prefix, 17 for the class name and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("VisitConfigEntity").append(')')
  }

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): VisitConfigEntity {
    var editRequiresReason: Boolean? = null
    var editReasons: List<VisitConfigEntity.VisitEditReasonEntity>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails here immediately. If a key appears twice, the later value
          // overwrites the earlier one.
          editRequiresReason = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("editRequiresReason", "editRequiresReason", reader)
        }
        1 -> {
          editReasons = listOfVisitEditReasonEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("editReasons", "editReasons", reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys are detected only here, after the whole object is consumed, so
    // {"editRequiresReason":true} fails with a missing-property error for editReasons.
    return VisitConfigEntity(
      editRequiresReason = editRequiresReason ?: throw Util.missingProperty("editRequiresReason", "editRequiresReason", reader),
      editReasons = editReasons ?: throw Util.missingProperty("editReasons", "editReasons", reader)
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: VisitConfigEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("editRequiresReason")
    booleanAdapter.toJson(writer, value_.editRequiresReason)
    writer.name("editReasons")
    listOfVisitEditReasonEntityAdapter.toJson(writer, value_.editReasons)
    writer.endObject()
  }
}
