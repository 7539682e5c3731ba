/*
 * Always returns the fragment it was built with, as a producer of that fragment.
 */
package com.lanvalio.office.ui.notes

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

class NoteEditOwnerFragment(
    private val fragment: Fragment,
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
