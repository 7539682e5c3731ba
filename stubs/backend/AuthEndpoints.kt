package backend

// Part of the stand-in for the agency's backend server (see BackendServer.kt): the endpoints of the
// start and the sign-in, from com.lanvalio.core.network.api.auth.LoginApi and the wire names of the
// app's Moshi adapters (UserOrganization, UserCredentials, ApplicationConfiguration and its parts,
// PartialConfiguration, LoginErrorResponse, ForgotPasswordBody, FCMTokenBody, DeviceInfoRequestBody).
//
// Sign-in (api/mobile/auth/v5/login) checks the e-mail and password against the seed's users, then
// the two-factor code; errors answer with the codes of LoginErrorCode: INVALID_USER_CREDENTIALS (401)
// for an unknown e-mail, a wrong password or no account in the organization; 2FA_ENROLLMENT_REQUIRED
// (403) for a user who must use two-factor sign-in but has no code set up; INVALID_2FA_CREDENTIALS (401)
// for a missing or wrong code; MISSING_REQUIRED_PARAM (400) without e-mail or password. It answers with
// one ApplicationConfiguration for each of the user's accounts in the organization.
//
// Changing the password (api/mobile/auth/changepassword) checks the current one and the new one's
// strength (8 characters or more, with letters and digits), answering 200 with the errorCode of
// ResetPasswordErrorCode when one fails, and stores the new one for the next sign-in.
//
// Single sign-on: the organization's sign-on page (api/mobile/auth/v5/sso/login-page) is a form of
// e-mail and password that posts to api/mobile/auth/v5/sso/login, the organization's identity
// provider; a sign-in there ends on a page holding the account configurations as JSON (as the
// password sign-in answers them), which the app's SSO web view reads; a failed one shows the form
// again with its error.

import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

internal fun BackendServer.installAuthEndpoints() {

    route("GET", "api/mobile/organization/v1") { call ->
        val org = LinkedHashMap(call.organization.json)
        org.remove("configuration")
        org["url"] = "http://${call.host}"
        org["lastUpdated"] = DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(OffsetDateTime.now(ZoneOffset.UTC))
        org.putIfAbsent("version", 1)
        BackendServer.ok(org)
    }

    route("POST", "api/mobile/auth/v5/login") { call ->
        val body = call.jsonObject()
        val email = body.string("email")
        val password = body.string("password")
        val code = body.string("timeBasedCode")
        if (email.isNullOrBlank() || password.isNullOrBlank()) {
            return@route BackendServer.error(400, "MISSING_REQUIRED_PARAM", "email and password are required")
        }
        val user = data.user(email)
        val accounts = user?.accounts.orEmpty().filter { it.organization == call.organization.domainPrefix }
        if (user == null || user.password != password || accounts.isEmpty()) {
            return@route BackendServer.error(401, "INVALID_USER_CREDENTIALS", "Invalid e-mail or password")
        }
        if (user.twoFactorRequired && user.twoFactorCode == null) {
            return@route BackendServer.error(403, "2FA_ENROLLMENT_REQUIRED", "Two-factor sign-in must be set up first")
        }
        if (user.twoFactorCode != null && code?.trim() != user.twoFactorCode) {
            return@route BackendServer.error(401, "INVALID_2FA_CREDENTIALS", "Invalid two-factor code")
        }
        BackendServer.ok(accounts.map { applicationConfiguration(call.organization, it) })
    }

    route("GET", "api/mobile/configurations") { call ->
        val account = call.account()
        val configuration = call.organization.configuration
        BackendServer.ok(
            linkedMapOf(
                "caregiverConfiguration" to account.json["caregiverConfiguration"],
                "awsConfiguration" to configuration["awsConfiguration"],
                "geoConfigurations" to configuration["geoConfigurations"],
                "betaMobileFeatures" to configuration["betaMobileFeatures"],
                "pendoConfiguration" to configuration["pendoConfiguration"],
            )
        )
    }

    route("POST", "api/users/email/sendforgetpassemail") { call ->
        val email = call.jsonObject().string("email")
        if (email.isNullOrBlank()) {
            return@route BackendServer.error(400, "MISSING_REQUIRED_PARAM", "email is required")
        }
        // Answers alike for every address, so the answer does not tell who has an account; the e-mail
        // goes only to a user of this organization.
        val user = data.user(email)
        if (user != null && user.accounts.any { it.organization == call.organization.domainPrefix }) {
            data.passwordResetRequests.add(
                BackendData.PasswordResetRequest(user.email, call.organization.domainPrefix, java.time.Instant.now())
            )
        }
        BackendServer.ok()
    }

    route("POST", "api/mobile/auth/changepassword") { call ->
        val account = call.account()
        val body = call.jsonObject()
        val current = body.string("currentPassword")
        val new = body.string("newPassword")
        if (current.isNullOrEmpty() || new.isNullOrEmpty()) {
            return@route BackendServer.error(400, "MISSING_REQUIRED_PARAM", "currentPassword and newPassword are required")
        }
        val user = data.user(account.email) ?: throw BackendServer.ReplyException(BackendServer.error(401, "UNAUTHORIZED", "Not signed in"))
        when {
            user.password != current -> BackendServer.ok(mapOf("errorCode" to "CURRENT_PASSWORD_INVALID"))
            new.length < 8 || new.none { it.isLetter() } || new.none { it.isDigit() } ->
                BackendServer.ok(mapOf("errorCode" to "PASSWORD_STRENGTH_ERROR"))
            else -> {
                user.password = new
                BackendServer.ok(emptyMap<String, Any?>())
            }
        }
    }

    route("GET", "api/mobile/auth/v5/sso/login-page") { call ->
        BackendServer.ok(BackendServer.Html(ssoPage(call.organization, null)))
    }

    route("POST", "api/mobile/auth/v5/sso/login") { call ->
        val form = call.rawBody.split('&').filter { it.isNotEmpty() }.associate {
            val (name, value) = (it.split('=', limit = 2) + "").take(2)
            URLDecoder.decode(name, StandardCharsets.UTF_8) to URLDecoder.decode(value, StandardCharsets.UTF_8)
        }
        val user = form["email"]?.let { data.user(it) }
        val accounts = user?.accounts.orEmpty().filter { it.organization == call.organization.domainPrefix }
        if (user == null || user.password != form["password"] || accounts.isEmpty()) {
            return@route BackendServer.ok(BackendServer.Html(ssoPage(call.organization, "Invalid e-mail or password")))
        }
        val configurations = Json.write(accounts.map { applicationConfiguration(call.organization, it) })
        BackendServer.ok(BackendServer.Html("<html><body><pre>$configurations</pre></body></html>"))
    }

    route("PUT", "api/mobile/user/v1/add-device-token") { call ->
        val account = call.account()
        val token = call.jsonObject().string("deviceToken")
        if (token.isNullOrBlank()) {
            return@route BackendServer.error(400, "MISSING_REQUIRED_PARAM", "deviceToken is required")
        }
        data.deviceTokens.getOrPut(account.organization to account.userId) { LinkedHashSet() }.add(token)
        BackendServer.ok()
    }

    route("PUT", "api/mobile/user/v1/remove-device-token") { call ->
        val account = call.account()
        val token = call.jsonObject().string("deviceToken")
        if (token.isNullOrBlank()) {
            return@route BackendServer.error(400, "MISSING_REQUIRED_PARAM", "deviceToken is required")
        }
        data.deviceTokens[account.organization to account.userId]?.remove(token)
        BackendServer.ok()
    }

    route("POST", "api/users/{id}/device") { call ->
        val account = call.account()
        if (call.pathParams["id"] != account.userId) {
            return@route BackendServer.error(403, "FORBIDDEN", "Device information can only be sent for the signed-in user")
        }
        val body = call.jsonObject()
        val missing = listOf("type", "deviceName", "deviceOs", "version", "notificationsEnabled", "language")
            .filter { body[it] == null }
        if (missing.isNotEmpty()) {
            return@route BackendServer.error(400, "MISSING_REQUIRED_PARAM", "Missing: ${missing.joinToString()}")
        }
        data.devices[account.organization to account.userId] = body
        BackendServer.ok()
    }
}

/** The organization's single sign-on form, with the error of a failed attempt. */
private fun ssoPage(organization: BackendData.Organization, error: String?): String {
    val name = organization.json.string("companyName") ?: organization.domainPrefix
    return """<html><head><title>$name sign-on</title></head><body>
        |<h1>$name</h1>${error?.let { "<p class=\"error\">$it</p>" }.orEmpty()}
        |<form method="post" action="/api/mobile/auth/v5/sso/login">
        |<input type="email" name="email"><input type="password" name="password">
        |<button type="submit">Sign in</button></form></body></html>""".trimMargin()
}

/** One ApplicationConfiguration (its wire names), with a new session for the account. */
private fun BackendServer.applicationConfiguration(
    organization: BackendData.Organization,
    account: BackendData.Account,
): Map<String, Any?> {
    val now = System.currentTimeMillis() / 1000
    val authToken = tokens.randomToken()
    data.authTokens[authToken] = account
    data.sessionEnds[authToken] = now + data.tokenLifetimeSeconds
    val jwt = tokens.jwt(
        linkedMapOf(
            "sub" to account.userId,
            "org" to account.organization,
            "email" to account.email,
            "role" to account.role,
            "iat" to now,
            "exp" to now + data.tokenLifetimeSeconds,
        )
    )
    val json = account.json
    val firstName = json.string("firstName").orEmpty()
    val lastName = json.string("lastName").orEmpty()
    val configuration = organization.configuration
    return linkedMapOf(
        "authenticationToken" to linkedMapOf("authToken" to authToken, "token" to jwt),
        "userConfiguration" to linkedMapOf(
            "userId" to account.userId,
            "proxyUserId" to json["proxyUserId"],
            "primaryGeoId" to json["primaryGeoId"],
            "hasResetPassword" to (json["hasResetPassword"] ?: false),
            "firstName" to firstName,
            "lastName" to lastName,
            "email" to account.email,
            "fullName" to "$firstName $lastName".trim(),
            "externalId" to json["externalId"],
        ),
        "awsConfiguration" to configuration["awsConfiguration"],
        "caregiverConfiguration" to json["caregiverConfiguration"],
        "clientConnection" to json["clientConnection"],
        "geoConfigurations" to configuration["geoConfigurations"],
        "betaMobileFeatures" to configuration["betaMobileFeatures"],
        "pendoConfiguration" to configuration["pendoConfiguration"],
        "role" to account.role,
    )
}
