/*
 * Loads one open visit by its job id and mode and renders it. onViewCreated registers a result
 * listener from the answer dialogs, starts collectors for progress, error, visit and recurrences
 * while the view is STARTED, then asks the view model for the visit. Each emitted visit goes
 * through populate, which fills every section and then the subtitle and buttons. Progress hides
 * both the data and the error, an error hides the data, and populate shows the data again. The
 * retry button repeats the same load.
 */
package com.selsano.client.ui.visits.screens.details

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selsano.client.R
import com.selsano.client.databinding.FragmentVisitDetailsBinding
import com.selsano.client.databinding.ViewVisitFieldDetailsBinding
import com.selsano.client.ext.getAppropriateLocalization
import com.selsano.client.model.consts.visits.VisitDetailsButtons
import com.selsano.client.model.consts.visits.VisitDetailsSubtitles
import com.selsano.client.model.dto.visits.VisitOccurrencesTagDto
import com.selsano.client.model.network.responses.visits.Visit
import com.selsano.client.ui.visits.adapter.VisitDaysRvAdapter
import com.selsano.client.ui.visits.factories.VisitDetailsButtonsFactory
import com.selsano.client.ui.visits.factories.VisitsStringFactory
import com.selsano.client.ui.visits.helpers.VisitDetailsUiHelpers
import com.selsano.client.ui.visits.screens.respond.apply.VisitApplyBottomSheetDialog
import com.selsano.client.util.ext.initAdapter
import com.selsano.core.model.consts.visits.OpenVisitType
import com.selsano.core.ui.base.BaseViewBindingFragment
import com.selsano.core.ui.ext.navigateWith
import com.lanvalio.core.data.repository.AppUserConfigRepository
import com.lanvalio.core.data.repository.LocalizedDateTimeFormatter
import com.lanvalio.core.preferences.features.settings.LocalePreferences
import core.common.ext.repeatOnViewLifecycle
import com.selsano.core.ui.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * An open visit's details: its client, place, dates and shifts, with the buttons to apply for it
 * or decline it. The visit is loaded by [VisitDetailsFragmentArgs.jobId]; the mode names its
 * [OpenVisitType], which picks the subtitle and the buttons.
 */
@AndroidEntryPoint(BaseFragment::class)
class VisitDetailsFragment : Hilt_VisitDetailsFragment<FragmentVisitDetailsBinding>() {

    @Inject
    lateinit var appUserConfigRepository: AppUserConfigRepository

    private val viewModel: VisitDetailsViewModel by viewModels()

    private val args: VisitDetailsFragmentArgs by navArgs()

    /**
     * The app locale is read once, when the fragment is constructed, and is used for the localized
     * title and home details; a later locale change does not reach this instance.
     */
    private val locale = LocalePreferences.getDefaultAppLocale()

    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentVisitDetailsBinding
        get() = FragmentVisitDetailsBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The apply and decline dialogs answer here, both under "RESULT_REQUEST_KEY", when the
        // calendar's graph is not on the back stack (opened from a link); the visit was answered,
        // so this screen closes.
        setFragmentResultListener(VisitApplyBottomSheetDialog.APPLY_FROM_DEEPLINK_REQUEST_KEY) { _, bundle ->
            if (bundle.getBoolean(VisitApplyBottomSheetDialog.APPLY_FROM_DEEPLINK_RESULT_KEY)) {
                findNavController().navigateUp()
            }
        }

        repeatOnViewLifecycle(Lifecycle.State.STARTED) {
            launch {
                // While loading, progress hides both data and error. When progress turns false,
                // nothing is shown again here; that is left to the error and visit collectors.
                viewModel.showProgressIndicatorStateFlow.collect {
                    binding.progressIndicator.isVisible = it
                    if (it) {
                        binding.dataContainer.isVisible = false
                        binding.errorContainer.isVisible = false
                    }
                }
            }
            launch {
                // A null error only hides the error view and does not bring the data back;
                // populate does that when a visit arrives.
                viewModel.errorStateFlow.collect { errorRes ->
                    binding.errorContainer.isVisible = errorRes != null
                    errorRes?.let {
                        binding.dataContainer.isVisible = false
                        binding.errorMessage.text = getString(it)
                    }
                }
            }
            launch {
                viewModel.visitDetailsFlow.collect { populate(it) }
            }
            launch {
                // The entries are joined with commas, so two entries A and B read "A, B"; an empty
                // list hides the frequency line.
                viewModel.recurrencesFlow.collect { recurrences ->
                    binding.jobFrequency.isVisible = recurrences.isNotEmpty()
                    binding.jobFrequency.text = recurrences.joinToString(", ")
                }
            }
        }

        // Retry repeats the first load with the same navigation arguments.
        binding.retryBtn.setOnClickListener { loadVisit() }
        loadVisit()
    }

    private fun loadVisit() {
        // The mode argument goes to the view model along with the id, and the view model passes
        // both on to its own load.
        viewModel.getVisit(args.jobId, args.mode)
    }

    /**
     * The data container is shown and the error hidden first, so a successful load after a retry
     * replaces the error screen.
     */
    private fun populate(visit: Visit) = with(binding) {
        val details = visit.visitDetails
        dataContainer.isVisible = true
        errorContainer.isVisible = false

        bindSubtitle(visit)

        // The same shift feeds both the one-time row and the timezone row below.
        val shift = visit.requireShift()
        val dateFormat = LocalizedDateTimeFormatter.ofPattern("EE MMM d, yyyy")
        with(dateStart) {
            icon.setImageResource(R.drawable.ic_job_details_date_start)
            title.text = dateFormat.format(details.startDate)
        }
        with(dateEnd) {
            icon.setImageResource(R.drawable.ic_job_details_date_end)
            // A visit with recurrences has no last day to show.
            title.text = if (details.shiftRecurrences.isNullOrEmpty()) {
                getString(R.string.visit_details_end_date_display, dateFormat.format(details.endDate))
            } else {
                getString(R.string.visit_details_end_date_never_ending_display)
            }
        }

        // Without recurrences, the single shift fills the one-time row with its checkbox hidden.
        // With recurrences, the days list shows each shift and the one-time row is hidden.
        val shifts = details.shiftRecurrences
        if (shifts.isNullOrEmpty()) {
            onetimeShiftTimes.root.isVisible = true
            rvDays.isVisible = false
            VisitDetailsUiHelpers.bindShiftToVisitDayView(onetimeShiftTimes, shift)
            onetimeShiftTimes.checkbox.isVisible = false
        } else {
            onetimeShiftTimes.root.isVisible = false
            rvDays.isVisible = true
            // Each populate builds a new days adapter, tagged from this visit, and puts it in
            // place of the previous one.
            val daysAdapter = VisitDaysRvAdapter(VisitOccurrencesTagDto.getTag(visit, requireContext()))
            rvDays.initAdapter(daysAdapter)
            daysAdapter.submitList(shifts)
        }
        VisitDetailsUiHelpers.bindShiftTimezoneToVisitFieldDetailsView(timezoneInfo, shift)

        with(importance) {
            // The recommended row is shown only for recommended visits, but its icon and text are
            // set either way.
            root.isVisible = visit.filters.isRecommended
            icon.setImageResource(R.drawable.ic_job_details_recommended_star)
            title.text = getString(R.string.visit_details_recommended_shift)
        }

        bindField(
            clientInfo, R.drawable.ic_job_details_person,
            details.clientName, details.title.getAppropriateLocalization(locale),
        )
        // The full formatted address is used when present, otherwise the short location.
        bindField(
            clientAddress, R.drawable.ic_job_details_location,
            details.location.formattedAddress ?: details.location.shortLocation, null,
        )
        bindField(
            clientDistance, R.drawable.ic_job_home,
            VisitDetailsUiHelpers.getDistanceInfoString(
                requireContext(), details.distance, appUserConfigRepository.appConfig,
            ),
            null,
        )
        // Description and localized home details each go on their own line, with nulls dropped.
        // When both are null the joined text is blank and becomes null, so bindField hides the
        // description view.
        bindField(
            additionalInfo, R.drawable.ic_job_details_description,
            getString(R.string.visit_details_important_details),
            listOfNotNull(
                details.description,
                details.homeDetails?.getAppropriateLocalization(locale),
            ).joinToString("\n").ifBlank { null },
        )
        // Only the notes row hides when there is nothing to say.
        additionalInfo.root.isVisible = additionalInfo.description.text.isNotBlank()

        bindButtons(visit)
    }

    /**
     * APPLIED and DECLINED pick their own subtitle. Any other type shows RECOMMENDED only for a
     * recommended visit. With no subtitle, the label is hidden and the method returns before
     * touching icon or text.
     */
    private fun bindSubtitle(visit: Visit) = with(binding) {
        val subtitle = when (visit.openVisitType) {
            OpenVisitType.APPLIED -> VisitDetailsSubtitles.APPLIED
            OpenVisitType.DECLINED -> VisitDetailsSubtitles.DECLINED
            else -> if (visit.filters.isRecommended) VisitDetailsSubtitles.RECOMMENDED else null
        }
        subtitleLabel.isVisible = subtitle != null
        subtitle ?: return@with
        subtitleLabelIcon.setImageResource(subtitle.iconRes)
        // A subtitle without a tint resource sets a null tint list, which removes any tint set
        // before.
        subtitleLabelIcon.imageTintList = subtitle.iconTintRes
            ?.let { ColorStateList.valueOf(requireContext().getColor(it)) }
        subtitleLabelText.setTextColor(requireContext().getColor(subtitle.textColorRes))
        // The recommended subtitle uses a fixed string; applied and declined get a message built
        // from the visit's type and details.
        subtitleLabelText.text = when (subtitle) {
            VisitDetailsSubtitles.RECOMMENDED -> getString(R.string.visit_details_recommended_shift)
            else -> VisitsStringFactory.getVisitDetailsAppliedOrDeclinedMessage(
                requireContext(), visit.openVisitType, visit.visitDetails,
            )
        }
    }

    /**
     * A visit not yet answered can be applied for or declined; an applied one only declined and a
     * declined one only applied for.
     */
    private fun bindButtons(visit: Visit) = with(binding) {
        val type = visit.openVisitType
        val canApply = type != OpenVisitType.APPLIED
        val canDecline = type != OpenVisitType.DECLINED
        // Example: APPLIED gives canApply false and canDecline true, so only the right-hand
        // decline button shows; an unanswered visit shows both buttons.
        buttonContainer.isVisible = canApply || canDecline

        leftButton.isVisible = canApply
        VisitDetailsUiHelpers.applyVisitDetailsButton(
            leftButton, VisitDetailsButtonsFactory.getButton(VisitDetailsButtons.APPLY),
        )
        // Both the apply and decline dialogs receive the whole visit and its current open-visit
        // type.
        leftButton.setOnClickListener {
            VisitDetailsFragmentDirections
                .actionVisitDetailsBottomSheetDialogToVisitApplyBottomSheetDialog(visit, type)
                .navigateWith(this@VisitDetailsFragment)
        }

        rightButton.isVisible = canDecline
        VisitDetailsUiHelpers.applyVisitDetailsButton(
            rightButton, VisitDetailsButtonsFactory.getButton(VisitDetailsButtons.DECLINE),
        )
        rightButton.setOnClickListener {
            VisitDetailsFragmentDirections
                .actionVisitDetailsBottomSheetDialogToVisitDeclineBottomSheetDialog(visit, type)
                .navigateWith(this@VisitDetailsFragment)
        }
    }

    /**
     * A null or blank description hides its view, but the text is still assigned. The title is set
     * as given, null included.
     */
    private fun bindField(
        field: ViewVisitFieldDetailsBinding,
        iconRes: Int,
        title: String?,
        description: String?,
    ) = with(field) {
        icon.setImageResource(iconRes)
        this.title.text = title
        this.description.isVisible = !description.isNullOrBlank()
        this.description.text = description
    }
}
