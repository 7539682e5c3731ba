/*
 * Opens BookingActivity for a visit, forwarding only the bookingId string from the given bundle.
 */
package com.selsano.client.di.navigator

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.selsano.client.ui.booking.BookingActivity
import com.lanvalio.features.shared.model.VisitScreenNavigator

class CaregiverVisitScreenNavigator(
    private val applicationContext: Context
) : VisitScreenNavigator {

    override fun navigate(bundle: Bundle) {
        Intent(applicationContext, BookingActivity::class.java).let {
            // If the key is missing, the extra is null. All other bundle entries are dropped.
            it.putExtra("bookingId", bundle.getString("bookingId"))
            // NEW_TASK is needed because the launch uses the application context, which has no
            // activity task to join.
            it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            applicationContext.startActivity(it)
        }
    }
}
