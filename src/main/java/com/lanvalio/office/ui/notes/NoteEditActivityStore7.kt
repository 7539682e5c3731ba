/*
 * Returns the host activity's view-model store on each call; requireActivity throws if the
 * fragment has no activity.
 */
package com.lanvalio.office.ui.notes

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0

class NoteEditActivityStore7(
    private val fragment: Fragment,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
