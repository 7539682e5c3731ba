package com.selsano.client

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import backend.caregiverVisits
import com.selsano.client.mpluscare.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The caregiver's home and visit work (C1–C21, C41), from the start, signed in as Carol and unlocked,
 * against the stand-in's visits (seed key caregiverVisits).
 */
class CaregiverVisitJobsTest : AppStart() {

    private fun visit(id: String) = backend.caregiverVisits().visit(id)!!

    /** The device's location: on, at [lat]/[lng] (a fix the location stand-in reads). */
    private fun deviceAt(lat: Double, lng: Double) {
        val manager = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        manager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        manager.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat
            longitude = lng
            accuracy = 5f
            time = System.currentTimeMillis()
            elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos()
        })
    }

    /** Carol's home, with today's visits downloaded. */
    private fun home() {
        startUnlocked(carol)
        waitForText("George Grant")
    }

    /** Opens today's visit of [client] from the home screen. */
    private fun openVisit(client: String, address: String) {
        home()
        tapText(client)
        waitForText(address)
    }

    @Test
    fun c5HomeShowsTodaysVisits() {
        home()
        waitForText("Fiona Family")
        assertFalse("Dan's visit is not Carol's", "Hannah Hill" in texts())
    }

    @Test
    fun c8c9OpenAVisitWithItsDetails() {
        openVisit("George Grant", "305 Maple Avenue, Springfield, IL 62704")
        waitForText("Ring the bell twice.")
        waitForText("Play cards with George and make him a light dinner.")
    }
}
