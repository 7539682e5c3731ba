/*
 * Drives the app through a caregiver's home screen and visit work under Robolectric, tapping and
 * typing as a user would, then checks what the backend recorded. Each test starts through helpers
 * inherited from AppStart, which sign in and unlock. Small helpers here prepare the device:
 * granted permissions, a simulated GPS fix, a push handed to the messaging service, and a
 * signature drawn on a pad. Results are read back with visit() inside waitUntil polls, because the
 * app sends its requests asynchronously. Tests whose work is queued offline call networkBack()
 * before they poll the backend.
 */
package com.selsano.client

import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import backend.caregiverVisits
import backend.files
import com.google.firebase.messaging.RemoteMessage
import com.selsano.client.mpluscare.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * The caregiver's home and visit work (C1–C21, C41), from the start, signed in as Carol and unlocked,
 * against the stand-in's visits (seed key caregiverVisits).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the camera's picture decoded (C17); SQLCipher's library loads once a JVM, so for the class
class CaregiverVisitJobsTest : AppStart() {

    /**
     * Looks up a visit record by id in the backend's caregiverVisits data; the !! makes a mistyped
     * or absent id fail the test at once, rather than letting it compare against null.
     */
    private fun visit(id: String) = backend.caregiverVisits().visit(id)!!

    /** The device's location: on, at [lat]/[lng] (a fix the location stand-in reads). */
    private fun deviceAt(lat: Double, lng: Double) {
        // Robolectric's shadow LocationManager lets the test switch location on and push a fix
        // without any hardware.
        val manager = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        // Location is enabled both globally and for the GPS provider before the fix is simulated,
        // so the fix comes from a provider that reports itself on.
        manager.setLocationEnabled(true)
        manager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        manager.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat
            longitude = lng
            // The fix is stamped with the current wall-clock and elapsed-realtime times, so it
            // reads as a current location and not as one from time zero.
            accuracy = 5f
            time = System.currentTimeMillis()
            elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos()
        })
    }

    /** What the user allowed before: notifications, and the device's location when [location]. */
    private fun allowed(location: Boolean) {
        // listOfNotNull drops the location permission when location is false, so in that case only
        // POST_NOTIFICATIONS is granted; the spread passes the list as the vararg that
        // grantPermissions takes.
        shadowOf(app).grantPermissions(*listOfNotNull(android.Manifest.permission.POST_NOTIFICATIONS,
            android.Manifest.permission.ACCESS_FINE_LOCATION.takeIf { location }).toTypedArray())
    }


    /** Carol's home, with today's visits downloaded. */
    private fun home() {
        // A client's name showing is what marks today's visits as downloaded, and callers rely on
        // that before they tap anything.
        startUnlocked(carol)
        waitForText("George Grant")
    }

    /** Opens today's visit of [client] from the home screen. */
    private fun openVisit(client: String, address: String) {
        home()
        // The client's name on the home list opens the visit, and the address is waited for
        // because it only shows once the visit's details are displayed.
        tapText(client)
        waitForText(address)
    }

    @Test
    fun c5HomeShowsTodaysVisits() {
        home()
        waitForText("Fiona Family")
        // This runs after two of the caregiver's own visits have appeared, so the list is loaded
        // and the missing name really was filtered out.
        assertFalse("Dan's visit is not Carol's", "Hannah Hill" in texts())
        waitUntil("the greeting") { title() == "Hello, Carol" }
    }

    @Test
    fun c5AHomeWithNoVisitsTodaySaysSo() {
        // A caregiver of a different organization with no visits today, signed in step by step
        // rather than through startUnlocked.
        start()
        signIn(User("CAREGIVER", "ben.bright@bright.test", "Bright#1"), organization = "bright")
        unlock()
        waitForText(text(R.string.landing_booking_list_empty_view_bold_text))
        // Both halves of the empty view are checked: the bold line is waited for, and the normal
        // line must then already be on screen.
        assertTrue(text(R.string.landing_booking_list_empty_view_normal_text) in texts())
    }

    @Test
    fun c8c9OpenAVisitWithItsDetails() {
        openVisit("George Grant", "305 Maple Avenue, Springfield, IL 62704")
        waitForText("Ring the bell twice.")
        waitForText("Play cards with George and make him a light dinner.")
    }

    @Test
    fun c12CheckInAtTheClient() {
        allowed(location = true)
        // The fix is placed at the client's coordinates, so the check-in is inside the fence and
        // no reason is asked.
        deviceAt(39.785, -89.67)
        openVisit("George Grant", "305 Maple Avenue, Springfield, IL 62704")
        tapText("Check in")
        waitForText(text(R.string.checkin_heading))
        val checkIn = visit("bk-5102").checkIn
        assertNotNull("the stand-in holds the check-in", checkIn)
        // The backend stores coords longitude first, so a fix at latitude 39.785 and longitude
        // -89.67 is expected as [-89.67, 39.785].
        assertEquals(listOf(-89.67, 39.785), checkIn!!["coords"])
    }

    /** The stand-in can't be reached while [block] runs (the device's connection is gone), then it is back. */
    private fun standInUnreachable(block: () -> Unit) {
        // The port is kept so that the backend restarts at the same address the app already talks
        // to.
        val port = backend.port
        backend.stop()
        // Stopping runs on a thread with this name, and the block only runs once no such thread
        // remains, so the server is fully down first.
        waitUntil("the stand-in gone") { Thread.getAllStackTraces().keys.none { it.name == "backend-stand-in-stop" } }
        block()
        // The backend comes back before any later polling, so the app's queued requests can reach
        // it.
        backend.start(port)
    }

    /** The app's sync notification, as the device shows it. */
    private fun syncNotificationShown() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        .any { it.extras.getString(android.app.Notification.EXTRA_TITLE) == app.getString(R.string.sync_pending_notification_title) }

    @Test
    fun c12c41CheckInFailingOnlineIsQueuedWithTheSyncNotification() {
        allowed(location = true)
        deviceAt(39.785, -89.67)
        home()
        // a visit given to Carol after the download, opened from its push
        val visits = backend.caregiverVisits()
        // The visit list is edited under the backend's data lock, so the server's request threads
        // never read it halfway through the change.
        synchronized(backend.data) {
            // The new visit has the signed-in caregiver's id (cg-1001, the same id used for tokens
            // and last locations) and starts in 5 minutes, so it is a visit of today that the app
            // has not yet downloaded.
            visits.visits += visits.Visit(mapOf("id" to "bk-5107", "caregiver" to "cg-1001", "client" to "cl-3002",
                "startsInMinutes" to 5, "minutes" to 60, "tasks" to emptyList<Any>()))
        }
        // Opening it from its push makes the app fetch this visit on its own, since the home list
        // was downloaded before it existed.
        tapPush("bid" to "bk-5107")
        waitForText("305 Maple Avenue, Springfield, IL 62704")
        // Check in is tapped while the backend is down, so the app shows its offline check-in page
        // instead of a result.
        standInUnreachable {
            tapText("Check in")
            waitForText(text(R.string.offline_mode_check_in_title))
        }
        // The sync notification is checked only after the backend has been restarted, so it must
        // still be there while the check-in waits in the queue.
        waitUntil("the sync notification") { syncNotificationShown() }
        networkBack()
        // Once the network is back, the queued check-in is sent and the notification must go away.
        waitUntil("the queued check-in") { visit("bk-5107").checkIn != null }
        waitUntil("the sync notification gone") { !syncNotificationShown() }
    }

    @Test
    fun c41ANewPushTokenReachesTheServer() {
        home()
        // The service is created through its lifecycle and given a new token directly, as Firebase
        // would do when it rotates one.
        Robolectric.setupService(VivMessagingService::class.java).onNewToken("push-token-2")
        // Tokens are kept per organization and caregiver id pair; orEmpty treats "none stored yet"
        // as not found, so the poll keeps waiting.
        waitUntil("the new token") { "push-token-2" in backend.data.deviceTokens["acme" to "cg-1001"].orEmpty() }
    }

    @Test
    fun c13CheckInFarFromTheClientAsksWhy() {
        allowed(location = true)
        // This fix lies away from the client's coordinates (39.785, -89.67 in the in-fence test),
        // so the app asks for a reason instead of checking in straight away.
        deviceAt(39.70, -89.50)
        openVisit("George Grant", "305 Maple Avenue, Springfield, IL 62704")
        tapText("Check in")
        waitForText(text(R.string.check_in_summary_reason_title))
        type(R.id.location_container_input, "The client is at her daughter's house")
        tap(R.id.reason_submit_button)
        waitUntil("the check-in") { visit("bk-5102").checkIn != null }
        // The typed reason is stored on the check-in as outOfFenceReason.
        assertEquals("The client is at her daughter's house", visit("bk-5102").checkIn!!["outOfFenceReason"])
    }

    @Test
    fun c12CheckInWithoutLocationPermissionShowsTheError() {
        // Only notifications are granted, so the app must ask for location and is refused.
        allowed(location = false)
        deviceAt(39.785, -89.67)
        openVisit("George Grant", "305 Maple Avenue, Springfield, IL 62704")
        // Each denial answers a permission request from the app: the first as the visit opens, the
        // second after Check in.
        answerPermissions(false)
        tapText("Check in")
        answerPermissions(false)
        waitForText(text(R.string.check_in_summary_error_title))
        tap(R.id.error_done_button)
        // the failed attempt is queued for the network, which comes back
        networkBack()
        // The failed check-in reaches the backend as an attempt, while checkIn itself stays null.
        waitUntil("the failed attempt") { visit("bk-5102").attempts.isNotEmpty() }
        assertEquals(null, visit("bk-5102").checkIn)
    }

    @Test
    fun c14RunningLate() {
        openVisit("George Grant", "305 Maple Avenue, Springfield, IL 62704")
        tap(R.id.booking_button_running_late)
        tapText(text(R.string.send_button_label))
        waitUntil("the notice") { visit("bk-5102").timeline.any { it["st"] == "caregiverLate" } }
        // single also proves that exactly one late notice was recorded; its cdata is a map, and
        // minsAway arrives as the string "5".
        assertEquals("5", visit("bk-5102").timeline.single { it["st"] == "caregiverLate" }["cdata"].let { (it as Map<*, *>)["minsAway"] })
        // The toast is polled, since it only appears after the backend has answered.
        waitUntil("the answer") { ShadowToast.getTextOfLatestToast() == text(R.string.text_update_success) }
    }

    /** Checks out of Fiona's visit, at her address, rating the day; the signing pages follow. */
    private fun checkOutOfFionasVisit() {
        allowed(location = true)
        // A fix at the client's coordinates keeps the check-out inside the fence, so the rating
        // page follows directly.
        deviceAt(39.798, -89.651)
        openVisit("Fiona Family", "12 Elm Street, Springfield, IL 62701")
        tapText("Check out")
        waitUntil("the rating") { find<RatingBar>(R.id.mood_rating_bar) != null }
        // The rating is set on the RatingBar itself rather than by touch; 4f is what later reaches
        // the backend as "4.0".
        find<RatingBar>(R.id.mood_rating_bar)!!.rating = 4f
        type(R.id.comments_box, "A calm morning")
        tapText(text(R.string.send_button_label))
    }

    /** Signs on the pad shown, as a finger draws a line across it. */
    private fun drawSignature() {
        val pad = page().findViewById<View>(R.id.signature_pad)
        // Every event shares t as its down time; the event times step forward from it, so the pad
        // sees a single continuous stroke.
        val t = SystemClock.uptimeMillis()
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20f, 20f, 0))
        // Twenty moves, each 10 ms apart, step x by 10 and y by 4: at i = 20 the finger is at
        // (220, 100), which is where the up event lifts.
        for (i in 1..20) pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 20f + i * 10, 20f + i * 4, 0))
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 220f, 100f, 0))
        // Lets the pad's handlers and any redraw run before the caller taps accept.
        settle()
    }

    @Test
    fun c15RateTheDayAndCheckOut() {
        checkOutOfFionasVisit()
        waitUntil("the check-out") { visit("bk-5101").checkOut != null }
        // Both values arrive as strings: the 4f rating as "4.0", together with the typed comment.
        assertEquals(mapOf("value" to "4.0", "comment" to "A calm morning"), visit("bk-5101").rating)
        // After the check-out, the app moves on to the signing pages.
        waitUntil("the signing pages") { top.javaClass.simpleName == "BookingSignatureActivity" }
    }

    @Test
    fun c15CheckOutShownBackFromTheContacts() {
        openVisit("Fiona Family", "12 Elm Street, Springfield, IL 62701")
        waitForText(text(R.string.checkout))
        // Leaving for the contacts and coming back is what tests that the visit's page rebuilds
        // its state on return.
        tap(R.id.booking_contacts_button)
        waitUntil("the contacts") { top.javaClass.simpleName == "ContactsActivity" }
        // Back on the visit, its details show it again, the check-out button too.
        pressBack()
        waitForText("12 Elm Street, Springfield, IL 62701")
        // The button text is polled until the details are redrawn; ?. lets the poll go on while
        // the view is still missing.
        waitUntil("the check-out button") { find<TextView>(R.id.booking_button_left)?.text?.toString() == text(R.string.checkout) }
    }

    /** The signing page shown (the pager resumes only its current page). */
    private fun page(): View = (top as FragmentActivity).supportFragmentManager.fragments.single { it.isResumed }.requireView()

    /** Taps a button of the signing page shown. */
    private fun tapOnPage(id: Int) {
        val button = page().findViewById<View>(id)
        // performClick would run a listener even on a hidden or disabled button, so this assertion
        // makes such a tap fail loudly; the resource entry name shows which button it was.
        assertTrue("${app.resources.getResourceEntryName(id)} is enabled", button.isShown && button.isEnabled)
        button.performClick()
        settle()
    }

    @Test
    fun c16SignAndSkipTheVisitsSignatures() {
        checkOutOfFionasVisit()
        waitUntil("the signing pages") { top.javaClass.simpleName == "BookingSignatureActivity" }
        // The first accept opens the signing itself; the signatures follow in order, the older
        // visit's first.
        tapOnPage(R.id.accept_btn)
        // Carol's signature of yesterday's visit with Fiona, then of this one
        drawSignature()
        tapOnPage(R.id.accept_btn)
        // The network comes back before the polls, so the signatures queued so far can reach the
        // backend.
        networkBack()
        waitUntil("Carol's signature of yesterday") { visit("bk-5103").signatures["CAREGIVER"]?.get("status") == "SIGNED" }
        // A signed entry must also carry a non-empty image of the drawn stroke.
        assertTrue((visit("bk-5103").signatures["CAREGIVER"]!!["image"] as String).isNotEmpty())
        drawSignature()
        tapOnPage(R.id.accept_btn)
        waitUntil("Carol's signature of today") { visit("bk-5101").signatures["CAREGIVER"]?.get("status") == "SIGNED" }
        // After the caregiver's two signatures, the client's signature page comes up; it is
        // skipped with sign later.
        tapOnPage(R.id.accept_btn)
        tapOnPage(R.id.sign_later_btn)
        // A skipped signature is recorded as SKIPPED, not left out.
        waitUntil("Fiona's, left for later") { visit("bk-5101").signatures["CLIENT"]?.get("status") == "SKIPPED" }
    }

    @Test
    fun c17SendATextUpdateAndAnEmptyOne() {
        openVisit("Fiona Family", "12 Elm Street, Springfield, IL 62701")
        tapText("Send an update")
        // Submitting with no text must set the field's error, and nothing is sent.
        tap(R.id.submit_photo_text_button)
        waitUntil("the field's error") { find<EditText>(R.id.text_update)?.error == "This field is required" }
        type(R.id.text_update, "Fiona enjoyed the garden.")
        tap(R.id.submit_photo_text_button)
        // Each timeline entry's cdata is read as a map, and the update is found by its notes.
        waitUntil("the update") { visit("bk-5101").timeline.any { (it["cdata"] as Map<*, *>)["notes"] == "Fiona enjoyed the garden." } }
    }

    @Test
    fun c17SendAPhotoUpdate() {
        openVisit("Fiona Family", "12 Elm Street, Springfield, IL 62701")
        tapText("Send an update")
        type(R.id.text_update, "Fiona in the garden.")
        tap(R.id.take_photo_button)
        // The camera intent the app launched is caught among otherApps, and single requires that
        // exactly one was launched.
        val camera = otherApps.single { it.action == android.provider.MediaStore.ACTION_IMAGE_CAPTURE }
        @Suppress("DEPRECATION")
        val output = camera.getParcelableExtra<Uri>(android.provider.MediaStore.EXTRA_OUTPUT)!!
        // The camera writes its picture (a JPEG) where the app asked.
        app.contentResolver.openOutputStream(output)!!.use {
            // Any small RGB image will do; a 40 by 30 JPEG is written through AWT's ImageIO, which
            // the class's NATIVE graphics mode allows.
            javax.imageio.ImageIO.write(java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", it)
        }
        // Returning RESULT_OK tells the app that its file now holds a picture.
        answerOtherApp(camera, android.app.Activity.RESULT_OK)
        tap(R.id.submit_photo_text_button)
        waitUntil("the photo update") { visit("bk-5101").timeline.any { it["st"] == "photoUpdate" } }
        val update = visit("bk-5101").timeline.single { it["st"] == "photoUpdate" }["cdata"] as Map<*, *>
        assertEquals("Fiona in the garden.", update["notes"])
        // The photo entry lists exactly one file, and its _800 variant carries the storage key k.
        val key = ((update["files"] as List<*>).single() as Map<*, *>)["_800"].let { (it as Map<*, *>)["k"] as String }
        // Stored files are keyed by a path ending in the key, and the bytes must be non-empty,
        // which shows the upload carried the picture.
        assertTrue("the file store holds the photo", backend.files().keys.any { it.endsWith("/$key") && backend.files()[it]!!.bytes.isNotEmpty() })
    }

    @Test
    fun c18VisitTimeline() {
        openVisit("Fiona Family", "12 Elm Street, Springfield, IL 62701")
        // The timeline lists both updates and state changes; a task entry in it opens that task's
        // details.
        tap(R.id.booking_timeline_layout)
        waitForText("Carol added an update")
        waitForText(text(R.string.booking_state_checked_in))
        tapText("Morning medication reminder")
        waitUntil("the task's details") { top.javaClass.simpleName == "TaskDetailsActivity" }
        waitForText("Reminded at 9 am")
    }

    @Test
    fun c19SubmitTasks() {
        openVisit("Fiona Family", "12 Elm Street, Springfield, IL 62701")
        tapText(text(R.string.fragment_booking_tasks))
        // The tab reads the visit and its tasks again as it opens: ready once both reads are done.
        waitUntil("the tasks read again") { find<View>(R.id.booking_details_progress_bar) == null && find<View>(R.id.loading_indicator) == null }
        waitForText("Blood pressure")
        type(R.id.text_field, "120")
        // The counter shows one typed value as ready, with five tasks still remaining.
        waitForText("1 tasks ready, 5 remaining")
        tap(R.id.submit_button)
        networkBack()
        // Polling on isSubmitted shows that the submit reached the backend; completedValue keeps
        // the typed text.
        waitUntil("the task") { visit("bk-5101").tasks.first { it["id"] == "tk-7102" }["isSubmitted"] == true }
        assertEquals("120", visit("bk-5101").tasks.first { it["id"] == "tk-7102" }["completedValue"])
    }

    @Test
    fun c3AnnouncementsAreAnswered() {
        // A caregiver with two unanswered announcements, signed in with the email, password and
        // code from the olivia fixture.
        startUnlocked(User("CAREGIVER", olivia.email, olivia.password, olivia.code))
        waitForText("Holiday schedule")
        // The answers are recorded by type: Later becomes DISMISSED, OK becomes COMPLETED.
        tapText("Later")
        waitForText("Flu shots")
        tapText("OK")
        val answers = backend.caregiverVisits().broadcastAnswers
        waitUntil("the answers") { answers.size == 2 }
        // Answers are keyed by the announcement id and the caregiver id.
        assertEquals("DISMISSED", answers["bc-8001" to "cg-4002"]!!["type"])
        assertEquals("COMPLETED", answers["bc-8002" to "cg-4002"]!!["type"])
    }

    @Test
    fun c6VisitsWithIncompleteTasks() {
        home()
        // The banner counts visits with unfinished tasks, and View opens their list.
        waitForText("1 visit has incomplete tasks")
        tapText("View")
        waitUntil("the list") { top.javaClass.simpleName == "IncompleteTasksBookingListActivity" }
        tapText("Fiona Family")
        waitUntil("the visit") { top is com.selsano.client.ui.booking.BookingActivity }
        waitForText("12 Elm Street, Springfield, IL 62701")
    }

    @Test
    fun c7DownloadedSignaturesShowOffline() {
        openVisit("Fiona Family", "12 Elm Street, Springfield, IL 62701")
        // Fiona's two of this visit and Carol's of yesterday's visit with her, counted as the visit opens: one opened
        // before the signatures downloaded on unlocking are stored counts fewer, and is opened again, as a user would.
        waitUntil("Signatures needed: 3") {
            val shown = find<TextView>(R.id.booking_button_signatures)?.text?.toString()
            // Any other "Signatures needed" count leads to back and a reopen, and the lambda
            // returns false so that waitUntil polls again; while the label is not yet shown
            // (null), the poll just waits.
            if (shown != null && shown.startsWith("Signatures needed: ") && shown != "Signatures needed: 3") {
                pressBack()
                tapText("Fiona Family")
            }
            shown == "Signatures needed: 3"
        }
    }

    @Test
    fun c10DirectionsToTheClient() {
        // A maps activity is registered to accept geo VIEW intents, so the app's navigate intent
        // resolves to it and is recorded rather than dropped.
        val maps = ComponentName("com.google.android.apps.maps", "com.google.android.apps.maps.MapsActivity")
        shadowOf(app.packageManager).addActivityIfNotPresent(maps)
        shadowOf(app.packageManager).addIntentFilterForActivity(maps, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("geo")
        })
        openVisit("George Grant", "305 Maple Avenue, Springfield, IL 62704")
        tap(R.id.booking_navigate_button)
        val intent = otherApps.single { it.`package` == "com.google.android.apps.maps" }
        // The intent's data must carry the visit's coordinates; the data string also serves as the
        // failure message.
        assertTrue(intent.dataString!!, intent.dataString!!.contains("39.785") && intent.dataString!!.contains("-89.67"))
    }

    @Test
    fun c11VisitContacts() {
        openVisit("Fiona Family", "12 Elm Street, Springfield, IL 62701")
        tap(R.id.booking_contacts_button)
        tapText("Dr. Moore")
        // The dial URI comes percent-encoded, and decoding restores the spaces so it can be
        // compared as typed.
        assertEquals("tel:+1 555 0900", otherApps.last { it.action == Intent.ACTION_DIAL }.dataString?.let { Uri.decode(it) })
    }

    @Test
    fun c20AnswerTheReportQuestions() {
        openVisit("Fiona Family", "12 Elm Street, Springfield, IL 62701")
        tapText(text(R.string.fragment_booking_tasks))
        tapText("Daily report")
        waitForText("Did Fiona take a walk?")
        // Yes is stored as its option id, op-5, and the typed text goes to the second subtask.
        tapText("Yes")
        type(R.id.text_field, "She waved to the neighbours.")
        // Pressing back leaves the report, and the answers are then expected at the backend.
        pressBack()
        networkBack()
        // A lambda rather than a value, so each poll reads the subtasks again.
        val walk = { (visit("bk-5101").tasks.first { it["id"] == "tk-7105" }["subTasks"] as List<*>).map { it as Map<*, *> } }
        waitUntil("the report's answers") { walk()[0]["completedValue"] == "op-5" && walk()[1]["completedValue"] == "She waved to the neighbours." }
    }

    @Test
    fun c21VisitMedicationsTab() {
        openVisit("Fiona Family", "12 Elm Street, Springfield, IL 62701")
        tapText(text(R.string.fragment_booking_medications))
        // Fiona's scheduled medications; which dose comes first follows the time of day
        waitUntil("the visit's medications") { texts().any { it.startsWith("Lisinopril") || it.startsWith("Metformin") } }
    }

    @Test
    fun c1DrawerHeaderItemsAndGating() {
        startUnlocked(carol)
        // The header shows the caregiver's full name once the profile has loaded.
        waitUntil("the header") { top.findViewById<android.widget.TextView>(R.id.nav_drawer_header_caregiver_name)?.text == "Carol Giver" }
        val menu = top.findViewById<com.google.android.material.navigation.NavigationView>(R.id.nav_host_drawer).menu
        // The item exists in the menu but is hidden for an organization without that feature.
        assertFalse("availability is not among the organization's features", menu.findItem(R.id.nav_availability).isVisible)
        tapMenuItem(R.id.nav_visits)
        // Shown fragments are matched by the end of their class names.
        waitUntil("the calendar") { shownFragments().any { it.endsWith(".VisitCalendarFragment") } }
        tapMenuItem(R.id.nav_expenses)
        waitUntil("the expenses") { shownFragments().any { it.endsWith(".ExpensesFragment") } }
        tapMenuItem(R.id.nav_home)
        waitForText("George Grant")
    }

    /** A push arrives as Firebase hands it to the app's service, and the user taps its notification. */
    private fun tapPush(vararg data: Pair<String, String>) {
        // The service is created through Robolectric, as the system would create it, and the
        // message goes through onMessageReceived.
        val service = Robolectric.setupService(VivMessagingService::class.java)
        service.onMessageReceived(RemoteMessage.Builder("app@fcm.googleapis.com").setData(data.toMap()).build())
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The last posted notification is taken to be this push's notification.
        val notification = shadowOf(manager).allNotifications.last()
        // Sending its contentIntent acts as the user's tap, and settle lets the opened activity
        // come up.
        notification.contentIntent.send()
        settle()
    }

    @Test
    fun c4APushOpensItsVisit() {
        home()
        // A push with bid opens that visit's page.
        tapPush("bid" to "bk-5102")
        waitUntil("the visit") { top is com.selsano.client.ui.booking.BookingActivity }
        waitForText("305 Maple Avenue, Springfield, IL 62704")
    }

    @Test
    fun c4ADeepLinkPushOpensItsRoom() {
        home()
        // A url push opens the message room named in its path.
        tapPush("url" to "viv-app://com.lanvalio.features.messages/room/mr-3001?title=Fiona")
        waitForText("Mum has a doctor's visit on Friday at ten.")
    }

    @Test
    fun c2OnUnlockThePermissionsAndTheLastLocation() {
        // No permissions are granted in advance, so unlocking leads the app to request them.
        deviceAt(39.8012, -89.6621)
        home()
        // The first request is answered; the location request is then waited for by its permission
        // names and granted.
        answerPermissions(true)
        waitUntil("the location request") { otherApps.last().getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)?.contains(android.Manifest.permission.ACCESS_FINE_LOCATION) == true }
        answerPermissions(true)
        waitUntil("the last location") { backend.caregiverVisits().lastKnownLocations["cg-1001"] != null }
        // Stored longitude first, as with check-ins; the numbers are converted to Double, since
        // the stored type may be another Number.
        assertEquals(listOf(-89.6621, 39.8012), backend.caregiverVisits().lastKnownLocations["cg-1001"]!!.map { (it as Number).toDouble() })
    }

    @Test
    fun c41ATrackingPushSendsTheLocationsAndTheGeofenceEvent() {
        allowed(location = true)
        home()
        // The push carries the booking's coordinates and a stop time two hours ahead, so tracking
        // is still running when the fix arrives.
        Robolectric.setupService(VivMessagingService::class.java).onMessageReceived(RemoteMessage.Builder("app@fcm.googleapis.com").setData(mapOf(
            "bid" to "bk-5102", "type" to "startTrackingForBooking", "bookingLat" to "39.785", "bookingLng" to "-89.67",
            "stopTrackingDateTime" to java.time.OffsetDateTime.now().plusHours(2).toString())).build())
        // The fix is placed at the booking's coordinates after tracking starts, so it is sent as a
        // tracked location and also triggers the geofence event for bk-5102.
        deviceAt(39.785, -89.67)
        waitUntil("the tracked location") { backend.caregiverVisits().locations.isNotEmpty() }
        waitUntil("the geofence event") { backend.caregiverVisits().geofenceEvents.any { it["visit"] == "bk-5102" } }
    }
}
