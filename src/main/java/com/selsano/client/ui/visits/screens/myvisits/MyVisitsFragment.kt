/*
 * Shows the user's own visits by handing its binding's error view and list, plus a fragment-scoped
 * MyVisitsViewModel, to the shared VisitPageFragment base, which it extends through the
 * Hilt-generated superclass. Beyond that wiring it only adds a return-home button that pops the
 * back stack.
 */
package com.selsano.client.ui.visits.screens.myvisits

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.selsano.client.databinding.FragmentVisitBinding
import com.selsano.client.databinding.ViewErrorStateLegacyBinding
import com.selsano.client.model.consts.visits.VisitViewMode
import com.selsano.client.ui.visits.VisitPageFragment
import com.selsano.client.ui.visits.viewmodel.MyVisitsViewModel
import com.selsano.client.ui.visits.viewmodel.VisitsViewModel
import com.selsano.core.model.dto.rv.LegacyUiAdapterErrorState
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates Hilt_MyVisitsFragment as a subclass of VisitPageFragment, and this class extends
 * that generated class.
 */
@AndroidEntryPoint(VisitPageFragment::class)
class MyVisitsFragment : Hilt_MyVisitsFragment<FragmentVisitBinding>() {

    /**
     * Scoped to this fragment by viewModels(), so it survives configuration changes; the base
     * receives it through visitsViewModel.
     */
    private val viewModel: MyVisitsViewModel by viewModels()

    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentVisitBinding
        get() = FragmentVisitBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Returns to the previous destination on the navigation back stack.
        binding.returnHome.setOnClickListener { findNavController().popBackStack() }
    }

    override val viewMode: VisitViewMode
        get() = VisitViewMode.MY_VISITS

    override val errorView: ViewErrorStateLegacyBinding
        get() = binding.errorState
    override val visitsList: RecyclerView
        get() = binding.visitsList
    override val visitsViewModel: VisitsViewModel
        get() = viewModel

    override fun onDataLoadFailure(errorState: LegacyUiAdapterErrorState?) {
        // Super runs first so the error view's visibility is already updated when it is read
        // below; reading it earlier would copy the previous state.
        super.onDataLoadFailure(errorState)
        // The return-home button is only shown together with the error state
        binding.returnHome.isVisible = binding.errorState.root.isVisible
    }
}
