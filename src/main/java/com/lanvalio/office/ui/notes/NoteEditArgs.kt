/*
 * Returns the fragment's argument bundle, throwing IllegalStateException that names the fragment
 * when no arguments were set.
 */
package com.lanvalio.office.ui.notes

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

class NoteEditArgs(
    private val fragment: Fragment,
) : Function0<Bundle> {
    override fun invoke(): Bundle = fragment.arguments
        ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
