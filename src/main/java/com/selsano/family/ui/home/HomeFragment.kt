/*
 * Shows a calendar header above a vertically scrolling agenda list, both driven by HomeViewModel.
 * The list is one ConcatAdapter stacking a top progress row, the agenda items, an empty-state row
 * and a bottom progress row. Calendar taps, the date label, list scrolling and the refresh menu
 * item are forwarded to the view model. Flows collected in onViewCreated push week names, days,
 * date text, agenda lists, scroll targets, navigation and failures back into the views. The view
 * model gets the agenda factory through setup before the list is built and any flow is collected.
 */
package com.selsano.family.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selsano.client.util.ext.initAdapter
import com.selsano.core.model.consts.PageScrollDirection
import com.selsano.core.model.dto.rv.LegacyUiAdapterErrorState
import com.selsano.core.ui.SpeedySnappingLinearLayoutManager
import com.selsano.core.ui.base.BaseFragment
import com.selsano.core.ui.components.rv.ProgressAdapter
import com.selsano.core.ui.ext.navigateWith
import com.selsano.family.model.mappers.AgendaUiFactory
import com.selsano.family.ui.adapters.AgendaRvAdapter
import com.lanvalio.core.data.repository.AppUserConfigRepository
import com.lanvalio.core.preferences.features.settings.LocalePreferences
import com.lanvalio.features.family.R
import com.lanvalio.features.family.databinding.FragmentHomeBinding
import core.common.ext.repeatOnViewLifecycle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class HomeFragment : Hilt_HomeFragment<FragmentHomeBinding>() {

    @Inject
    lateinit var appUserConfigRepository: AppUserConfigRepository

    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentHomeBinding
        get() = FragmentHomeBinding::inflate

    private val vm by viewModels<HomeViewModel>()
    /**
     * Read once when the fragment is constructed, so the empty-state adapter keeps this locale for
     * the fragment's lifetime.
     */
    private val locale = LocalePreferences.getDefaultAppLocale()
    /**
     * Lazy because the injected lateinit repository cannot be read during construction, before
     * injection has run.
     */
    private val awsConfig by lazy { appUserConfigRepository.awsConfiguration }

    private val topProgressAdapter = ProgressAdapter()
    private val bottomProgressAdapter = ProgressAdapter()
    /**
     * Lazy so awsConfig is read only after injection; tapping an item passes it to vm.showDetails.
     */
    private val agendaAdapter by lazy { AgendaRvAdapter(awsConfig) { vm.showDetails(it) } }
    /**
     * Lazy because requireContext throws before the fragment is attached; the row's callback asks
     * the view model for the next month.
     */
    private val noDataAdapter by lazy {
        FamilyHomeAdaptersProvider.getNoDataAdapter(
            requireContext(),
            locale,
        ) { vm.loadNextMonth() }
    }

    /**
     * Adapter order is on-screen order, so positions sent to vm.onScroll and received from
     * visitsScrollFlow count any rows the top progress adapter contributes.
     */
    private val concatAdapter by lazy {
        ConcatAdapter(
            topProgressAdapter,
            agendaAdapter,
            noDataAdapter,
            bottomProgressAdapter,
        )
    }

    private val agendaUiFactory by lazy {
        AgendaUiFactory(
            requireContext(),
            appUserConfigRepository.appConfig,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is never called and the refresh action does not
        // appear.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bottom spinner covers the first load; a non-null agenda list or a network failure
        // hides it.
        bottomProgressAdapter.show(true)
        vm.setup(agendaUiFactory)
        setupAgendaList()
        binding.currentDate.setOnClickListener { vm.restoreTodayDate() }
        binding.calendar.setCalendarListeners(
            { vm.onNextMonth() },
            { vm.onPreviousMonth() },
            { vm.onDateSelected(it) },
            { vm.toggleCalendarSize() },
        )
        // Each flow gets its own launch because collect suspends, so a single collect would block
        // every collector after it.
        repeatOnViewLifecycle(Lifecycle.State.CREATED) {

            launch {
                vm.weekDayNamesFlow.collect {
                    binding.calendar.setWeekDays(it)
                }
            }

            launch {
                vm.calendarStateManager.calendarDateFlow.collect {
                    binding.currentDate.text = it
                }
            }

            launch {
                vm.calendarDaysFlow.collect {
                    binding.calendar.setDays(it)
                }
            }
            launch {
                // Puts the emitted position flush with the top edge of the list, with zero offset.
                vm.visitsScrollFlow.collect {
                    (binding.agenda.layoutManager as LinearLayoutManager)
                        .scrollToPositionWithOffset(it, 0)
                }
            }
            launch {
                vm.agendasFlow.collect { //adapter will handle it
                    agendaAdapter.submitList(it)
                    // Only a non-null list hides both spinners; a null emission still reaches
                    // submitList but leaves spinners as they are.
                    if (it != null) {
                        topProgressAdapter.show(false)
                        bottomProgressAdapter.show(false)
                    }
                }
            }

            launch {
                vm.navigationFlow.collect { directions ->
                    directions.navigateWith(this@HomeFragment)
                }
            }

            launch {
                vm.failuresFlow.collect {
                    onDataLoadFailure(it)
                }
            }
        }
    }

    private fun setupAgendaList() = with(binding) {
        agenda.initAdapter(
            adapter = concatAdapter,
            layoutManager = SpeedySnappingLinearLayoutManager(requireContext())
        )

        agenda.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Checks run only once a scroll settles, not on every scrolled frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val firstVisibleElementPosition =
                        linearLayoutManager.findFirstCompletelyVisibleItemPosition()
                    // When no item is fully visible this is RecyclerView.NO_POSITION (-1), which
                    // is forwarded unchanged.
                    vm.onScroll(firstVisibleElementPosition)
                    val canScrollDown = recyclerView.canScrollVertically(1)
                    // If all content fits on screen, both directions report false; the return
                    // makes only DOWNWARDS load in that case.
                    if (!canScrollDown) {
                        loadMore(PageScrollDirection.DOWNWARDS)
                        return
                    }
                    val canScrollUp = recyclerView.canScrollVertically(-1)
                    if (!canScrollUp) {
                        loadMore(PageScrollDirection.UPWARDS)
                    }
                }
            }
        })
    }

    /**
     * Shows the spinner on the edge being paged, then asks the view model for that page.
     */
    private fun loadMore(pageScrollDirection: PageScrollDirection) {
        when (pageScrollDirection) {
            PageScrollDirection.UPWARDS -> topProgressAdapter
            PageScrollDirection.DOWNWARDS -> bottomProgressAdapter
        }.show(true)
        vm.loadMore(pageScrollDirection)
    }

    private fun onDataLoadFailure(ui: LegacyUiAdapterErrorState?) {
        when (ui) {
            is LegacyUiAdapterErrorState.NoDataErrorLegacy -> {
                // Replaces the empty-state content with this single item and scrolls to the top of
                // the list.
                noDataAdapter.submitList(arrayListOf(ui))
                binding.agenda.scrollToPosition(0)
            }

            is LegacyUiAdapterErrorState.NetworkFailure -> {
                // An errorRes of 0 is not a valid resource id, so it falls back to the general
                // error text.
                val message = getString(
                    if (ui.errorRes != 0) ui.errorRes
                    else com.selsano.common.R.string.general_error
                )
                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                topProgressAdapter.show(false)
                bottomProgressAdapter.show(false)
            }

            else -> {
                // Any other state, null included, clears the empty-state row.
                noDataAdapter.submitList(null)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.family_home_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_refresh) {
            // A refresh reuses the bottom spinner as its loading indicator.
            bottomProgressAdapter.show(true)
            vm.refresh()
        }
        // Returns the superclass result, so this method does not report the refresh click as
        // consumed.
        return super.onOptionsItemSelected(item)
    }
}
