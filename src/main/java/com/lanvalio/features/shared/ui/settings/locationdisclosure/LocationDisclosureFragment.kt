/*
 * Shows the location disclosure layout: the fragment's only logic passes the binding's inflate
 * function to the base class, which builds the view from it.
 */
package com.lanvalio.features.shared.ui.settings.locationdisclosure

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selsano.core.ui.base.BaseViewBindingFragment
import com.lanvalio.features.shared.databinding.FragmentLocationDisclosureBinding

class LocationDisclosureFragment : BaseViewBindingFragment<FragmentLocationDisclosureBinding>() {
    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLocationDisclosureBinding
        get() = FragmentLocationDisclosureBinding::inflate

}
