/*
 * Reads and writes a FormSection as a JSON object with ten named keys, passing each value to an
 * adapter taken from the Moshi instance at construction. fromJson gathers fields into locals while
 * scanning the object and rejects explicit nulls for non-null fields. Once the object closes, it
 * calls the plain constructor, or a cached reflective default-argument constructor when
 * indicateRequiredQuestions or metadata was absent. toJson writes every field back in one fixed
 * key order. The only state kept across calls is the cached constructor.
 */
package com.selsano.core.model.caregiver.network.form

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FormSectionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FormSection>() {
  /**
   * The index of each name here is what selectName returns in fromJson, so this order must match
   * the when branches, from questions at 0 to metadata at 9.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "questions",
      "categories",
      "title",
      "description",
      "completedQuestions",
      "incompleteQuestions",
      "completedRequiredQuestions",
      "incompleteRequiredQuestions",
      "indicateRequiredQuestions",
      "metadata")

  private val mutableListOfQuestionAdapter: JsonAdapter<MutableList<Question>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, Question::class.java),
      emptySet(), "questions")

  private val listOfFormCategoryAdapter: JsonAdapter<List<FormCategory>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FormCategory::class.java),
      emptySet(), "categories")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "description")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "completedQuestions")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "indicateRequiredQuestions")

  private val nullableSectionMetadataAdapter: JsonAdapter<SectionMetadata?> =
      moshi.adapter(SectionMetadata::class.java, emptySet(), "metadata")

  @Volatile
  private var constructorRef: Constructor<FormSection>? = null

  override fun toString(): String {
    // The capacity 33 is the exact length of the result: 21 characters of prefix, 11 of the class
    // name and one closing parenthesis.
    return buildString(33) {
        append("GeneratedJsonAdapter(").append("FormSection").append(')')
      }
  }

  override fun fromJson(reader: JsonReader): FormSection {
    var questions: MutableList<Question>? = null
    var categories: List<FormCategory>? = null
    var title: String? = null
    var description: String? = null
    var completedQuestions: Int? = null
    var incompleteQuestions: Int? = null
    var completedRequiredQuestions: Int? = null
    var incompleteRequiredQuestions: Int? = null
    // False only fills the primitive slot; if the key never appears, its mask bit stays set and
    // the constructor's own default is used instead.
    var indicateRequiredQuestions: Boolean = false
    var metadata: SectionMetadata? = null
    // Each set bit marks a constructor parameter, by position, that should take its Kotlin
    // default; only bits 8 and 9, for indicateRequiredQuestions and metadata, are ever cleared
    // here.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the index of a matched name in options, or -1 for any other key; a key
      // seen twice keeps its last value.
      when (reader.selectName(options)) {
        0 -> {
          questions = mutableListOfQuestionAdapter.fromJson(reader)
          if (questions == null) {
            // An explicit JSON null for a non-null field fails at once, naming the field and the
            // reader's path, rather than being treated like a missing key.
            throw Util.unexpectedNull("questions", "questions", reader)
          }
        }
        1 -> {
          categories = listOfFormCategoryAdapter.fromJson(reader)
          if (categories == null) {
            throw Util.unexpectedNull("categories", "categories", reader)
          }
        }
        2 -> {
          title = stringAdapter.fromJson(reader)
          if (title == null) {
            throw Util.unexpectedNull("title", "title", reader)
          }
        }
        // description is never checked, so an explicit null and a missing key both leave it null.
        3 -> description = nullableStringAdapter.fromJson(reader)
        4 -> {
          completedQuestions = intAdapter.fromJson(reader)
          if (completedQuestions == null) {
            throw Util.unexpectedNull("completedQuestions", "completedQuestions", reader)
          }
        }
        5 -> {
          incompleteQuestions = intAdapter.fromJson(reader)
          if (incompleteQuestions == null) {
            throw Util.unexpectedNull("incompleteQuestions", "incompleteQuestions", reader)
          }
        }
        6 -> {
          completedRequiredQuestions = intAdapter.fromJson(reader)
          if (completedRequiredQuestions == null) {
            throw Util.unexpectedNull("completedRequiredQuestions", "completedRequiredQuestions", reader)
          }
        }
        7 -> {
          incompleteRequiredQuestions = intAdapter.fromJson(reader)
          if (incompleteRequiredQuestions == null) {
            throw Util.unexpectedNull("incompleteRequiredQuestions", "incompleteRequiredQuestions",
                reader)
          }
        }
        8 -> {
          indicateRequiredQuestions = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("indicateRequiredQuestions", "indicateRequiredQuestions",
                  reader)
          // $mask is 0b11111111011111111
          mask = mask and 0xfffffeff.toInt()
        }
        9 -> {
          // Even a JSON null counts as present: the bit is cleared and null is passed, overriding
          // any default the constructor has.
          metadata = nullableSectionMetadataAdapter.fromJson(reader)
          // $mask is 0b11111110111111111
          mask = mask and 0xfffffdff.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // $mask has the bits of indicateRequiredQuestions and metadata cleared
    if (mask == -769) {
      @Suppress("UNCHECKED_CAST")
      return FormSection(
          questions = questions ?: throw Util.missingProperty("questions", "questions", reader),
          categories = categories ?: throw Util.missingProperty("categories", "categories", reader),
          title = title ?: throw Util.missingProperty("title", "title", reader),
          description = description,
          completedQuestions = completedQuestions ?: throw Util.missingProperty("completedQuestions",
              "completedQuestions", reader),
          incompleteQuestions = incompleteQuestions ?: throw Util.missingProperty("incompleteQuestions",
              "incompleteQuestions", reader),
          completedRequiredQuestions = completedRequiredQuestions ?: throw Util.missingProperty("completedRequiredQuestions",
              "completedRequiredQuestions", reader),
          incompleteRequiredQuestions = incompleteRequiredQuestions ?: throw Util.missingProperty("incompleteRequiredQuestions",
              "incompleteRequiredQuestions", reader),
          indicateRequiredQuestions = indicateRequiredQuestions,
          metadata = metadata
      )
    }
    // Reached when at least one optional key was absent; for example, JSON with metadata but no
    // indicateRequiredQuestions leaves mask at -513 with bit 8 set, so the synthetic constructor,
    // which takes a trailing mask int and a DefaultConstructorMarker slot, applies the default for
    // indicateRequiredQuestions.
    val localConstructor: Constructor<FormSection> = this.constructorRef ?:
        FormSection::class.java.getDeclaredConstructor(MutableList::class.java, List::class.java,
        String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Boolean::class.javaPrimitiveType, SectionMetadata::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Arguments follow the declared parameter order; the constructor ignores values whose bit is
    // set, and the marker slot is passed as null.
    return localConstructor.newInstance(
        questions ?: throw Util.missingProperty("questions", "questions", reader),
        categories ?: throw Util.missingProperty("categories", "categories", reader),
        title ?: throw Util.missingProperty("title", "title", reader),
        description,
        completedQuestions ?: throw Util.missingProperty("completedQuestions", "completedQuestions",
            reader),
        incompleteQuestions ?: throw Util.missingProperty("incompleteQuestions",
            "incompleteQuestions", reader),
        completedRequiredQuestions ?: throw Util.missingProperty("completedRequiredQuestions",
            "completedRequiredQuestions", reader),
        incompleteRequiredQuestions ?: throw Util.missingProperty("incompleteRequiredQuestions",
            "incompleteRequiredQuestions", reader),
        indicateRequiredQuestions,
        metadata,
        mask,
        /* DefaultConstructorMarker */ null)
  }

  /**
   * A null value throws instead of writing JSON null; callers needing null output must wrap this
   * adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: FormSection?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("questions")
    // toMutableList() hands the adapter a new list typed as MutableList, as that adapter's type
    // requires.
    mutableListOfQuestionAdapter.toJson(writer, value.questions.toMutableList())
    writer.name("categories")
    listOfFormCategoryAdapter.toJson(writer, value.categories)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("completedQuestions")
    intAdapter.toJson(writer, value.completedQuestions)
    writer.name("incompleteQuestions")
    intAdapter.toJson(writer, value.incompleteQuestions)
    writer.name("completedRequiredQuestions")
    intAdapter.toJson(writer, value.completedRequiredQuestions)
    writer.name("incompleteRequiredQuestions")
    intAdapter.toJson(writer, value.incompleteRequiredQuestions)
    writer.name("indicateRequiredQuestions")
    booleanAdapter.toJson(writer, value.indicateRequiredQuestions)
    writer.name("metadata")
    nullableSectionMetadataAdapter.toJson(writer, value.metadata)
    writer.endObject()
  }
}
