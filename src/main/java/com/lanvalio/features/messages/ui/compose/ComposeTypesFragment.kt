/*
 * Shows a swipe-to-refresh list of compose options and turns taps into navigation. The view
 * model's options flow feeds the adapter, and its progress flow drives the refresh spinner. Both
 * collectors start inside a view-lifecycle block that also requests a load, and every later swipe
 * calls the same loader. A room tap opens a message room by id; any other option opens a contact
 * picker with the title, type id and room type.
 */
package com.lanvalio.features.messages.ui.compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selsano.core.ui.base.BaseFragment
import com.selsano.core.ui.ext.navigateWith
import com.lanvalio.features.messages.databinding.FragmentComposeTypesBinding
import core.common.ext.repeatOnViewLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class ComposeTypesFragment : Hilt_ComposeTypesFragment<FragmentComposeTypesBinding>(),
    SwipeRefreshLayout.OnRefreshListener {

    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentComposeTypesBinding
        get() = FragmentComposeTypesBinding::inflate

    private val vM: ComposeOptionsViewModel by viewModels()
    /**
     * The adapter gets two function references, so taps reach the navigation methods below without
     * the adapter touching the nav controller.
     */
    private val typesAdapter = ComposeTypeUiDtoAdapter(::onRoomTypeTapped, ::onComposeTypeTapped)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.composeTypesSwipeRefreshLayout.setOnRefreshListener(this)
        binding.composeTypesList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = typesAdapter
        }

        repeatOnViewLifecycle(Lifecycle.State.CREATED) {
            // Each collector runs in its own child coroutine, because collect suspends while the
            // flow is active and would otherwise block the next statement.
            launch {
                vM.options.collect { typesAdapter.submitList(it) }
            }

            launch {
                vM.progress.collect { binding.composeTypesSwipeRefreshLayout.isRefreshing = it }
            }

            // Requests the first load only after both collectors are launched, so progress and
            // results have a listener when they arrive.
            onRefresh()
        }
    }

    override fun onRefresh() {
        vM.getComposeOptions()
    }

    private fun onRoomTypeTapped(roomId: String) {
        ComposeTypesFragmentDirections.actionComposeTypeFragmentToMessageRoomFragment(roomId)
            .navigateWith(findNavController())
    }

    /**
     * typeId may be null and is passed unchanged as a navigation argument.
     */
    private fun onComposeTypeTapped(title: String, typeId: String?, roomType: String) {
        ComposeTypesFragmentDirections.actionComposeTypeFragmentToComposeContactsDialog(
            title,
            typeId,
            roomType
        ).navigateWith(findNavController())
    }
}
