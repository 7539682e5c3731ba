/*
 * Writes a VisitDetailsUiConfig into a Parcel and reads it back through its CREATOR, comparing the
 * result with the original by equality. It does this with a nested cancellation reason and without
 * one.
 */
package com.lanvalio.office.ui.visits.editing

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The editor keeps its configuration in the saved state, so it has to come back whole from a
 * parcel, the cancellation reason included.
 */
@RunWith(RobolectricTestRunner::class)
class VisitDetailsUiConfigTest {

    private fun roundTrip(config: VisitDetailsUiConfig): VisitDetailsUiConfig {
        val parcel = Parcel.obtain()
        try {
            config.writeToParcel(parcel, 0)
            // The read starts again from the beginning of what was just written.
            parcel.setDataPosition(0)
            return VisitDetailsUiConfig.CREATOR.createFromParcel(parcel)
        } finally {
            // The parcel goes back to the pool in finally, even when reading throws.
            parcel.recycle()
        }
    }

    @Test
    fun configWithACancellationReasonSurvivesTheParcel() {
        val config = VisitDetailsUiConfig(
            showReadOnlyMode = true,
            showCancelVisitAction = false,
            showRemoveCaregiverAction = true,
            showIsNotAdvertisedWarning = false,
            toolbarState = null,
            cancellationReason = VisitCancellationReasonDto(canRestoreVisit = true, cancellationReason = "Client ill"),
        )

        assertEquals(config, roundTrip(config))
    }

    @Test
    fun configWithoutACancellationReasonSurvivesTheParcel() {
        // Positional arguments in the same field order as the named config above, with
        // toolbarState and cancellationReason both null.
        val config = VisitDetailsUiConfig(false, true, false, true, null, null)

        assertEquals(config, roundTrip(config))
    }
}
