/*
 * Supplies the owning fragment's arguments bundle on demand, failing with IllegalStateException
 * when the fragment has no arguments.
 */
package com.lanvalio.office.ui.schedule.evv.details

import android.os.Bundle
import androidx.fragment.app.Fragment

class ArgumentsBundleProvider(
    private val fragment: Fragment
) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException(
            "Fragment $fragment has null arguments"
        )
    }
}
