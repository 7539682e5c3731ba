/*
 * Converts FormTask to and from JSON with Moshi, mapping each property to its JSON key and reusing
 * one adapter per value type. fromJson collects values into locals and records in mask0 which
 * defaulted properties appeared. It then calls the constructor directly if all five appeared, or
 * otherwise calls the Kotlin defaults constructor so that absent ones take their declared
 * defaults. toJson writes every property under its JSON key in a fixed order and rejects a null
 * FormTask.
 */
package com.selsano.core.model.caregiver.network.form.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FormTaskJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FormTask>() {
  /**
   * The order here fixes the indexes that selectName returns below: 0 for "_id" up to 10 for
   * "goals", and -1 for an unknown key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_id", "tid", "category",
      "header", "t", "tasktype", "opt", "bookingTypes", "taskTime", "instructions", "goals")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "tid")

  private val nullableListOfFormTaskOptionAdapter: JsonAdapter<List<FormTaskOption>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FormTaskOption::class.java),
      emptySet(), "options")

  private val mutableListOfStringAdapter: JsonAdapter<MutableList<String>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java),
      emptySet(), "visitTypes")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
          emptySet(), "instructions")

  @Volatile
  private var constructorRef: Constructor<FormTask>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("FormTask").append(')') }

  override fun fromJson(reader: JsonReader): FormTask = reader.run {
    var id: String? = null
    var tid: String? = null
    var category: String? = null
    var header: String? = null
    var type: String? = null
    var taskType: String? = null
    var options: List<FormTaskOption>? = null
    var visitTypes: MutableList<String>? = null
    var time: String? = null
    var instructions: List<String>? = null
    var goals: MutableList<String>? = null
    // Starts with every bit set, which means "use the default" for every parameter. Each of the
    // five defaulted properties clears its own bit when its key is read. The bit matches the
    // property's position among the constructor parameters, so options at index 6 clears 0x40 and
    // goals at index 10 clears 0x400.
    var mask0 = -1
    beginObject()
    while (hasNext()) {
      when (selectName(this@FormTaskJsonAdapter.options)) {
        0 -> id = nullableStringAdapter.fromJson(this)
        1 -> tid = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("tid", "tid", this)
        2 -> category = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("category",
            "category", this)
        3 -> header = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("header_",
            "header", this)
        4 -> type = nullableStringAdapter.fromJson(this)
        5 -> taskType = nullableStringAdapter.fromJson(this)
        6 -> {
          // An explicit JSON null still clears the bit, so options is passed as null rather than
          // defaulted; the same holds for taskTime and instructions.
          options = nullableListOfFormTaskOptionAdapter.fromJson(this)
          mask0 = mask0 and (0x40).inv()
        }
        7 -> {
          // Unlike opt, a null bookingTypes or goals value fails at once because both properties
          // are non-null lists.
          visitTypes = mutableListOfStringAdapter.fromJson(this) ?:
              throw Util.unexpectedNull("visitTypes", "bookingTypes", this)
          mask0 = mask0 and (0x80).inv()
        }
        8 -> {
          time = nullableStringAdapter.fromJson(this)
          mask0 = mask0 and (0x100).inv()
        }
        9 -> {
          instructions = nullableListOfStringAdapter.fromJson(this)
          mask0 = mask0 and (0x200).inv()
        }
        10 -> {
          goals = mutableListOfStringAdapter.fromJson(this) ?:
              throw Util.unexpectedNull("goals", "goals",
              this)
          mask0 = mask0 and (0x400).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          skipName()
          skipValue()
        }
      }
    }
    endObject()
    // Clearing 0x40, 0x80, 0x100, 0x200 and 0x400 from -1 removes 0x7c0 and leaves 0xfffff83f.
    // This branch therefore runs only when all five defaulted keys were seen, which also
    // guarantees that visitTypes and goals are non-null.
    if (mask0 == 0xfffff83f.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return@run FormTask(
          tid = tid ?: throw Util.missingProperty("tid", "tid", this),
          category = category ?: throw Util.missingProperty("category", "category",
          this),
          header = header ?: throw Util.missingProperty("header_", "header", this),
          id = id,
          type = type,
          taskType = taskType,
          options = options,
          visitTypes = visitTypes!!,
          time = time,
          instructions = instructions,
          goals = goals!!
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<FormTask> = this@FormTaskJsonAdapter.constructorRef ?: FormTask::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, List::class.java, List::class.java, String::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this@FormTaskJsonAdapter.constructorRef = it }
    // The constructor receives the eleven values, then mask0, whose set bits name the parameters
    // to replace with defaults, then a null marker. A missing tid, category or header still fails
    // before the call.
    return@run localConstructor.newInstance(
        id,
        tid ?: throw Util.missingProperty("tid", "tid", this),
        category ?: throw Util.missingProperty("category", "category", this),
        header ?: throw Util.missingProperty("header_", "header", this),
        type,
        taskType,
        options,
        visitTypes,
        time,
        instructions,
        goals,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: FormTask?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.run {
      beginObject()
      name("_id")
      nullableStringAdapter.toJson(this, value_.id)
      name("tid")
      stringAdapter.toJson(this, value_.tid)
      name("category")
      stringAdapter.toJson(this, value_.category)
      name("header")
      stringAdapter.toJson(this, value_.header)
      name("t")
      nullableStringAdapter.toJson(this, value_.type)
      name("tasktype")
      nullableStringAdapter.toJson(this, value_.taskType)
      name("opt")
      nullableListOfFormTaskOptionAdapter.toJson(this, value_.options)
      name("bookingTypes")
      // visitTypes and goals are copied with toMutableList before writing, so the adapter receives
      // a new list rather than the instance's own.
      mutableListOfStringAdapter.toJson(this, value_.visitTypes.toMutableList())
      name("taskTime")
      nullableStringAdapter.toJson(this, value_.time)
      name("instructions")
      nullableListOfStringAdapter.toJson(this, value_.instructions)
      name("goals")
      mutableListOfStringAdapter.toJson(this, value_.goals.toMutableList())
      endObject()
    }
  }
}
