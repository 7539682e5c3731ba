/*
 * Drives a visit calendar screen whose four tab buttons each pick a view mode. Each mode change
 * moves a pager to that mode's page, recolors the calendar and repaints the tab area's gradient
 * background. Date changes in the calendar feed the host activity's toolbar title. A toolbar tap
 * or the refresh menu item resets the calendar to today and notifies a view model scoped to the
 * visits navigation graph. The toolbar click listener is built in onViewCreated, attached in
 * onResume and cleared in onDestroyView, so that order matters.
 */
package com.selsano.client.ui.visits

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.annotation.ColorInt
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.navigation.navGraphViewModels

import com.selsano.client.R
import com.selsano.client.databinding.FragmentVisitCalendarBinding
import com.selsano.client.model.consts.visits.VisitViewMode
import com.selsano.client.ui.visits.factories.VisitsColorsFactory
import com.selsano.core.model.consts.feature.CaregiverFeature
import com.selsano.core.model.consts.feature.FeaturePermission
import com.selsano.core.ui.base.BaseFragment
import com.selsano.core.ui.ext.navigateWith
import com.lanvalio.core.data.repository.CaregiverFeaturePermissionRepository
import com.lanvalio.features.shared.ui.base.BaseActivity

import dagger.hilt.android.AndroidEntryPoint

import java.time.LocalDate

import javax.inject.Inject

import android.graphics.drawable.GradientDrawable

@AndroidEntryPoint(BaseFragment::class)
class VisitCalendarFragment : Hilt_VisitCalendarFragment<FragmentVisitCalendarBinding>() {

    /**
     * Queried each time the options menu is built, to decide whether the vacation request item is
     * shown.
     */
    @Inject
    lateinit var permissionRepository: CaregiverFeaturePermissionRepository

    /**
     * Kept between onViewCreated and onResume because the toolbar belongs to the activity and is
     * wired only when this fragment resumes; nulled in onDestroyView since the lambda reaches into
     * binding.
     */
    private var toolbarClickListener: ((View) -> Unit)? = null

    /**
     * Scoped to the nav_visits graph, so one instance lives as long as that graph's back stack
     * entry rather than only this fragment.
     */
    private val visitsCommunicationViewModel: VisitsCommunicationViewModel by
    navGraphViewModels(R.id.nav_visits)

    override val _ViewBindingInflater: (
        LayoutInflater, ViewGroup?, Boolean,
    ) -> FragmentVisitCalendarBinding
        get() = FragmentVisitCalendarBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHasOptionsMenu(true)

        // Swiping is disabled so the page changes only through the tab buttons, keeping page,
        // calendar colors and background in step.
        binding.visitsPager.adapter = VisitPagesAdapter(this)
        binding.visitsPager.isUserInputEnabled = false

        // Paints the initial background before any button fires, since the listener reacts only to
        // later checks.
        updateBackground(VisitViewMode.defaultViewMode)

        // Called for unchecks as well as checks; only the newly checked button drives the update,
        // and unrecognized ids fall back to MY_VISITS.
        binding.visitTabContainer.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (isChecked) {
                val viewMode = when (checkedId) {
                    R.id.my_visits_btn -> VisitViewMode.MY_VISITS
                    R.id.open_visits_btn -> VisitViewMode.OPEN_VISITS
                    R.id.applied_btn -> VisitViewMode.APPLIED
                    R.id.declined_btn -> VisitViewMode.DECLINED
                    else -> VisitViewMode.MY_VISITS
                }
                // The page position comes from the mode's index, so the adapter's page order must
                // match those indices.
                binding.visitsPager.setCurrentItem(viewMode.index, true)
                when (viewMode) {
                    // Each branch passes three color state lists in the same order: date card,
                    // date text, then week text.
                    VisitViewMode.MY_VISITS -> binding.visitCalendar
                        .setColors(
                            requireContext()
                                .getColorStateList(R.color.calendar_date_card_my_visits_color_selector),
                            requireContext()
                                .getColorStateList(R.color.calendar_date_text_my_visits_color_selector),
                            requireContext()
                                .getColorStateList(R.color.calendar_week_my_visits_text_color)
                        )
                    VisitViewMode.OPEN_VISITS -> binding.visitCalendar
                        .setColors(
                            requireContext()
                                .getColorStateList(R.color.calendar_date_card_open_visits_color_selector),
                            requireContext()
                                .getColorStateList(R.color.calendar_date_text_open_visits_color_selector),
                            requireContext()
                                .getColorStateList(R.color.calendar_week_open_visits_text_color)
                        )
                    VisitViewMode.APPLIED -> binding.visitCalendar
                        .setColors(
                            requireContext()
                                .getColorStateList(R.color.calendar_date_card_applied_visits_color_selector),
                            requireContext()
                                .getColorStateList(R.color.calendar_date_text_applied_visits_color_selector),
                            requireContext()
                                .getColorStateList(R.color.calendar_week_applied_visits_text_color)
                        )
                    VisitViewMode.DECLINED -> binding.visitCalendar
                        .setColors(
                            requireContext()
                                .getColorStateList(R.color.calendar_date_card_declined_visits_color_selector),
                            requireContext()
                                .getColorStateList(R.color.calendar_date_text_declined_visits_color_selector),
                            requireContext()
                                .getColorStateList(R.color.calendar_week_declined_visits_text_color)
                        )
                }
                updateBackground(viewMode)
            }
        }

        // The listener's argument becomes the activity's toolbar title; if the host is not a
        // BaseActivity the update is skipped.
        binding.visitCalendar.setCurrentDateUpdateListener {
            (activity as? BaseActivity<*>)?.updateToolbar {
                setTitle(it)
            }
        }

        // Tapping the toolbar jumps the calendar to today and tells the shared view model to
        // return to its default date.
        toolbarClickListener = {
            binding.visitCalendar.setSelectedDate(LocalDate.now())
            visitsCommunicationViewModel.returnToDefaultDate()
        }
    }

    override fun onResume() {
        super.onResume()

        // Re-attached on every resume because another screen may have replaced the toolbar's
        // listener; a null lambda passes null and clears it.
        activity?.findViewById<Toolbar>(R.id.toolbar)?.setOnClickListener(
            toolbarClickListener?.let { listener ->
                View.OnClickListener {
                    listener(it)
                }
            }
        )
    }

    /**
     * The tint is the mode's primary color with a mode-specific alpha after toInt truncates, for
     * example 255 * 0.25 = 63.75 gives 63 for MY_VISITS, 25.5 gives 25 for OPEN_VISITS and
     * APPLIED, and 51 for DECLINED.
     */
    private fun updateBackground(viewMode: VisitViewMode) {
        @ColorInt
        val color = ContextCompat.getColor(
            requireContext(),
            VisitsColorsFactory.getOpenVisitsBackgroundColor(viewMode).primaryColor
        )
        @ColorInt
        val transparentColor = ColorUtils.setAlphaComponent(
            when (viewMode) {
                VisitViewMode.DECLINED -> ColorUtils.setAlphaComponent(color, 127)
                else -> color
            },
            when (viewMode) {
                VisitViewMode.MY_VISITS -> 255 * 0.25
                VisitViewMode.OPEN_VISITS -> 255 * 0.10
                VisitViewMode.APPLIED -> 255 * 0.10
                VisitViewMode.DECLINED -> 255 * 0.20
            }.toInt()
        )
        // Eight evenly spaced stops, white then seven tinted, so the fade from white ends one
        // seventh of the way down and the rest is flat tint.
        binding.tabsContainer.background = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(
                requireContext().getColor(com.selsano.client.mpluscare.R.color.pure_white),
                transparentColor,
                transparentColor,
                transparentColor,
                transparentColor,
                transparentColor,
                transparentColor,
                transparentColor,
            )
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.visits_menu, menu)
        // Runs on every menu inflation, so the item's visibility reflects the repository's answer
        // at that moment.
        checkPTOPermissions(menu)
    }

    private fun checkPTOPermissions(menu: Menu) {
        permissionRepository.getPermissionsFor(CaregiverFeature.PTO)
            .contains(FeaturePermission.VIEW).let {
                // The item is shown only when the PTO permissions lack VIEW; if the menu has no
                // such item, the safe call skips it.
                val isVisible = !it
                menu.findItem(R.id.vacation_request)?.isVisible = isVisible
            }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.vacation_request -> {
                val action = VisitCalendarFragmentDirections.actionNavVisitsToVacationRequestFragment()
                action.navigateWith(this)
            }
            R.id.refresh -> {
                binding.visitCalendar.setSelectedDate(LocalDate.now())
                visitsCommunicationViewModel.refresh()
            }
        }

        // The super result is returned even for items handled above.
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroyView() {
        toolbarClickListener = null
        // Clearing the toolbar listener here stops later toolbar taps from touching a destroyed
        // binding.
        activity?.findViewById<Toolbar>(R.id.toolbar)?.setOnClickListener(null)
        super.onDestroyView()
    }

}
