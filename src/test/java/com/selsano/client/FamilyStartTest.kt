package com.selsano.client

import com.selsano.core.model.dto.auth.UserCredentials
import org.junit.Test

/** Family who have signed in before: the app opens on the family app, under the PIN screen. */
class FamilyStartTest : AppStart() {

    @Test
    fun storedSignInLandsOnTheRolesScreen() {
        signedInAs("FAMILY", UserCredentials("frank.family@acme.test", "Family#1"))
        assertLandsOnLocked("com.selsano.family.ui.FamilyAppActivity", launch())
    }
}
