/*
 * Builds one shared Moshi instance with adapters for date, time and Long values and with
 * polymorphic handling for user and visit types. Inline extensions then serialize and parse
 * through that instance. Each extension asks it for an adapter by the reified type, so a type
 * works only if this instance or a generated adapter supports it.
 */
package com.selsano.core.model.json

import com.selsano.core.model.json.adapters.InstantJsonAdapter
import com.selsano.core.model.json.adapters.LargeNumberAdapter
import com.selsano.core.model.json.adapters.LocalDateJsonAdapter
import com.selsano.core.model.json.adapters.LocalDateTimeJsonAdapter
import com.selsano.core.model.json.adapters.LocalTimeJsonAdapter
import com.selsano.core.model.json.adapters.OffsetDateTimeJsonAdapter
import com.selsano.core.model.office.network.NetworkAdmin
import com.selsano.core.model.office.network.NetworkCaregiver
import com.selsano.core.model.office.network.NetworkClient
import com.selsano.core.model.office.network.NetworkFamilyMember
import com.selsano.core.model.office.network.NetworkLead
import com.selsano.core.model.office.network.NetworkUser
import com.selsano.core.model.office.network.visit.CaregiverScheduleVisit
import com.selsano.core.model.office.network.visit.ClientScheduleVisit
import com.selsano.core.model.office.network.visit.ScheduleVisit
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.OffsetDateTime
import java.util.Date

/**
 * The two polymorphic factories read or write a type key to pick the subtype. For NetworkUser the
 * labels are CAREGIVER, CLIENT, LEAD, ADMIN or FAMILY_MEMBER; for ScheduleVisit they are CAREGIVER
 * or CLIENT. A label that is not registered fails with JsonDataException.
 */
val moshi: Moshi = Moshi.Builder()
	.add(Date::class.java, Rfc3339DateJsonAdapter())
	.add(OffsetDateTime::class.java, OffsetDateTimeJsonAdapter())
	.add(LocalDateTime::class.java, LocalDateTimeJsonAdapter())
	.add(Long::class.java, LargeNumberAdapter())
	.add(LocalDate::class.java, LocalDateJsonAdapter())
	.add(LocalTime::class.java, LocalTimeJsonAdapter())
	.add(Instant::class.java, InstantJsonAdapter())
	.add(
		PolymorphicJsonAdapterFactory.of(NetworkUser::class.java, "type")
			.withSubtype(NetworkCaregiver::class.java, "CAREGIVER")
			.withSubtype(NetworkClient::class.java, "CLIENT")
			.withSubtype(NetworkLead::class.java, "LEAD")
			.withSubtype(NetworkAdmin::class.java, "ADMIN")
			.withSubtype(NetworkFamilyMember::class.java, "FAMILY_MEMBER", )
	)
	.add(
		PolymorphicJsonAdapterFactory.of(ScheduleVisit::class.java, "type")
			.withSubtype(CaregiverScheduleVisit::class.java, "CAREGIVER")
			.withSubtype(ClientScheduleVisit::class.java, "CLIENT")
	)
	.build()

inline fun <reified T> T.toJson() =
    moshi.adapter(T::class.java).toJson(this)

/**
 * Builds the List<T> type so each element goes through T's adapter rather than a raw list adapter.
 */
inline fun <reified T : Any> List<T>.toJsonList(): String =
    moshi.adapter<List<T>>(Types.newParameterizedType(List::class.java, T::class.java)).toJson(this)

/**
 * The adapter is chosen from T's erased class, so a generic T is parsed without its type
 * arguments.
 */
inline fun <reified T : Any> String.fromJson(): T? =
     moshi.adapter(T::class.java).fromJson(this)

inline fun <reified T : Any> String.fromJsonToMutableList(): MutableList<T>? {
	val type = Types.newParameterizedType(MutableList::class.java, T::class.java)
	// lenient() lets the parser accept input that is not strict JSON, such as unquoted names.
	val adapter: JsonAdapter<MutableList<T>> = moshi.adapter<Any>(type).lenient() as JsonAdapter<MutableList<T>>
	return adapter.fromJson(this)
}
