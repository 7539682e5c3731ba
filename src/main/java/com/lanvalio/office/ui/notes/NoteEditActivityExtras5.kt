/*
 * Supplies view-model creation extras from the given producer, or from the host activity's default
 * extras when no producer was given; the activity is looked up only then.
 */
package com.lanvalio.office.ui.notes

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0

class NoteEditActivityExtras5(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: fragment.requireActivity().defaultViewModelCreationExtras
}
