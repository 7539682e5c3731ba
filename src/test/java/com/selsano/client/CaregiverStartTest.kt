package com.selsano.client

import com.selsano.core.model.dto.auth.UserCredentials
import org.junit.Test

/** A caregiver who has signed in before: the app opens on the caregiver's main screen, under the PIN screen. */
class CaregiverStartTest : AppStart() {

    @Test
    fun storedSignInLandsOnTheRolesScreen() {
        signedInAs("CAREGIVER", UserCredentials("carol.giver@acme.test", "Caregiver#1"))
        assertLandsOnLocked("com.selsano.client.ui.CaregiverMainActivity", launch())
    }
}
