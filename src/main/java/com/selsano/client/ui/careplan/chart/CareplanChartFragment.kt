/*
 * Shows a client's care plan chart as a vertical list that refreshes on swipe and asks for more
 * rows once scrolling stops. The fragment only wires views to CareplanChartViewModel: it passes
 * the client id to init, forwards swipe refreshes and the last visible row position, and mirrors
 * three view-model flows into the refresh spinner, the empty-state text and the list adapter. init
 * is called before any of those flows is collected.
 */
package com.selsano.client.ui.careplan.chart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selsano.client.databinding.FragmentCareplanChartBinding
import com.selsano.core.ui.base.BaseFragment
import com.lanvalio.core.data.repository.AppUserConfigRepository
import core.common.ext.repeatOnViewLifecycle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class CareplanChartFragment : Hilt_CareplanChartFragment<FragmentCareplanChartBinding>(), SwipeRefreshLayout.OnRefreshListener {
    companion object {
        private const val TAG = "CareplanChartFragment"
        private const val clientIdKey = "clientId"
        /**
         * Puts the id in the arguments bundle under clientIdKey, the bundle that navArgs later
         * reads from.
         */
        fun newInstance(clientId:String): CareplanChartFragment {
            return CareplanChartFragment().apply {
                arguments = Bundle().apply { putString(clientIdKey, clientId)}
            }
        }
    }
    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCareplanChartBinding
            get() = FragmentCareplanChartBinding::inflate

    @Inject
    lateinit var appUserConfigRepository: AppUserConfigRepository

    private val args: CareplanChartFragmentArgs by navArgs()
    private val viewModel: CareplanChartViewModel by viewModels()
    /**
     * Lazy, so the injected repository is first read in onViewCreated, after Hilt has set it,
     * rather than at construction when the lateinit field is still empty.
     */
    private val adapter by lazy {
        ChartListAdapter(appUserConfigRepository.awsConfiguration)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing clientId is passed on as an empty string, not null.
        viewModel.init(args.clientId ?: "")

        binding?.feedSwipeLayout?.setOnRefreshListener(this)
        binding?.feedList?.adapter = adapter
        binding?.feedList?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        // Each collector gets its own launch because collecting a flow suspends, so a single
        // sequential block would never reach the second or third flow.
        repeatOnViewLifecycle(Lifecycle.State.CREATED) {
            launch {
                viewModel.loadingIndicatorStateFlow.collect {
                    binding?.feedSwipeLayout?.isRefreshing = it
                }
            }
            launch {
                viewModel.noDataStateFlow.collect {
                    binding?.emptyFeedText?.visibility = if (it) View.VISIBLE else View.GONE
                }
            }
            launch {
                viewModel.uiListFlow.collect {
                    adapter.submitList(it)
                }

            }
        }
        // Ask for the next page once scrolling has stopped
        binding?.feedList?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val mLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val lastVisibleItemPosition = mLayoutManager.findLastVisibleItemPosition()
                    // Passes the index of the lowest visible row, for example 19 when the
                    // twentieth row is the last one shown, or -1 when no row is visible.
                    viewModel.loadMore(lastVisibleItemPosition)
                }
            }
        })


    }

    /**
     * The spinner is not cleared here; its state comes back through loadingIndicatorStateFlow.
     */
    override fun onRefresh() {
        viewModel.refresh()
    }
}
