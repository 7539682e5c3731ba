/*
 * Supplies the fragment's arguments Bundle on each call, and throws IllegalStateException when the
 * fragment has none.
 */
package com.lanvalio.office.ui.visits.cancel

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProducer(private val thisNavArgs: Fragment) : () -> Bundle {
    override operator fun invoke() = thisNavArgs.arguments ?: throw IllegalStateException("Fragment $thisNavArgs has null arguments")
}
