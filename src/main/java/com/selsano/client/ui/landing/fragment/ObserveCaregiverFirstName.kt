package com.selsano.client.ui.landing.fragment

/**
 * Collects the caregiver's first name
 * and populates the greeting
 */
internal suspend inline fun LandingFragment.observeCaregiverFirstName() {

    // Suspends until the flow completes; every emitted name repaints the greeting.
    userViewModel.caregiverFirstName.collect { caregiverFirstName ->
        populateGreeting(caregiverFirstName)
    }
}
