package com.selsano.client

import android.app.UiModeManager
import android.hardware.biometrics.BiometricManager
import android.webkit.WebView
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lanvalio.core.security.SecurityActivity
import com.lanvalio.office.ui.OfficeAppActivity
import com.selsano.client.mpluscare.R
import com.selsano.client.ui.CaregiverMainActivity
import com.selsano.client.ui.auth.AuthActivity
import com.selsano.family.ui.FamilyAppActivity
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.Year
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowUIModeManager

/** Start, sign-in, PIN lock, session and settings: S1-S10, SH1-SH3. */
class SignInJobsTest : AppStart() {

    private fun screens() = activities.map { it.javaClass }

    /** From the organization screen to the login screen of acme. */
    private fun toLogin() {
        useOrganizationServer("acme")
        type(R.id.organization_text, "acme")
        tap(R.id.confirm_button)
        waitForText("Acme Home Care LLC")
    }

    // S1: the launcher routes by what is stored; a new process is locked, so a role's screen opens under the PIN.
    @Test
    fun s1NothingStoredOpensTheOrganizationScreen() {
        start()
        assertEquals(listOf(AuthActivity::class.java), screens())
        assertTrue(shownFragments().any { it.endsWith(".OrganizationsFragment") })
    }

    @Test
    fun s1StoredCaregiverOpensTheCaregiverScreenLocked() {
        signedInAs(carol)
        start()
        assertLandsOnLocked(CaregiverMainActivity::class.java.name)
    }

    @Test
    fun s1StoredFamilyOpensTheFamilyScreenLocked() {
        signedInAs(frank)
        start()
        assertLandsOnLocked(FamilyAppActivity::class.java.name)
    }

    @Test
    fun s1StoredOfficeOpensTheOfficeScreenLocked() {
        signedInAs(olivia)
        start()
        assertLandsOnLocked(OfficeAppActivity::class.java.name)
    }

    // S2: an empty name is refused on the spot, an unknown one is not found, a known one opens its login.
    @Test
    fun s2OrganizationCheck() {
        start()
        tap(R.id.confirm_button)
        assertTrue(text(R.string.error_field_required) in texts())

        useOrganizationServer("nosuchorg")
        type(R.id.organization_text, "nosuchorg")
        tap(R.id.confirm_button)
        waitForText(text(R.string.organization_not_found_title))
        tapText(text(R.string.okay_short))

        toLogin()
        assertTrue(shownFragments().any { it.endsWith(".LoginFragment") })
    }

    // S3: empty fields and a wrong password show their messages; the right one signs in, to a new PIN (S7).
    @Test
    fun s3PasswordSignInWithItsErrors() {
        start()
        toLogin()
        tap(R.id.login_button)
        assertEquals(2, texts().count { it == text(R.string.error_field_required) })

        type(R.id.emailField, carol.email)
        type(R.id.passwordField, "Wrong#123")
        tap(R.id.login_button)
        waitForText(text(R.string.login_incorrect_credentials_message))
        assertFalse(text(R.string.error_field_required) in texts())
        tapText(text(R.string.okay_short))

        type(R.id.passwordField, carol.password)
        tap(R.id.login_button)
        waitUntil("the PIN screen") { screens() == listOf(CaregiverMainActivity::class.java, SecurityActivity::class.java) }
        assertTrue(text(R.string.create_n_digit_pin) in texts())
        unlock("1357")
        assertEquals(listOf(CaregiverMainActivity::class.java), screens())
    }

    // S3 two-factor code, then S6: a wrong code shows its message; the right one opens the account picker.
    @Test
    fun s6AccountPickerAfterTheTwoFactorCode() {
        start()
        toLogin()
        type(R.id.emailField, olivia.email)
        type(R.id.passwordField, olivia.password)
        tap(R.id.login_button)
        type(R.id.two_factor_auth_field, "135791")
        waitForText(text(R.string.login_2fa_challenge_error))

        type(R.id.two_factor_auth_field, olivia.code!!)
        tapText(text(R.string.label_account_type_title_admin))
        waitUntil("the office screen") { screens() == listOf(OfficeAppActivity::class.java, SecurityActivity::class.java) }
    }

    // S4: the reset e-mail is asked for the typed address.
    @Test
    fun s4ForgotPassword() {
        start()
        toLogin()
        type(R.id.emailField, carol.email)
        tap(R.id.forgot_password_button)
        waitForText(text(R.string.forgot_password_dialog_body))
        assertEquals(listOf(carol.email), backend.data.passwordResetRequests.map { it.email })
    }

    // S5: an organization with single sign-on opens its page; the test plays the web view's part.
    @Test
    fun s5SingleSignOn() {
        start()
        useOrganizationServer("sunrise")
        type(R.id.organization_text, "sunrise")
        tap(R.id.confirm_button)
        waitUntil("the sign-on page") { find<WebView>(R.id.webview) != null }
        val webView = find<WebView>(R.id.webview)!!
        val pageUrl = shadowOf(webView).lastLoadedUrl
        val page = fetch(pageUrl)
        val signedInUrl = URL(URL(pageUrl), Regex("action=\"([^\"]+)\"").find(page)!!.groupValues[1]).toString()
        val signedIn = fetch(signedInUrl, "email=${URLEncoder.encode("sam.sunrise@sunrise.test", "UTF-8")}&password=${URLEncoder.encode("Sunrise#1", "UTF-8")}")
        // The web view shows each page, and hands its markup to the page script the app runs.
        for ((url, html) in listOf(pageUrl to page, signedInUrl to signedIn)) {
            val client = shadowOf(webView).webViewClient
            client.onPageStarted(webView, url, null)
            client.onPageFinished(webView, url)
            shadowOf(webView).lastEvaluatedJavascriptCallback.onReceiveValue(JSONObject.quote(html))
            settle()
        }
        waitUntil("the caregiver screen") { screens() == listOf(CaregiverMainActivity::class.java, SecurityActivity::class.java) }
    }

    @Test
    fun s5SingleSignOnOfANameWithQuotes() {
        @Suppress("UNCHECKED_CAST")
        (backend.data.account("sunrise", "cg-6001")!!.json as MutableMap<String, Any?>)["firstName"] = "Sam \"Sunny\""
        s5SingleSignOn()
    }

    private fun fetch(url: String, form: String? = null): String {
        val connection = URL(url).openConnection() as HttpURLConnection
        if (form != null) {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            connection.outputStream.use { it.write(form.toByteArray()) }
        }
        return connection.inputStream.use { String(it.readBytes()) }
    }

    // S7: the PIN reset from settings asks for the current PIN (a wrong one is refused), then a new one.
    @Test
    fun s7PinResetAfterVerifyingTheCurrentOne() {
        startUnlocked(carol, "1357")
        tapMenuItem(R.id.settings_fragment)
        tapText(text(R.string.setting_reset_pin))
        waitUntil("the PIN screen") { top is SecurityActivity }
        typePin("0000")
        waitForText(text(R.string.pin_verify_failed))
        typePin("1357")
        // The old PIN verified, the new one is created and confirmed.
        unlock("8642")
        assertEquals(listOf(CaregiverMainActivity::class.java), screens())

        sendToBackground()
        bringToForeground()
        unlock("8642")
        assertEquals(listOf(CaregiverMainActivity::class.java), screens())
    }

    // S7: a device that can use biometrics is offered them after the new PIN.
    @Test
    fun s7BiometricsOfferedAfterTheNewPin() {
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        signedInAs(frank)
        start()
        typePin("2468")
        typePin("2468")
        waitForText(text(R.string.action_biometrics_enable))
        tap(R.id.skip)
        waitUntil("the family screen") { screens() == listOf(FamilyAppActivity::class.java) }
    }

    // S7/S8: a forgotten PIN signs the user out.
    @Test
    fun s7ForgottenPinSignsOut() {
        startUnlocked(frank)
        sendToBackground()
        bringToForeground()
        tap(R.id.forgot_pin)
        tapText(text(R.string.pin_entry_logout))
        waitUntil("the sign-in") { screens() == listOf(AuthActivity::class.java) }
    }

    // S8: log out from the caregiver's settings.
    @Test
    fun s8LogoutFromSettings() {
        startUnlocked(carol)
        tapMenuItem(R.id.settings_fragment)
        tapText(text(R.string.setting_logout))
        waitForText(text(R.string.settings_log_out_confirm_message))
        tapText(text(R.string.setting_logout))
        waitUntil("the sign-in") { screens() == listOf(AuthActivity::class.java) }
    }

    // S9: a session the server no longer takes (401) shows its dialog, whose button signs out.
    @Test
    fun s9ExpiredSessionSignsOut() {
        backend.data.tokenLifetimeSeconds = 0
        startUnlocked(frank)
        tapText(text(R.string.dialog_401_action_login))
        waitUntil("the sign-in") { screens() == listOf(AuthActivity::class.java) }
    }

    // S10 + SH3 (family): the unlock refreshes the configuration; the organization's payment portal shows its tab.
    @Test
    fun s10UnlockRefreshesTheFamilysFeatures() {
        signedInAs(frank)
        start()
        acme()["isFamilyPaymentPortalEnabled"] = true
        unlock()
        val tabs = find<BottomNavigationView>(R.id.bottomNavigationView)!!.menu
        waitUntil("the payment tab") { tabs.findItem(R.id.fragment_family_payment_web).isVisible }
        assertFalse(tabs.findItem(R.id.fragment_family_chat).isVisible)
        assertTrue(tabs.findItem(R.id.messages_graph).isVisible)
    }

    // SH1 (caregiver): settings from the drawer: server status, language, about, licences, troubleshooting.
    @Test
    fun sh1CaregiverSettings() {
        startUnlocked(carol)
        tapMenuItem(R.id.settings_fragment)
        waitForText(text(R.string.settings_server_status_online))

        tapText(text(R.string.setting_about))
        waitUntil("the year") { texts().any { it.contains(Year.now().toString()) } }
        pressBack()

        tapText(text(R.string.setting_third_party))
        waitUntil("the licences") { top is OssLicensesMenuActivity }
        pressBack()

        tapText(text(R.string.setting_language))
        tapText(text(R.string.language_spanish))
        tap(R.id.confirm_button)
        assertEquals("es", androidx.appcompat.app.AppCompatDelegate.getApplicationLocales()[0]?.language)
    }

    // SH1: the password changed from settings (the current one checked) is the one a later sign-in needs.
    @Test
    fun sh1ChangePasswordFromFamilySettings() {
        startUnlocked(frank)
        tapMenuItem(R.id.settings_graph)
        tapText(text(R.string.setting_reset_password))
        type(R.id.reset_password_current_password_field, "Wrong#123")
        type(R.id.reset_password_new_password_field, "Family#22")
        type(R.id.reset_password_confirm_new_password_field, "Family#22")
        tap(R.id.reset_password_ok_button)
        tapText(text(R.string.setting_reset_password))
        waitForText(text(R.string.reset_password_password_invalid))

        type(R.id.reset_password_current_password_field, frank.password)
        tap(R.id.reset_password_ok_button)
        tapText(text(R.string.setting_reset_password))
        waitUntil("the sign-in") { screens() == listOf(AuthActivity::class.java) }
        assertEquals("Family#22", backend.data.user(frank.email)!!.password)
    }

    // SH1 (office): settings from its tab: biometrics set-up behind the PIN, theme, troubleshooting, privacy.
    @Test
    fun sh1OfficeSettings() {
        startUnlocked(olivia, "1357")
        tapMenuItem(R.id.fragment_office_settings)
        tapText(text(R.string.setting_biometrics))
        waitUntil("the PIN screen") { top is SecurityActivity }
        typePin("1357")
        tap(R.id.skip)
        waitUntil("the settings") { screens() == listOf(OfficeAppActivity::class.java) }

        tapText(text(R.string.setting_theme))
        assertEquals(UiModeManager.MODE_NIGHT_YES,
            Shadow.extract<ShadowUIModeManager>(app.getSystemService(UiModeManager::class.java)).applicationNightMode)
        tapText(text(R.string.fragment_setting_troubleshooting))
        waitUntil("troubleshooting") { shownFragments().any { it.endsWith(".TroubleshootingFragment") } }
        pressBack()
        tapText(text(R.string.setting_privacy))
        waitUntil("the privacy policy") { shownFragments().any { it.endsWith(".WebViewFragment") } }
    }

    // SH2: back from the background, the app asks for the PIN again.
    @Test
    fun sh2LockAfterTheBackground() {
        startUnlocked(frank, "1357")
        sendToBackground()
        bringToForeground()
        waitUntil("the PIN screen") { top is SecurityActivity }
        assertTrue(text(R.string.enter_n_digit_pin) in texts())
        unlock("1357")
        assertEquals(listOf(FamilyAppActivity::class.java), screens())
    }

    // SH3 (caregiver): the drawer shows the organization's features only.
    @Test
    fun sh3CaregiverDrawerFollowsTheFeatures() {
        acme()["isCaregiverAIChatEnabled"] = false
        startUnlocked(carol)
        val drawer = find<com.google.android.material.navigation.NavigationView>(R.id.nav_host_drawer)
            ?: (top.findViewById(R.id.nav_host_drawer) as com.google.android.material.navigation.NavigationView)
        val menu = drawer.menu
        assertTrue(menu.findItem(R.id.nav_expenses).isVisible)
        assertFalse(menu.findItem(R.id.nav_availability).isVisible)
        assertFalse(menu.findItem(R.id.nav_caregiver_ai_chat).isVisible)
    }

    // SH3 (office): without the central schedule the office starts on the search, and its tab is hidden.
    @Test
    fun sh3OfficeTabsFollowTheFeatures() {
        acme()["isMobileOfficeCentralScheduleEnabled"] = false
        acme()["isOfficeAIChatEnabled"] = false
        startUnlocked(olivia)
        val tabs = find<BottomNavigationView>(R.id.office_bottom_navigation_view)!!.menu
        assertFalse(tabs.findItem(R.id.fragment_central_schedule).isVisible)
        assertFalse(tabs.findItem(R.id.nav_office_ai_chat).isVisible)
        assertTrue(tabs.findItem(R.id.fragment_office_settings).isVisible)
        assertTrue(shownFragments().any { it.endsWith(".UserSearchFragment") })
    }

    /** The stand-in's record of acme, as its office would change it. */
    @Suppress("UNCHECKED_CAST")
    private fun acme() = backend.data.organization("acme")!!.json as MutableMap<String, Any?>
}
