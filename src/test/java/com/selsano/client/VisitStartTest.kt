package com.selsano.client

import android.content.Intent
import android.os.Looper
import com.selsano.client.ui.booking.BookingActivity
import com.selsano.core.model.dto.auth.UserCredentials
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A caregiver opens a visit from the incomplete tasks list: the visit's screen opens on its details. */
class VisitStartTest : AppStart() {

    @Test
    fun aVisitOpensInTheBookingActivity() {
        signedInAs("CAREGIVER", UserCredentials("carol.giver@acme.test", "Caregiver#1"))
        // As IncompleteTasksBookingListActivity starts it.
        val intent = Intent(app, BookingActivity::class.java).putExtra("bookingId", "bk-1")
        val screen = Robolectric.buildActivity(BookingActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val shown = shownFragments(screen)
        assertTrue(shown.contains("com.selsano.client.ui.booking.BookingFragment"))
        assertTrue(shown.contains("com.selsano.client.ui.booking.BookingDetailsFragment"))
    }
}
