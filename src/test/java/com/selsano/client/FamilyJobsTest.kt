package com.selsano.client

import android.graphics.drawable.BitmapDrawable
import android.view.MotionEvent
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import com.selsano.client.mpluscare.R
import com.lanvalio.features.shared.ui.activity.ImageViewerActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The family side: agenda and calendar, visit details, photo viewer, payment portal, tabs. Android's own
 * graphics decode the photos that the file store answers.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FamilyJobsTest : AppStart() {

    private fun openAgenda() {
        startUnlocked(frank)
        waitForText("Personal care")
    }

    @Test
    fun f1AgendaListAndCalendar() {
        openAgenda()
        assertFalse("another client's visit", "Medication check" in texts())
        val today = find<android.widget.TextView>(R.id.current_date)!!.text.toString()
        // The list paged down to its end loads the next month; tapping next loads it too, but not in a month's last
        // days, whose visits already show in the next month's first week.
        val agenda = find<View>(R.id.agenda)!!
        val t = android.os.SystemClock.uptimeMillis()
        val moves = (0..8).map { MotionEvent.ACTION_MOVE to 1_000f - it * 250 }
        (listOf(MotionEvent.ACTION_DOWN to 1_000f) + moves + (MotionEvent.ACTION_UP to -1_000f))
            .forEachIndexed { i, (action, y) -> agenda.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 300L, action, 100f, y, 0)) }
        tap(R.id.expand)
        tap(R.id.next)
        // The next month's visit (the 10th) is loaded: the calendar marks its day, and tapping the day shows it.
        val days = ArrayList<View>()
        waitUntil("the 10th marked") {
            days.clear()
            find<View>(R.id.calendar)!!.findViewsWithText(days, "10", View.FIND_VIEWS_WITH_TEXT)
            // None while the calendar turns to the next month.
            (days.singleOrNull()?.parent as View?)?.findViewById<android.widget.ImageView>(R.id.indicators)?.drawable != null
        }
        tapText("10")
        waitForText("Doctor's visit escort")
        tap(R.id.current_date)
        waitUntil("today again") { find<android.widget.TextView>(R.id.current_date)!!.text.toString() == today }
    }

    @Test
    fun f2VisitDetails() {
        openAgenda()
        tapText("Personal care")
        waitForText("Morning walk")
        assertTrue(texts().containsAll(listOf("Lunch report", "Fiona in the garden")))
    }

    @Test
    fun f2ReportInPlainTextStillShowsTheDetails() {
        openAgenda()
        tapText("Companionship")
        waitForText("Afternoon report")
        assertTrue("Card games" in texts())
    }

    @Test
    fun f3PhotoViewer() {
        openAgenda()
        tapText("Personal care")
        tapText("Fiona in the garden")
        assertTrue(top is ImageViewerActivity)
        assertTrue(top.intent.getStringExtra("URL_KEY")!!.startsWith(backend.url + "acme-stand-in/family/fb-7001/garden.png?"))
        // The photo that the file store holds: the seed's green placeholder, 160 by 120.
        waitUntil("the photo") {
            val photo = (find<ImageView>(R.id.image)?.drawable as? BitmapDrawable)?.bitmap
            photo != null && photo.width == 160 && photo.height == 120 && photo.getPixel(80, 60) == 0xFF4CAF50.toInt()
        }
    }

    @Test
    fun f4PaymentPortal() {
        startUnlocked(frank)
        tapMenuItem(R.id.fragment_family_payment_web)
        val webView = find<WebView>(R.id.payment_webview)!!
        val portal = backend.url + "family/invoices"
        assertEquals(portal, shadowOf(webView).lastLoadedUrl)
        // The web view sends the session's cookies with the page; the portal lists Fiona's invoices.
        val cookies = CookieManager.getInstance().getCookie(portal)
        val page = OkHttpClient().newCall(Request.Builder().url(portal).header("Cookie", cookies).build()).execute().use { it.body!!.string() }
        assertTrue(page, "Invoice 2024-031" in page && "Invoice 2024-032" !in page)
        shadowOf(webView).webViewClient.onPageFinished(webView, portal)
        assertEquals(View.GONE, top.findViewById<View>(R.id.payment_webview_progress_bar).visibility)
    }

    @Test
    fun f6SettingsTabIsATopLevelTab() {
        startUnlocked(frank)
        tapMenuItem(R.id.settings_graph)
        waitUntil("the settings") { shownFragments().any { it.endsWith(".SettingsFragment") } }
        assertNull(top.findViewById<Toolbar>(R.id.toolbar).navigationIcon)
    }
}
