/*
 * Converts between Form objects and JSON objects using Moshi's streaming reader and writer. Each
 * property's value is handed to a nested adapter that the constructor looks up once from the Moshi
 * instance. Reading matches each key against a fixed list of twenty names and collects the values
 * in local variables, so keys may arrive in any order; the Form is built only after the closing
 * brace. Ten properties are required: formId, title, formDate, prefillConfiguration, the four
 * question counts, sections and signatures. A JSON null for one of them fails at once, while a
 * missing one fails after the object ends. Writing emits the same twenty key names that reading
 * accepts.
 */
package com.selsano.core.model.caregiver.network.form

import com.selsano.core.model.caregiver.consts.forms.FormPrefillConfiguration
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime
import java.util.Date

/**
 * Moshi has no built-in adapter for Date or OffsetDateTime, so the Moshi instance passed in must
 * have them registered, or the lookups below throw during construction.
 */
class FormJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Form>() {
  /**
   * fromJson's when branches depend on the position of each name, because selectName returns that
   * position. For example, "bid" at index 7 fills bookingId and "firstTimeFormOpenedDate" at index
   * 15 fills formFirstOpenedDate, so inserting or reordering a name shifts every branch after it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("formId", "title", "displayName", "formDate",
      "geoId", "geoCity", "modelNum", "bid", "prefillConfiguration", "completedQuestions",
      "incompleteQuestions", "completedRequiredQuestions", "incompleteRequiredQuestions",
      "sections", "signatures", "firstTimeFormOpenedDate", "firstTimeQuestionAnsweredDate",
      "status", "statusDate", "actor")

  /**
   * The trailing string only labels the lookup in Moshi's error messages. nullableStringAdapter
   * resolves the same String type, so the non-null rule comes from the checks in fromJson, not
   * from the adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "formId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "displayName")

  /**
   * dateAdapter and nullableDateAdapter resolve the same Date type; whether a date is required or
   * optional is decided only in fromJson.
   */
  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "formDate")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "modelNum")

  private val formPrefillConfigurationAdapter: JsonAdapter<FormPrefillConfiguration> =
      moshi.adapter(FormPrefillConfiguration::class.java, emptySet(), "prefillConfiguration")

  /**
   * This adapter is looked up for primitive int, so a JSON null or a fractional number makes the
   * read itself throw JsonDataException before the null checks in fromJson run.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "completedQuestions")

  private val listOfFormSectionAdapter: JsonAdapter<List<FormSection>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FormSection::class.java), emptySet(),
      "sections")

  private val listOfFormSignatureAdapter: JsonAdapter<List<FormSignature>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FormSignature::class.java),
      emptySet(), "signatures")

  /**
   * The label differs from the JSON keys. This single adapter serves both optional date keys, at
   * indexes 15 and 16.
   */
  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "formFirstOpenedDate")

  private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "statusDate")

  /**
   * "GeneratedJsonAdapter(Form)" is 26 characters long, so the builder's initial capacity fits the
   * result exactly.
   */
  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Form").append(')') }

  /**
   * The reader must be positioned at a JSON object; beginObject throws on any other token,
   * including a top-level null.
   */
  override fun fromJson(reader: JsonReader): Form {
    reader.beginObject()
    // Every local starts as null, so after the loop a null means the key never appeared or was
    // explicitly null. A repeated key overwrites the earlier value, so its last occurrence wins.
    var formId: String? = null
    var title: String? = null
    var displayName: String? = null
    var formDate: Date? = null
    var geoId: String? = null
    var geoCity: String? = null
    var modelNum: Long? = null
    var bookingId: String? = null
    var prefillConfiguration: FormPrefillConfiguration? = null
    var completedQuestions: Int? = null
    var incompleteQuestions: Int? = null
    var completedRequiredQuestions: Int? = null
    var incompleteRequiredQuestions: Int? = null
    var formSections: List<FormSection>? = null
    var formSignatures: List<FormSignature>? = null
    var formFirstOpenedDate: Date? = null
    var questionFirstAnsweredDate: Date? = null
    var status: String? = null
    var statusDate: OffsetDateTime? = null
    var actor: String? = null
    while (reader.hasNext()) {
      // On a match, selectName consumes the name and returns its index. On no match it returns -1
      // without consuming the name, which is why the unknown branch calls skipName.
      when (reader.selectName(options)) {
        // For example, {"formId": null} reads null here and fails with unexpectedNull, while an
        // object with no formId key at all passes the loop and fails later with missingProperty.
        0 -> {
          formId = stringAdapter.fromJson(reader)
          if (formId == null) {
            throw Util.unexpectedNull("formId", "formId", reader)
          }
        }
        1 -> {
          title = stringAdapter.fromJson(reader)
          if (title == null) {
            throw Util.unexpectedNull("title", "title", reader)
          }
        }
        // Optional keys treat null and absence the same way: both leave the local null, and it
        // goes straight to the constructor.
        2 -> displayName = nullableStringAdapter.fromJson(reader)
        3 -> {
          formDate = dateAdapter.fromJson(reader)
          if (formDate == null) {
            throw Util.unexpectedNull("formDate", "formDate", reader)
          }
        }
        4 -> geoId = nullableStringAdapter.fromJson(reader)
        5 -> geoCity = nullableStringAdapter.fromJson(reader)
        6 -> modelNum = nullableLongAdapter.fromJson(reader)
        // The key on the wire is "bid", but the value is stored in bookingId.
        7 -> bookingId = nullableStringAdapter.fromJson(reader)
        8 -> {
          prefillConfiguration = formPrefillConfigurationAdapter.fromJson(reader)
          if (prefillConfiguration == null) {
            throw Util.unexpectedNull("prefillConfiguration", "prefillConfiguration", reader)
          }
        }
        9 -> {
          completedQuestions = intAdapter.fromJson(reader)
          if (completedQuestions == null) {
            throw Util.unexpectedNull("completedQuestions", "completedQuestions", reader)
          }
        }
        10 -> {
          incompleteQuestions = intAdapter.fromJson(reader)
          if (incompleteQuestions == null) {
            throw Util.unexpectedNull("incompleteQuestions", "incompleteQuestions", reader)
          }
        }
        11 -> {
          completedRequiredQuestions = intAdapter.fromJson(reader)
          if (completedRequiredQuestions == null) {
            throw Util.unexpectedNull("completedRequiredQuestions", "completedRequiredQuestions",
                reader)
          }
        }
        12 -> {
          incompleteRequiredQuestions = intAdapter.fromJson(reader)
          if (incompleteRequiredQuestions == null) {
            throw Util.unexpectedNull("incompleteRequiredQuestions", "incompleteRequiredQuestions",
                reader)
          }
        }
        13 -> {
          formSections = listOfFormSectionAdapter.fromJson(reader)
          if (formSections == null) {
            throw Util.unexpectedNull("sections", "sections", reader)
          }
        }
        14 -> {
          formSignatures = listOfFormSignatureAdapter.fromJson(reader)
          if (formSignatures == null) {
            throw Util.unexpectedNull("signatures", "signatures", reader)
          }
        }
        15 -> formFirstOpenedDate = nullableDateAdapter.fromJson(reader)
        16 -> questionFirstAnsweredDate = nullableDateAdapter.fromJson(reader)
        17 -> status = nullableStringAdapter.fromJson(reader)
        18 -> statusDate = nullableOffsetDateTimeAdapter.fromJson(reader)
        19 -> actor = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader on the next key, so unknown
          // fields are ignored rather than rejected.
          reader.skipValue()
        }
      }
    }
    // endObject runs before the required-field checks, so a missing-property error is raised only
    // after the whole object has been consumed.
    reader.endObject()
    // A throw expression has type Nothing, so this assignment compiles but never completes, and
    // Kotlin smart-casts each required local to non-null for the Form call. The checks run in this
    // order, so when several keys are absent only the first one (formId first) is reported.
    if (formId == null) formId = throw Util.missingProperty("formId", "formId", reader)
    if (title == null) title = throw Util.missingProperty("title", "title", reader)
    if (formDate == null) formDate = throw Util.missingProperty("formDate", "formDate", reader)
    if (prefillConfiguration == null) {
      prefillConfiguration = throw Util.missingProperty("prefillConfiguration", "prefillConfiguration",
          reader)
    }
    if (completedQuestions == null) {
      completedQuestions = throw Util.missingProperty("completedQuestions", "completedQuestions", reader)
    }
    if (incompleteQuestions == null) {
      incompleteQuestions = throw Util.missingProperty("incompleteQuestions", "incompleteQuestions",
          reader)
    }
    if (completedRequiredQuestions == null) {
      completedRequiredQuestions = throw Util.missingProperty("completedRequiredQuestions",
          "completedRequiredQuestions", reader)
    }
    if (incompleteRequiredQuestions == null) {
      incompleteRequiredQuestions = throw Util.missingProperty("incompleteRequiredQuestions",
          "incompleteRequiredQuestions", reader)
    }
    if (formSections == null) {
      formSections = throw Util.missingProperty("sections", "sections", reader)
    }
    if (formSignatures == null) {
      formSignatures = throw Util.missingProperty("signatures", "signatures", reader)
    }
    // Every parameter is passed explicitly, so any default values declared on Form are bypassed;
    // optional locals that are still null become null properties.
    return Form(
        formId = formId,
        title = title,
        displayName = displayName,
        formDate = formDate,
        geoId = geoId,
        geoCity = geoCity,
        modelNum = modelNum,
        bookingId = bookingId,
        prefillConfiguration = prefillConfiguration,
        completedQuestions = completedQuestions,
        incompleteQuestions = incompleteQuestions,
        completedRequiredQuestions = completedRequiredQuestions,
        incompleteRequiredQuestions = incompleteRequiredQuestions,
        sections = formSections,
        signatures = formSignatures,
        formFirstOpenedDate = formFirstOpenedDate,
        questionFirstAnsweredDate = questionFirstAnsweredDate,
        status = status,
        statusDate = statusDate,
        actor = actor
    )
  }

  /**
   * Writes all twenty keys unconditionally, in the same order as the options list.
   */
  override fun toJson(writer: JsonWriter, value_: Form?) {
    // Rejecting null keeps the output an object; wrapping the adapter with Moshi's nullSafe() is
    // the way to write a JSON null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("formId")
    stringAdapter.toJson(writer, value_.formId)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("displayName")
    // A null optional value is written as the name followed by a null. With Moshi's default
    // serializeNulls setting of false, the writer drops the key entirely, and fromJson then treats
    // it as absent.
    nullableStringAdapter.toJson(writer, value_.displayName)
    writer.name("formDate")
    dateAdapter.toJson(writer, value_.formDate)
    writer.name("geoId")
    nullableStringAdapter.toJson(writer, value_.geoId)
    writer.name("geoCity")
    nullableStringAdapter.toJson(writer, value_.geoCity)
    writer.name("modelNum")
    nullableLongAdapter.toJson(writer, value_.modelNum)
    // "bid" must match the name in the options list, or a written Form would not read its
    // bookingId back.
    writer.name("bid")
    nullableStringAdapter.toJson(writer, value_.bookingId)
    writer.name("prefillConfiguration")
    formPrefillConfigurationAdapter.toJson(writer, value_.prefillConfiguration)
    writer.name("completedQuestions")
    intAdapter.toJson(writer, value_.completedQuestions)
    writer.name("incompleteQuestions")
    intAdapter.toJson(writer, value_.incompleteQuestions)
    writer.name("completedRequiredQuestions")
    intAdapter.toJson(writer, value_.completedRequiredQuestions)
    writer.name("incompleteRequiredQuestions")
    intAdapter.toJson(writer, value_.incompleteRequiredQuestions)
    writer.name("sections")
    listOfFormSectionAdapter.toJson(writer, value_.sections)
    writer.name("signatures")
    listOfFormSignatureAdapter.toJson(writer, value_.signatures)
    // These keys are firstTimeFormOpenedDate and firstTimeQuestionAnsweredDate rather than the
    // property names, matching options indexes 15 and 16.
    writer.name("firstTimeFormOpenedDate")
    nullableDateAdapter.toJson(writer, value_.formFirstOpenedDate)
    writer.name("firstTimeQuestionAnsweredDate")
    nullableDateAdapter.toJson(writer, value_.questionFirstAnsweredDate)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("statusDate")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.statusDate)
    writer.name("actor")
    nullableStringAdapter.toJson(writer, value_.actor)
    writer.endObject()
  }
}
