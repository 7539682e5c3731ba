package com.selsano.client

import com.selsano.core.model.dto.auth.UserCredentials
import org.junit.Test

/** Office staff who have signed in before: the app opens on the office app, under the PIN screen. */
class OfficeStartTest : AppStart() {

    @Test
    fun storedSignInLandsOnTheRolesScreen() {
        signedInAs("OFFICE", UserCredentials("olivia.office@acme.test", "Office#1", "246810"))
        assertLandsOnLocked("com.lanvalio.office.ui.OfficeAppActivity", launch())
    }
}
