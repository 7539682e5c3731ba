/*
 * Checks the per-field results of AuthValidator under Robolectric. Each field yields a string
 * resource id naming its error, or null when the field passes. Login, forgot-password and
 * organization input are each checked with a failing value and a passing value.
 */
package com.selsano.client.ui.auth

import com.selsano.client.R
import com.selsano.core.model.dto.auth.UserCredentials
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AuthValidatorTest {

    @Test
    fun loginReportsEachFieldsError() {
        val blank = AuthValidator.loginValidation(UserCredentials(email = "", password = ""))
        assertEquals(R.string.error_field_required, blank.emailErrorRes)
        assertEquals(R.string.error_field_required, blank.passwordErrorRes)

        // An address with no @ fails as invalid rather than as required. A four-character password
        // fails while the five-character one below passes, so the accepted minimum length falls
        // between those two lengths.
        val malformed = AuthValidator.loginValidation(UserCredentials(email = "user.example", password = "abcd"))
        assertEquals(R.string.error_invalid_email, malformed.emailErrorRes)
        assertEquals(R.string.error_invalid_password, malformed.passwordErrorRes)

        val valid = AuthValidator.loginValidation(UserCredentials(email = "a@b.c", password = "abcde"))
        assertNull(valid.emailErrorRes)
        assertNull(valid.passwordErrorRes)
    }

    @Test
    fun forgotPasswordAndOrganizationChecks() {
        assertEquals(R.string.error_invalid_email, AuthValidator.validateForgotPassword("nobody").emailErrorRes)
        assertNull(AuthValidator.validateForgotPassword("a@b.c").emailErrorRes)
        // A name made only of spaces counts as missing, so blank space is ignored before the
        // organization value is judged.
        assertEquals(R.string.error_field_required, AuthValidator.validateOrganization("  ").organizationErrorRes)
        assertNull(AuthValidator.validateOrganization("acme").organizationErrorRes)
    }
}
