/*
 * Converts Task objects to and from JSON objects keyed header, id, report, type and isCompleted,
 * handing each value to a child adapter taken from the Moshi instance passed in. fromJson gathers
 * fields into locals in whatever order they arrive, then builds the Task in one of two ways. If
 * header was read, it calls the constructor directly. If header was absent, it calls the synthetic
 * defaults constructor, found by reflection and cached. toJson writes all five keys in a fixed
 * order.
 */
package com.selsano.core.model.family.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TaskJsonAdapter(
	moshi: Moshi,
) : JsonAdapter<Task>() {
	/**
	 * selectName returns the index in this list, so the when branches in fromJson depend on this
	 * order; -1 means an unlisted key.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("header",
			"id",
			"report",
			"type",
			"isCompleted")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
			emptySet(), "header")

 	private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java,
			emptySet(), "report")

 	private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
			emptySet(), "isCompleted")

	/**
	 * Looked up on the first read that needs the defaults constructor, then reused by later reads.
	 */
	@Volatile
	private var constructorRef: Constructor<Task>? = null

	/**
	 * Capacity 26 matches the 21 + 4 + 1 characters appended.
	 */
	override fun toString(): String = buildString(26) {
			append("GeneratedJsonAdapter(").append("Task").append(')') }

	override fun fromJson(reader: JsonReader): Task {
		var header_: String? = null
		var id: String? = null
		var report: Any? = null
		var type: String? = null
		var isCompleted: Boolean? = null
		// Bit 0 set means header was not read and should take its default; reading header clears
		// it, leaving 0xfffffffe.
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					header_ = stringAdapter.fromJson(reader)
					?: throw Util.unexpectedNull("header_", "header", reader)
					mask0 = 0xfffffffe.toInt()
				}
				1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
						reader)
				2 -> {
					report = nullableAnyAdapter.fromJson(reader)
				}
				3 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
						"type", reader)
				4 -> isCompleted = booleanAdapter.fromJson(reader)
				?: throw Util.unexpectedNull("isCompleted", "isCompleted", reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Example: input with header gives mask 0xfffffffe and takes the direct call, where
		// header_ is non-null. Input without header keeps mask at -1, so bit 0 tells the synthetic
		// constructor to use the empty default, and the null header_ passed to it is ignored.
		if (mask0 == 0xfffffffe.toInt()) {
			// All parameters with defaults are set, invoke the constructor directly
			return Task(
				 header = header_!!,
				id = id ?: throw Util.missingProperty("id", "id", reader),
				report = report,
				type = type ?: throw Util.missingProperty("type", "type", reader),
				isCompleted = isCompleted ?: throw Util.missingProperty("isCompleted",
						"isCompleted", reader)
			)
		} else {
			// Reflectively invoke the synthetic defaults constructor
			@Suppress("UNCHECKED_CAST", "RedundantSuppression", "USELESS_CAST")
			val localConstructor: Constructor<Task> = this.constructorRef ?:
					Task::class.java.getDeclaredConstructor(String::class.java, String::class.java,
					Any::class.java, String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
					Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
			return localConstructor.newInstance(
				header_,
				id ?: throw Util.missingProperty("id", "id", reader),
				report,
				type ?: throw Util.missingProperty("type", "type", reader),
				isCompleted ?: throw Util.missingProperty("isCompleted", "isCompleted", reader),
				mask0,
				null
			)
		}
	}

	/**
	 * A null Task throws, as the message says, unless the adapter is wrapped with nullSafe().
	 */
	override fun toJson(writer: JsonWriter, `value_`: Task?) {
		if (`value_` == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("header")
		stringAdapter.toJson(writer, `value_`.header)
		writer.name("id")
		stringAdapter.toJson(writer, `value_`.id)
		writer.name("report")
		nullableAnyAdapter.toJson(writer, `value_`.report)
		writer.name("type")
		stringAdapter.toJson(writer, `value_`.type)
		writer.name("isCompleted")
		booleanAdapter.toJson(writer, `value_`.isCompleted)
		writer.endObject()
	}
}
