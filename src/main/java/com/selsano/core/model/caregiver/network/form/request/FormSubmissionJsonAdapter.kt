/*
 * Converts FormSubmission to and from a JSON object of seven keys. fromJson reads the keys in any
 * order and maps each to an index through options. It decodes the signatures with a parameterized
 * list adapter and every other field with one shared string adapter. After endObject it builds the
 * object and fails if any key was absent. toJson always writes all seven keys in the order the
 * properties are declared.
 */
package com.selsano.core.model.caregiver.network.form.request

import com.selsano.core.model.caregiver.network.form.FormSignature
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FormSubmissionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FormSubmission>() {
  /**
   * The position of each name here is the index selectName returns, so the when branches in
   * fromJson depend on this exact order; for example "coords" is index 3 and "deviceId" is index
   * 6.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("signatures", "signatureName",
      "signatureDate", "coords", "platform", "platformVersion", "deviceId")

  /**
   * Built for List<FormSignature> with Types.newParameterizedType, so each list entry goes through
   * Moshi's adapter for FormSignature rather than being read as a raw map.
   */
  private val listOfFormSignatureAdapter: JsonAdapter<List<FormSignature>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FormSignature::class.java),
      emptySet(), "signatures")

  /**
   * A single String adapter serves all six string fields; the "signatureName" argument is used to
   * label errors if the lookup fails.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "signatureName")

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("FormSubmission").append(')')
    }

  /**
   * Each local starts as null, so a key that never appears can be told apart from one that was
   * read when the object is built.
   */
  public override fun fromJson(reader: JsonReader): FormSubmission {
    var signatures: List<FormSignature>? = null
    var signatureName: String? = null
    var signatureDate: String? = null
    var coords: String? = null
    var platform: String? = null
    var platformVersion: String? = null
    var deviceId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key whose value is JSON null throws unexpectedNull at once, and a key given twice keeps
      // its later value. An unknown key such as "extra" returns -1, and both the name and its
      // value are skipped.
      when (reader.selectName(options)) {
        0 -> signatures = listOfFormSignatureAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("signatures", "signatures", reader)
        1 -> signatureName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("signatureName", "signatureName", reader)
        2 -> signatureDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("signatureDate", "signatureDate", reader)
        3 -> coords = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coords", "coords", reader)
        4 -> platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform",
            "platform", reader)
        5 -> platformVersion = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("platformVersion", "platformVersion", reader)
        6 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId",
            "deviceId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field that is still null here means its key never appeared. The checks run in parameter
    // order, so {"coords":"x"} fails first on signatures with missingProperty.
    return FormSubmission(
        signatures = signatures ?: throw Util.missingProperty("signatures", "signatures", reader),
        signatureName = signatureName ?: throw Util.missingProperty("signatureName",
            "signatureName", reader),
        signatureDate = signatureDate ?: throw Util.missingProperty("signatureDate",
            "signatureDate", reader),
        coords = coords ?: throw Util.missingProperty("coords", "coords", reader),
        platform = platform ?: throw Util.missingProperty("platform", "platform", reader),
        platformVersion = platformVersion ?: throw Util.missingProperty("platformVersion",
            "platformVersion", reader),
        deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: FormSubmission?) {
    // Null input is refused; wrap the adapter with nullSafe() to emit JSON null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("signatures")
    listOfFormSignatureAdapter.toJson(writer, value_.signatures)
    writer.name("signatureName")
    stringAdapter.toJson(writer, value_.signatureName)
    writer.name("signatureDate")
    stringAdapter.toJson(writer, value_.signatureDate)
    writer.name("coords")
    stringAdapter.toJson(writer, value_.coords)
    writer.name("platform")
    stringAdapter.toJson(writer, value_.platform)
    writer.name("platformVersion")
    stringAdapter.toJson(writer, value_.platformVersion)
    writer.name("deviceId")
    stringAdapter.toJson(writer, value_.deviceId)
    writer.endObject()
  }
}
