/*
 * Shows a success screen that closes itself after three seconds and ignores the back button, so
 * the user stays on it until the timer finishes it.
 */
package com.selsano.client.ui.selfschedule

import android.os.Bundle
import android.view.LayoutInflater
import com.selsano.client.databinding.ActivitySelfScheduleSuccessBinding
import com.lanvalio.features.shared.ui.base.BaseActivity
import java.util.Timer
import java.util.TimerTask

class SelfScheduleSuccessActivity : BaseActivity<ActivitySelfScheduleSuccessBinding>(){

    override val _ViewBindingInflater: (LayoutInflater) -> ActivitySelfScheduleSuccessBinding
        get() = ActivitySelfScheduleSuccessBinding::inflate

    /**
     * Timer runs its task on its own background thread, so finish is called from that thread
     * rather than the main thread.
     */
    private val timer = Timer()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Close the success screen automatically after three seconds
        timer.schedule(object : TimerTask() {
            override fun run() {
                finish()
            }
        }, 3000)
    }

    override fun onDestroy() {
        // Cancelling stops a close that is still pending if the activity is destroyed early, and
        // it also ends the timer's thread.
        timer.cancel()
        super.onDestroy()
    }

    // Back navigation is ignored while the success screen is shown
    override fun onBackPressed() {

    }
}
