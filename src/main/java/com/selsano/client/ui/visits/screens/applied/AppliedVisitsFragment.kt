/*
 * Lists the visits the user has applied to, handing its binding, list, error view, view model and
 * APPLIED mode to the shared visit-page base class. After the view is created it refreshes the
 * list on every visit interaction event.
 */
package com.selsano.client.ui.visits.screens.applied

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.selsano.client.databinding.FragmentVisitBinding
import com.selsano.client.databinding.ViewErrorStateLegacyBinding
import com.selsano.client.model.consts.visits.VisitViewMode
import com.selsano.client.ui.visits.VisitPageFragment
import com.selsano.client.ui.visits.viewmodel.AppliedVisitsViewModel
import com.selsano.client.ui.visits.viewmodel.VisitsViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Hilt generates Hilt_AppliedVisitsFragment as a subclass of VisitPageFragment and does the
 * injection there.
 */
@AndroidEntryPoint(VisitPageFragment::class)
class AppliedVisitsFragment : Hilt_AppliedVisitsFragment<FragmentVisitBinding>() {
    /**
     * Fragment-scoped, so it survives configuration changes; the visitsViewModel override returns
     * this same instance.
     */
    private val appliedVisitsViewModel by viewModels<AppliedVisitsViewModel>()

    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentVisitBinding
        get() = FragmentVisitBinding::inflate

    override val errorView: ViewErrorStateLegacyBinding
        get() = binding.errorState

    override val visitsList: RecyclerView
        get() = binding.visitsList

    override val visitsViewModel: VisitsViewModel
        get() = appliedVisitsViewModel

    override val viewMode: VisitViewMode
        get() = VisitViewMode.APPLIED

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launch {
            // Collects only while the view lifecycle is at least STARTED; each emission's value is
            // ignored and triggers a full updateUi.
            visitsCommunicationViewModel.visitInteractionFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect {
                    appliedVisitsViewModel.updateUi()
                }
        }
    }
}
