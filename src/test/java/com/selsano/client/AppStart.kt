package com.selsano.client

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.AdapterView
import android.widget.Checkable
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.BackendData
import backend.BackendServer
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.navigation.NavigationView
import com.google.android.material.textfield.TextInputLayout
import com.lanvalio.core.data.RoomWrapper
import com.lanvalio.core.network.api.auth.LoginApi
import com.lanvalio.core.preferences.di.SharedPreferencesProvider
import com.lanvalio.core.preferences.features.auth.AuthPreferences
import com.lanvalio.core.preferences.features.config.AppConfigPreferences
import com.lanvalio.core.preferences.features.db.RoomPreferences
import com.lanvalio.core.preferences.features.organization.OrganizationPreferences
import com.lanvalio.core.security.SecurityActivity
import com.lanvalio.office.model.dto.centralschedule.CentralScheduleListUiDto
import com.lanvalio.office.ui.centralschedule.CentralScheduleVisitsAdapter
import com.selsano.client.mpluscare.R
import com.selsano.client.realm.RealmWrapper
import com.selsano.core.model.dto.auth.UserCredentials
import com.selsano.core.model.json.getMoshi
import java.io.File
import java.time.Duration
import java.time.LocalDate
import kotlin.math.abs
import kotlin.math.sign
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The base of every job test: the app's start as Android runs it, against the backend stand-in.
 *
 * Each test is a new process ([AppTestRunner]): what the app and its libraries keep per process is
 * set back, the stand-in ([backend]) is started afresh with stubs/backend-seed.json, the
 * `localHostAddress` setting and the app's local-server switch point the app at it, the manifest's
 * providers and VivApplication start, activities must be declared in the manifest, and
 * java.io.tmpdir is the app's cache directory. A job test class is named `*JobsTest` and runs in a
 * JVM of its own, many tests in it (pom.xml, execution `app-start`).
 *
 * Start and sign-in:
 * - [start]: the launcher (VivActivity), following each activity started, until it has routed.
 * - [signIn] (after [start]): organization, e-mail and password, two-factor code, account picker
 *   (the text of the account to tap), typed and tapped on the screens; [useOrganizationServer]
 *   points the setting at `<organization>.localhost`, the stand-in as that organization.
 * - [signedInAs] (before [start]): what a sign-in stores, as the stand-in answers it.
 * - [unlock]: the PIN typed on the PIN screen's pad (created and confirmed when none is set, the
 *   biometrics offer skipped; verified otherwise); [typePin] types digits only.
 *   [startUnlocked] = [signedInAs] + [start] + [unlock], returns the role's screen.
 * - [carol] (caregiver), [frank] (family), [olivia] (office, two-factor code; also a caregiver
 *   account): the seed's users.
 *
 * The screen, as a user sees it:
 * - [top]: the activity on top, [activities] all of them, bottom first, [otherApps] intents that the
 *   device's own apps take (permission requests, dialer, browser, maps, camera, documents, settings:
 *   AppTestRunner declares them); [answerOtherApp] returns one's result, [answerPermissions].
 *   A started activity is created on top as Android does (the one below paused, stopped, its state
 *   saved); one that finishes is destroyed and its result goes to the one that started it;
 *   CLEAR_TASK and CLEAR_TOP are followed.
 * - [texts]: the visible texts (and hints, field errors) of the top activity and its windows
 *   (dialogs, bottom sheets), [title] its app bar's title, [shownFragments], [find] a shown view by id.
 * - [tap] a view by id, [tapText] the view showing a text (a dialog's button, a row; lists are
 *   scrolled to it), [type] into an EditText or a TextInputLayout, [tapMenuItem] a drawer (opened
 *   first), bottom-nav, toolbar or options menu item, [pressBack] (the topmost dialog first),
 *   [sendToBackground] / [bringToForeground]. Each waits (5 s at most) for its view to show, acts
 *   only on what is shown and enabled, then [settle]s (idles the main looper, follows activities).
 * - [waitUntil] a condition holds, idling the main looper (its clock runs with real time) while the
 *   app's coroutines call the stand-in on real threads; [waitForText]. Never sleep in a test.
 * - [backend]: the stand-in, to check what it holds (`backend.data`).
 */
@RunWith(AppTestRunner::class)
@Config(application = VivApplication::class)
abstract class AppStart {

    /** A user of the seed, with the role of the account a stored sign-in takes. */
    data class User(val role: String, val email: String, val password: String, val code: String? = null) {
        val credentials get() = UserCredentials(email, password, code)
    }

    companion object {
        val carol = User("CAREGIVER", "carol.giver@acme.test", "Caregiver#1")
        val frank = User("FAMILY", "frank.family@acme.test", "Family#1")
        val olivia = User("OFFICE", "olivia.office@acme.test", "Office#1", "246810")

        /** The backend stand-in of the running test. */
        lateinit var backend: BackendServer
            private set

        internal fun startBackend() {
            backend = BackendServer(BackendData.load(File("stubs/backend-seed.json"))).start()
            System.setProperty("localHostAddress", backend.url.removeSuffix("/"))
            System.setProperty("s3Endpoint", backend.url.removeSuffix("/"))
        }

        internal fun stopBackend() {
            if (::backend.isInitialized) backend.stop()
        }
    }

    protected val app: Application get() = ApplicationProvider.getApplicationContext()

    private fun fail(message: String): Nothing = throw AssertionError(message)

    private class Screen(val controller: ActivityController<out Activity>, val caller: Activity?, val intent: Intent) {
        val activity: Activity get() = controller.get()
        var resumed = true
    }

    private val stack = mutableListOf<Screen>()

    /** The activities, bottom first. */
    protected val activities: List<Activity> get() = stack.map { it.activity }

    /** The activity on top. */
    protected val top: Activity get() = stack.lastOrNull()?.activity ?: throw AssertionError("No activity is started")

    /** Intents started for other apps (no activity of this app takes them). */
    protected val otherApps = mutableListOf<Intent>()
    private val otherAppCallers = HashMap<Intent, Activity>()

    /** The other app started with [intent] returns, with its result, to the activity that started it. */
    protected fun answerOtherApp(intent: Intent, resultCode: Int, data: Intent? = null) {
        otherApps.remove(intent)
        shadowOf(otherAppCallers.remove(intent) ?: fail("No activity waits for $intent")).receiveResult(intent, resultCode, data)
        settle()
    }

    /** The device's permission dialog answers the app's last permission request, as the user taps. */
    protected fun answerPermissions(grant: Boolean) {
        val request = otherApps.last { it.action == PackageManager.ACTION_REQUEST_PERMISSIONS }
        val names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!
        if (grant) shadowOf(app).grantPermissions(*names)
        val results = IntArray(names.size) { if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
        answerOtherApp(request, Activity.RESULT_OK, Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results))
    }

    /** Starts the launcher and follows the activities it starts, until its routing is done. */
    protected fun start(): Activity {
        open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        waitUntil("the launcher to route") { stack.none { it.activity.javaClass.name == "com.selsano.client.ui.VivActivity" } }
        return top
    }

    /** Idles the main looper and follows the activities started and finished, until nothing changes. */
    protected fun settle() {
        do {
            shadowOf(Looper.getMainLooper()).idle()
            NewProcess.crash?.let { throw AssertionError("The app crashed", it) }
        } while (follow())
    }

    /** Waits (at most [timeoutMs]) until [condition] holds, idling the main looper as time goes. */
    protected fun waitUntil(what: String = "the condition", timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (true) {
            settle()
            if (condition()) return
            if (System.currentTimeMillis() > deadline) {
                fail("Waited for $what; on ${stack.lastOrNull()?.activity?.javaClass?.simpleName} ${shownFragments().map { it.substringAfterLast('.') }} showing ${texts()}")
            }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        }
    }

    protected fun waitForText(text: String, timeoutMs: Long = 10_000) = waitUntil("\"$text\"", timeoutMs) { text in texts() }

    /** Waits for [text], then taps it. */
    protected fun tapWhenShown(text: String) {
        waitForText(text)
        tapText(text)
    }

    /** The app's string [id]. */
    protected fun text(id: Int): String = app.getString(id)

    /**
     * Moves the office's central schedule from the day [from] by [days] (back when negative), a tap a day, each once the
     * list starts on the day before it: the header shows a new day before the list leaves the last day's rows. Today's
     * list starts at the time of day, maybe on a later day.
     */
    protected fun scheduleMove(from: LocalDate, days: Int) {
        fun loaded() = find<View>(R.id.top_loading_indicator) == null
        fun lists(day: LocalDate) = loaded() &&
            (find<RecyclerView>(R.id.visits)?.adapter as? CentralScheduleVisitsAdapter)?.currentList
                ?.filterIsInstance<CentralScheduleListUiDto.VisitCard>()?.firstOrNull()?.zonedScheduledStartDateTime?.toLocalDate() == day
        waitUntil("the schedule of $from") { lists(from) || from == LocalDate.now() && loaded() }
        var day = from
        repeat(abs(days)) {
            tap(if (days > 0) R.id.next_day else R.id.previous_day)
            day = day.plusDays(days.sign.toLong())
            waitUntil("the schedule of $day") { lists(day) }
        }
    }

    private fun follow(): Boolean {
        var changed = false
        while (true) {
            open(shadowOf(app).nextStartedActivity ?: break)
            changed = true
        }
        for (screen in stack.toList()) {
            if (screen.activity.isFinishing) {
                close(screen)
                changed = true
            }
        }
        return changed
    }

    private fun open(intent: Intent) {
        val component = intent.component ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo
            ?.let { ComponentName(it.packageName, it.name) }
        if (component == null || component.packageName != app.packageName) {
            otherApps += intent
            stack.lastOrNull()?.let { otherAppCallers[intent] = it.activity }
            return
        }
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
            stack.toList().forEach { close(it, finishing = true) }
        } else if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0) {
            val index = stack.indexOfLast { it.activity.javaClass.name == component.className }
            if (index >= 0) stack.drop(index).reversed().forEach { close(it, finishing = true) }
        }
        val caller = stack.lastOrNull()
        caller?.let { if (it.resumed) it.controller.pause() }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(component.className) as Class<Activity>
        val controller = Robolectric.buildActivity(type, Intent(intent).setComponent(component)).setup()
        caller?.let {
            if (it.resumed) it.controller.stop().saveInstanceState(Bundle())
            it.resumed = false
        }
        stack += Screen(controller, caller?.activity, intent)
    }

    private fun close(screen: Screen, finishing: Boolean = false) {
        if (finishing) screen.activity.finish()
        val wasTop = stack.last() === screen
        stack.remove(screen)
        if (screen.resumed) screen.controller.pause()
        val next = stack.lastOrNull()?.takeIf { wasTop && !it.resumed }
        next?.controller?.restart()
        val caller = screen.caller?.takeIf { c -> !c.isFinishing && stack.any { it.activity === c } }
        if (caller != null) {
            val shadow = shadowOf(screen.activity)
            shadowOf(caller).receiveResult(screen.intent, shadow.resultCode, shadow.resultIntent)
        }
        next?.let {
            it.controller.resume()
            it.resumed = true
        }
        if (screen.resumed) screen.controller.stop()
        screen.controller.destroy()
    }

    /** The root views of the top activity's windows, itself first, the topmost last. */
    private fun windows(): List<View> {
        val decor = top.window.decorView
        @Suppress("UNCHECKED_CAST")
        val views = WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }
            .get(WindowManagerGlobal.getInstance()) as List<View>
        val index = views.indexOf(decor)
        if (index < 0) return listOf(decor)
        return listOf(decor) + views.drop(index + 1).filter { it.isShown }
    }

    private fun walk(root: View, visit: (View) -> Unit) {
        if (root.isShown) walkAll(root) { if (it.isShown) visit(it) }
    }

    private fun walkAll(root: View, visit: (View) -> Unit) {
        visit(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) walkAll(root.getChildAt(i), visit)
    }

    /** The shown views matching [test], of the topmost window first. */
    private fun shownViews(test: (View) -> Boolean): List<View> =
        windows().reversed().flatMap { window -> mutableListOf<View>().also { found -> walk(window) { if (test(it)) found += it } } }

    /** The view shown with this id, in the topmost window that has one; null if none is shown. */
    protected fun <T : View> find(id: Int): T? {
        @Suppress("UNCHECKED_CAST")
        return shownViews { it.id == id }.firstOrNull() as T?
    }

    /** Waits until [search] finds a view that is shown (a user waits for it too). */
    private fun <T : View> await(what: String, search: () -> T?): T {
        var view: T? = null
        waitUntil("$what to show", 5_000) { search().also { view = it } != null }
        return view!!
    }

    private fun name(id: Int) = app.resources.getResourceEntryName(id)

    private fun click(view: View, what: String) {
        if (!view.isEnabled) fail("$what is disabled")
        // A row of a list that takes item clicks (a popup menu's): the list reports the click.
        (view.parent as? AdapterView<*>)?.let { list ->
            val position = list.getPositionForView(view)
            if (list.performItemClick(view, position, list.getItemIdAtPosition(position))) return settle()
        }
        if (!view.performClick() && view !is Checkable) fail("$what does nothing when tapped")
        settle()
    }

    /** Taps the view shown with this id (lists are scrolled to it). */
    protected fun tap(id: Int) = click(awaitScrolled(id), name(id))

    /**
     * The view with this id; not shown within half a second, the lists are scrolled to bring it into
     * view (a list lays out only the rows it shows).
     */
    private fun awaitScrolled(id: Int): View {
        val since = System.currentTimeMillis()
        return await(name(id)) { find<View>(id) ?: null.also { if (System.currentTimeMillis() - since > 500) scrollLists() } }
    }

    /**
     * Taps the view showing this text, or the nearest tappable view holding it (a row, a card),
     * scrolling the lists down (then back to their top) to bring it into view.
     */
    protected fun tapText(text: String) {
        val view = await("\"$text\" to tap") {
            shownViews { it is TextView && it.text?.toString() == text }.firstNotNullOfOrNull { shown ->
                generateSequence(shown) { it.parent as? View }.firstOrNull { it.isClickable || it.parent is AdapterView<*> }
            } ?: null.also { scrollLists() }
        }
        click(view, "\"$text\"")
    }

    private fun scrollLists() {
        for (list in shownViews { it is RecyclerView || it is ScrollView || it is NestedScrollView }) {
            if (list.canScrollVertically(1)) list.scrollBy(0, list.height.coerceAtLeast(1))
            else if (list is RecyclerView) list.scrollToPosition(0) else list.scrollTo(0, 0)
        }
    }

    /** Types [text] into the field with this id: an EditText, or a TextInputLayout's editText. */
    protected fun type(id: Int, text: String) {
        val view = awaitScrolled(id)
        val field = (view as? TextInputLayout)?.editText ?: view as? EditText ?: fail("${name(id)} is no text field")
        if (!field.isEnabled) fail("${name(id)} is disabled")
        field.requestFocus()
        field.setText(text)
        settle()
    }

    /**
     * Taps the item with this id of the drawer (opening it first), a bottom navigation, a toolbar
     * or the options menu.
     */
    protected fun tapMenuItem(id: Int) {
        settle()
        val name = name(id)
        val bars = windows().reversed().flatMap { window ->
            mutableListOf<View>().also { found -> walkAll(window) { if (it is NavigationView || it is NavigationBarView || it is Toolbar) found += it } }
        }
        for (view in bars) {
            val drawer = view.parent as? DrawerLayout
            if (!view.isShown && !(view is NavigationView && drawer != null && drawer.isShown)) continue
            val menu = when (view) {
                is NavigationView -> view.menu
                is NavigationBarView -> view.menu
                else -> (view as Toolbar).menu
            }
            val item = menu.findItem(id) ?: continue
            if (!item.isVisible) fail("Menu item $name is hidden")
            if (!item.isEnabled) fail("Menu item $name is disabled")
            if (view is NavigationView && drawer != null && !drawer.isDrawerOpen(view)) {
                drawer.openDrawer(view, false)
                settle()
            }
            if (view is NavigationBarView) view.findViewById<View>(id).performClick() else menu.performIdentifierAction(id, 0)
            // The drawer closes as it animates.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            settle()
            return
        }
        if (!shadowOf(top).clickMenuItem(id)) fail("No menu item $name is shown")
        settle()
    }

    /** The user leaves the app (Home): the top activity stops and the process goes to the background. */
    protected fun sendToBackground() {
        val screen = stack.last()
        screen.controller.pause().stop().saveInstanceState(Bundle())
        screen.resumed = false
        // The process lifecycle reports the background a moment after the last activity stops.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        settle()
    }

    /** The user comes back to the app: the top activity starts and resumes again. */
    protected fun bringToForeground() {
        val screen = stack.last()
        screen.controller.restart().resume()
        screen.resumed = true
        settle()
    }

    /** Back: the topmost dialog (or sheet) takes it, else the top activity. */
    protected fun pressBack() {
        val window = windows().last()
        if (window !== top.window.decorView) {
            window.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            window.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        } else {
            (top as? FragmentActivity)?.onBackPressedDispatcher?.onBackPressed() ?: top.onBackPressed()
        }
        settle()
    }

    /** The title that the top activity's app bar shows. */
    protected fun title(): String? = (top as? androidx.appcompat.app.AppCompatActivity)?.supportActionBar?.title?.toString()

    /** The visible texts of the top activity and its windows (a field's hint where it is empty). */
    protected fun texts(): List<String> =
        if (stack.isEmpty()) emptyList() else windows().flatMap { window -> mutableListOf<String>().also { walkTexts(window, it) } }

    private fun walkTexts(root: View, texts: MutableList<String>) = walk(root) { view ->
        if (view is TextView) {
            (view.text?.takeIf { it.isNotBlank() } ?: view.hint?.takeIf { it.isNotBlank() })?.let { texts += it.toString() }
        }
        // A text field's hint moves to its TextInputLayout, which draws it.
        if (view is TextInputLayout && view.editText?.text.isNullOrBlank() && view.editText?.hint.isNullOrBlank()) {
            view.hint?.takeIf { it.isNotBlank() }?.let { texts += it.toString() }
        }
    }

    /** Signs in through the screens from the organization screen, up to the role's screen. */
    protected fun signIn(user: User, organization: String = "acme", account: String? = null) {
        waitUntil("the organization screen") { find<View>(R.id.organization_text) != null }
        useOrganizationServer(organization)
        type(R.id.organization_text, organization)
        tap(R.id.confirm_button)
        waitUntil("the login screen") { find<View>(R.id.emailField) != null }
        type(R.id.emailField, user.email)
        type(R.id.passwordField, user.password)
        tap(R.id.login_button)
        if (user.code != null) {
            waitUntil("the two-factor screen") { find<View>(R.id.two_factor_auth_field) != null }
            type(R.id.two_factor_auth_field, user.code)
        }
        if (account != null) {
            waitUntil("the account picker") { account in texts() }
            tapText(account)
        }
        waitUntil("the sign-in to end") {
            stack.none { it.activity.javaClass.simpleName in setOf("AuthActivity", "VivActivity") }
        }
    }

    /**
     * Points the local-server setting at the organization's server on this machine
     * (`<organization>.localhost`), as its name finds it ("acme-support" is acme's); the app reads
     * the setting when it makes its network services (the organization check makes its own).
     */
    protected fun useOrganizationServer(organization: String) {
        System.setProperty("localHostAddress", "http://${organization.removeSuffix("-support")}.localhost:${backend.port}")
    }

    /** Types the PIN on the PIN screen's pad: created and confirmed if none is set, else verified. */
    protected fun unlock(pin: String = "2468") {
        waitUntil("the PIN screen") { top is SecurityActivity && find<View>(R.id.buttons_container) != null }
        val creating = shownFragments().any { it.endsWith(".CreatePinFragment") }
        typePin(pin)
        if (creating) {
            waitUntil("the PIN confirmation") { shownFragments().any { it.endsWith(".ConfirmPinFragment") } }
            typePin(pin)
        }
        waitUntil("the unlock") { top !is SecurityActivity || shownFragments().any { it.endsWith(".BiometricsFragment") } }
        if (top is SecurityActivity) {
            tap(R.id.skip)
            waitUntil("the unlock") { top !is SecurityActivity }
        }
    }

    /** Taps the PIN's digits on the pad shown. */
    protected fun typePin(pin: String) {
        for (digit in pin) {
            val pad = await("the PIN pad") { find<ViewGroup>(R.id.buttons_container) }
            val button = (0 until pad.childCount).map { pad.getChildAt(it) }
                .firstOrNull { it is TextView && it.text.toString() == "$digit" && it.isShown } ?: fail("The pad has no $digit")
            click(button, "PIN digit $digit")
        }
    }

    /** Starts signed in as [user] (as a sign-in stores it), unlocked by the PIN pad; the role's screen. */
    protected fun startUnlocked(user: User, pin: String = "2468"): Activity {
        signedInAs(user)
        start()
        unlock(pin)
        return top
    }

    protected fun signedInAs(user: User) = signedInAs(user.role, user.credentials)

    /**
     * Stores what a sign-in stores: the organization, the account's configuration and token, as
     * the backend answers them, in the app's encrypted preferences, and the databases' keys.
     */
    protected fun signedInAs(role: String, credentials: UserCredentials) {
        val api = Retrofit.Builder().baseUrl(backend.url)
            .addConverterFactory(MoshiConverterFactory.create(getMoshi())).build().create(LoginApi::class.java)
        val (organization, configuration) = runBlocking {
            api.getOrganizationDetails().body()!! to
                api.loginV5(credentials).body()!!.single { it.role == role }
        }
        val preferences = SharedPreferencesProvider.provideEncryptedPreferences(app, "mpluscare")
        OrganizationPreferences(preferences).updatePreferences(organization)
        AppConfigPreferences(preferences).updateAppConfig(configuration)
        AuthPreferences(preferences).updateAuthToken(configuration.authenticationToken.authToken!!)
        RealmWrapper.setupRealmKey()
        RoomWrapper(RoomPreferences(preferences), CoroutineScope(Dispatchers.IO)).setupRoomKey()
    }

    /** A new process starts locked, so the PIN screen covers the role's screen at once. */
    protected fun assertLandsOnLocked(screen: String) {
        assertEquals(listOf(screen, SecurityActivity::class.java.name), activities.map { it.javaClass.name })
        assertFalse(activities.first().isFinishing)
    }

    /** The resumed fragments of [activity] (the top one), nested ones after their parents. */
    protected fun shownFragments(activity: Activity? = stack.lastOrNull()?.activity): List<String> {
        fun walk(manager: FragmentManager): List<String> =
            manager.fragments.filter(Fragment::isResumed).flatMap { listOf(it.javaClass.name) + walk(it.childFragmentManager) }
        return if (activity is FragmentActivity) walk(activity.supportFragmentManager) else emptyList()
    }

    /** The visible texts of one activity's own window. */
    protected fun visibleTexts(activity: Activity): List<String> = mutableListOf<String>().also { walkTexts(activity.window.decorView, it) }

    /**
     * The device's network comes back (validated), as Android reports it: what the app queued for it
     * (WorkManager's network-constrained workers) runs.
     */
    protected fun networkBack() {
        val manager = app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
        val network = manager.activeNetwork!!
        val capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(capabilities).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(manager).setNetworkCapabilities(network, capabilities)
        shadowOf(manager).networkCallbacks.forEach { it.onCapabilitiesChanged(network, capabilities) }
        settle()
    }
}
