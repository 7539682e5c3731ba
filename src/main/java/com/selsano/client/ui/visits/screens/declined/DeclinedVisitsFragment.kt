/*
 * Shows the declined-visits page by filling in the shared visit page base with a declined view
 * mode, its own view model and views taken from the inflated binding. After the base has set up
 * the view, the fragment listens for visit interactions from the communication view model and
 * refreshes its UI on each one, but only while the view is resumed.
 */
package com.selsano.client.ui.visits.screens.declined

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
import com.selsano.client.ui.visits.viewmodel.DeclinedVisitsViewModel
import com.selsano.client.ui.visits.viewmodel.VisitsViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(VisitPageFragment::class)
class DeclinedVisitsFragment : Hilt_DeclinedVisitsFragment<FragmentVisitBinding>() {
    /**
     * Scoped to this fragment by viewModels(), so each instance of the page gets its own
     * DeclinedVisitsViewModel.
     */
    override val visitsViewModel: DeclinedVisitsViewModel by viewModels()
    override val viewMode: VisitViewMode
        get() =VisitViewMode.DECLINED

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launch {
            // flowWithLifecycle stops collecting when the view drops below RESUMED and starts
            // again when it is resumed.
            visitsCommunicationViewModel.visitInteractionFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                .collect {
                    // The emitted value is ignored, so any interaction triggers a full refresh.
                    visitsViewModel.updateUi()
                }
        }
    }

    override val errorView: ViewErrorStateLegacyBinding
        get() = binding.errorState
    override val visitsList: RecyclerView
        get() = binding.visitsList

    /**
     * Supplies the inflater for FragmentVisitBinding, the binding that errorView and visitsList
     * read from.
     */
    override val _ViewBindingInflater: (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> FragmentVisitBinding
        get() = FragmentVisitBinding::inflate
}
