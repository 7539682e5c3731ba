package com.selsano.client

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The README's start command: with nothing stored, the app opens on the organization screen. */
class AppStartTest : AppStart() {

    @Test
    fun nothingStoredLandsOnTheOrganizationScreen() {
        val screen = start()

        println("First screen: ${screen.javaClass.simpleName}")
        visibleTexts(screen).forEach { println("  $it") }
        assertEquals("com.selsano.client.ui.auth.AuthActivity", screen.javaClass.name)
        assertTrue(shownFragments(screen).any { it == "com.selsano.client.ui.auth.orgs.OrganizationsFragment" })
    }
}
