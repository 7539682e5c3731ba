/*
 * Shows a pull-to-refresh list of contacts for the related id passed in the navigation arguments,
 * and opens a conversation when one is tapped. The view model's contacts flow drives the list and
 * its empty view, and its progress flow drives the refresh spinner. Both the swipe gesture and the
 * first load call onRefresh, which asks the view model to fetch contacts for args.relatedId.
 * Tapping a contact navigates with that contact's thread id and name.
 */
package com.lanvalio.office.ui.messages.unicom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selsano.core.model.dto.auth.AwsConfiguration
import com.selsano.core.ui.base.BaseFragment
import com.selsano.core.ui.ext.navigateWith
import com.lanvalio.core.data.repository.AppUserConfigRepository
import com.lanvalio.feature.office.UserGraphDirections
import com.lanvalio.feature.office.databinding.FragmentUnicomContactsBinding
import com.lanvalio.office.ui.UserViewModel
import core.common.ext.repeatOnViewLifecycle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class UnicomContactsFragment : Hilt_UnicomContactsFragment<FragmentUnicomContactsBinding>(),
    SwipeRefreshLayout.OnRefreshListener {
    @Inject
    lateinit var appUserConfigRepository: AppUserConfigRepository
    private val args by navArgs<UnicomContactsFragmentArgs>()
    /**
     * Lazy, so the injected repository is read only on first use, after injection; the value may
     * be null and is handed to the adapter as is.
     */
    private val awsConfig: AwsConfiguration? by lazy { appUserConfigRepository.awsConfiguration }
    private val userViewModel by activityViewModels<UserViewModel>()
    private val unicomContactsViewModel by viewModels<UnicomContactsViewModel>()

    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentUnicomContactsBinding
        get() = FragmentUnicomContactsBinding::inflate

    /**
     * Lazy for the same reason, since building the adapter reads awsConfig.
     */
    private val unicomContactAdapter: UnicomContactDtoAdapter by lazy {
        UnicomContactDtoAdapter(awsConfig, ::onContactSelected)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        userViewModel.setDefaultUserToolbarInfo()
        // The root view is the SwipeRefreshLayout, so a pull gesture calls onRefresh on this
        // fragment.
        binding.root.setOnRefreshListener(this)
        binding.unicomContactsList.run {
            layoutManager = LinearLayoutManager(context)
            adapter = unicomContactAdapter
        }
        repeatOnViewLifecycle(Lifecycle.State.CREATED) {
            launch {
                unicomContactsViewModel.contacts.collect {
                    // An empty list shows the empty view and hides the list, and any items do the
                    // reverse, so only one of the two is visible.
                    binding.unicomContactsEmptyView.isVisible = it.isEmpty()
                    binding.unicomContactsList.isVisible = it.isNotEmpty()
                    unicomContactAdapter.submitList(it)
                }
            }
            launch {
                unicomContactsViewModel.progress.collect {
                    // The spinner follows the view model, so it also shows during the first load
                    // started below.
                    binding.root.isRefreshing = it
                }
            }
            // Called after both collectors are launched, so the first load goes through the same
            // path as a manual refresh.
            onRefresh()
        }
    }

    override fun onRefresh() {
        unicomContactsViewModel.getUnicomContacts(args.relatedId)
    }

    /**
     * Passed to the adapter as its tap callback.
     */
    private fun onContactSelected(threadId: String, contactName: String) {
        UserGraphDirections.actionGlobalUnicomFragment(
            threadId,
            contactName
        )
            .navigateWith(findNavController())
    }
}
