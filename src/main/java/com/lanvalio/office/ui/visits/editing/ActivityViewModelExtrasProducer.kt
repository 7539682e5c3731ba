/*
 * Supplies creation extras for an activity-scoped view model: the caller's producer wins when
 * given, otherwise the host activity's default extras are used.
 */
package com.lanvalio.office.ui.visits.editing

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
