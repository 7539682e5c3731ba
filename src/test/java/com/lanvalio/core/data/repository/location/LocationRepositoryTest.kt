/*
 * Checks that getCurrentLocationWithCallback answers with the next location fix the
 * LocationManager delivers, and reports no error. The test grants the fine-location permission,
 * asks for the location before any fix exists, and then pushes a GPS fix through Robolectric's
 * shadow LocationManager. The callback result only arrives once the main looper is idled, so the
 * asserts come after that step.
 */
package com.lanvalio.core.data.repository.location

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import androidx.test.core.app.ApplicationProvider
import com.lanvalio.core.network.NetworkService
import com.selsano.core.model.data.wrapper.LocalVivError
import kotlinx.coroutines.Deferred
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Response
import retrofit2.Retrofit

/** The caregiver's current location, read (through the Play services stand-in) from LocationManager. */
@RunWith(RobolectricTestRunner::class)
class LocationRepositoryTest {

    /**
     * Only create returns something usable, a Retrofit proxy for a loopback base URL. The other
     * calls do nothing or return a failure, so no request made here reaches a server.
     */
    private val networkService = object : NetworkService {
        private val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1/").build()
        override fun <T> create(api: Class<T>, withAuthentication: Boolean): T = retrofit.create(api)
        override fun <T> makeNetworkRequest(function: Deferred<Response<T>>?, callback: (T?, Throwable?) -> Unit) = Unit
        override fun reinit() = Unit
        override suspend fun <T> makeSuspendableNetworkRequest(request: suspend () -> Response<T>): Result<T> =
            Result.failure(UnsupportedOperationException())
    }

    @Test
    fun currentLocationIsTheProvidersNextFix() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // Permission is granted before the request, since Android location lookups need it.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        var result: Location? = null
        // Starts non-null so that the assertNull below proves the callback ran and cleared it. If
        // the callback never ran, result!! would throw instead.
        var error: LocalVivError? = LocalVivError("no answer")

        // The request is made before any fix is simulated, so the answer has to come from the next
        // fix, not a stored one.
        LocationRepository(context, networkService).getCurrentLocationWithCallback { location, lookupError ->
            result = location
            error = lookupError
        }
        // Location times default to zero, so both the wall-clock time and the elapsed-realtime
        // time are set to the present.
        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 45.5017
            longitude = -73.5673
            time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        }
        shadowOf(locationManager).simulateLocation(fix)
        // simulateLocation queues delivery on the main looper, and idling runs the queued
        // callbacks before the asserts.
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(error)
        assertEquals(45.5017, result!!.latitude, 1e-9)
    }
}
