/*
 * Adapts FragmentVisitEditingBinding.inflate into a three-argument function object, so code
 * expecting that function type can take it directly.
 */
package com.lanvalio.office.ui.visits.editing

import android.view.LayoutInflater
import android.view.ViewGroup

import com.lanvalio.feature.office.databinding.FragmentVisitEditingBinding

private typealias Binding = FragmentVisitEditingBinding

private object VisitEditingFragmentBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> Binding {
    /**
     * Arguments pass straight through: inflater, optional parent, attach flag.
     */
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): Binding {
        return FragmentVisitEditingBinding.inflate(p1, p2, p3)
    }
}
