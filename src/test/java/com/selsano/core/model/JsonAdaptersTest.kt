/*
 * Parses model classes with the app's shared Moshi instance to check custom JSON handling. The
 * cases are a booking parsed twice through one adapter, an article date nested in a wrapper
 * object, and compose room fields. It also checks that a contact without a room is refused and
 * that AppSettings keeps its language through a write and read.
 */
package com.selsano.core.model

import com.selsano.core.model.caregiver.network.booking.Booking
import com.selsano.core.model.caregiver.network.knowledgecenter.Article
import com.selsano.core.model.consts.settings.Languages
import com.selsano.core.model.data.preferences.AppSettings
import com.selsano.core.model.json.getMoshi
import com.selsano.core.model.shared.network.messages.response.compose.ComposeContactList
import com.selsano.core.model.shared.network.messages.response.compose.ComposeType
import com.squareup.moshi.JsonDataException
import java.time.OffsetDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class JsonAdaptersTest {

    private val moshi = getMoshi()

    @Test
    fun bookingWithoutThresholdsParsesAgainThroughTheCachedConstructor() {
        // The booking JSON leaves out any threshold fields, so the adapter has to supply their
        // defaults. Parsing the same text twice with one adapter checks that the second parse,
        // named in the test as going through a cached constructor, matches the first.
        val json = """{"_id":"b1","cid":"c1","clientDisplayName":"Ann",
            "nTime":{"s":"2024-01-01T09:00:00Z","e":"2024-01-01T10:00:00Z","timezone":{"timeZoneId":"UTC"}},
            "requiresSignature":false,"requiresCaregiverSignature":false,"hasClientSignature":false,
            "hasCaregiverSignature":false,"completedBookingTasks":0,"totalBookingTasks":2,
            "bookingType":"visit","checkInBuffer":5,"checkOutBuffer":5,
            "checkOutRequirements":{"requireCompletedTasksOnCheckout":false,
            "requireLocationOnCheckin":false,"requireLocationOnCheckout":false},
            "disableGPSTracking":false,"checkInOutRadius":100.0}"""
        val adapter = moshi.adapter(Booking::class.java)
        val first = adapter.fromJson(json)!!
        val second = adapter.fromJson(json)!!
        assertEquals("b1", first.id)
        // This equality uses Booking's equals, so a second parse that lost or shifted a default
        // value would fail here.
        assertEquals(first, second)
    }

    @Test
    fun articleDateIsReadFromItsWrappedDate() {
        // The date is nested as an object keyed "$date". The ${'$'} escape stops Kotlin from
        // reading $date as a string template.
        val article = moshi.adapter(Article::class.java).fromJson(
            """{"id":"a","title":"T","summary":"S","date":{"${'$'}date":"2024-05-01T12:00:00Z"}}"""
        )!!
        assertEquals(OffsetDateTime.parse("2024-05-01T12:00:00Z"), article.date?.date)
        // imageURI is absent from the JSON and comes back null.
        assertNull(article.imageURI)
    }

    @Test
    fun composeOptionsAndContactsCarryTheirRoom() {
        val type = moshi.adapter(ComposeType::class.java).fromJson(
            """{"id":"1","roomType":"custom","roomId":"r1","title":"Team","initials":"T"}"""
        )!!
        assertEquals("custom", type.roomType)
        assertEquals("r1", type.roomId)
        assertEquals("Team", type.title)

        val listAdapter = moshi.adapter(ComposeContactList::class.java)
        val contacts = listAdapter.fromJson("""{"contacts":[{"title":"Ann","roomId":"r2"}]}""")!!
        assertEquals("r2", contacts.contacts.single().roomId)
        // The contact below has no roomId, and fromJson must throw JsonDataException for it. If
        // the contact is accepted, the next line fails the test.
        try {
            listAdapter.fromJson("""{"contacts":[{"title":"Ann"}]}""")
            throw AssertionError("a contact without a room must be refused")
        } catch (expected: JsonDataException) {
        }
    }

    @Test
    fun appSettingsKeepTheLegacyLanguage() {
        val adapter = moshi.adapter(AppSettings::class.java)
        // SPANISH is written and read back through the same adapter, and the restored value still
        // maps to the locale name "es".
        val settings = AppSettings().apply { languages = Languages.SPANISH }
        val restored = adapter.fromJson(adapter.toJson(settings))!!
        assertEquals(Languages.SPANISH, restored.languages)
        assertEquals("es", restored.languages?.localeName)
    }
}
