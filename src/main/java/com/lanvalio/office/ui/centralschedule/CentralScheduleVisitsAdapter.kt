/*
 * Shows a schedule list that mixes section headers, visit cards and a scroll helper item in one
 * RecyclerView, with ListAdapter and CentralScheduleDiffer working out list updates.
 * getItemViewType turns each item's sealed subtype into an enum ordinal. onCreateViewHolder turns
 * that ordinal back into the matching inflated binding and holder. onBindViewHolder then hands the
 * item to the holder's bind or updateHeight. Holders are reused, so each card bind first resets
 * its status badges, stroke and visibility before applying the new item, and card clicks go to the
 * constructor callback.
 */
package com.lanvalio.office.ui.centralschedule

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.selsano.core.model.consts.visits.VisitStatus
import com.lanvalio.feature.office.R
import com.lanvalio.feature.office.databinding.ListItemCentralScheduleVisitCardBinding
import com.lanvalio.feature.office.databinding.ListItemCentralScheduleVisitHeaderBinding
import com.lanvalio.feature.office.databinding.ListItemScrollHelperBinding
import com.lanvalio.office.model.dto.centralschedule.CentralScheduleListUiDto
import com.lanvalio.office.model.dto.centralschedule.CheckInOutStateUiDto
import com.lanvalio.office.model.dto.centralschedule.CheckInOutUIState
import com.lanvalio.office.model.dto.centralschedule.HeaderSectionType
import com.lanvalio.office.ui.components.viewholders.ScrollHelperViewHolder

class CentralScheduleVisitsAdapter(
    private val onCardClickListener: (CentralScheduleListUiDto.VisitCard) -> Unit
) : ListAdapter<CentralScheduleListUiDto, RecyclerView.ViewHolder>(CentralScheduleDiffer()) {

    /**
     * The view type ints are these ordinals in both directions (getItemViewType and
     * onCreateViewHolder), so reordering entries stays consistent as long as both sides keep using
     * ordinal.
     */
    private enum class CentralScheduleListUiType {
        HEADER,
        VISIT_CARD,
        SCROLL_HELPER
    }

    inner class HeaderViewHolder(
        private val binding: ListItemCentralScheduleVisitHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Fills the date and time-of-day text, the section icon and a pluralized count, then picks
         * one background, border and text color set from the section type.
         */
        fun bind(item: CentralScheduleListUiDto.Header) {
            item.time.let(binding.date::setText)
            item.timeOfDay.let(binding.timeOfDay::setText)

            // The activated state is true for AM and false otherwise, so a state-based color or
            // drawable on this view can tell the two apart.
            binding.timeOfDay.isActivated = item.isAM

            item.headerData.let { headerData ->
                binding.icon.load(headerData.sectionType.iconResId)

                // The count is passed twice: once to choose the plural form and once to fill the
                // format placeholder. For example, a count of 1 selects the singular string and
                // prints 1.
                binding.count.text = binding.root.context.resources.getQuantityString(
                    headerData.sectionType.countTextResId,
                    headerData.count,
                    headerData.count
                )

                // This when produces a value, so it must cover every HeaderSectionType; adding a
                // section type fails to compile here until it gets its own color triple.
                val (backgroundRes, borderRes, textRes) = when (headerData.sectionType) {
                    HeaderSectionType.MISSING -> Triple(
                        R.drawable.bg_section_header_red,
                        R.color.header_border_red_color_selector,
                        R.color.header_text_red_color_selector
                    )

                    HeaderSectionType.COMPLETED -> Triple(
                        R.drawable.bg_section_header_green,
                        R.color.header_border_green_color_selector,
                        R.color.header_text_green_color_selector
                    )

                    HeaderSectionType.SCHEDULED -> Triple(
                        R.drawable.bg_section_header_blue,
                        R.color.header_border_blue_color_selector,
                        R.color.header_text_blue_color_selector
                    )
                }

                AppCompatResources.getDrawable(
                    binding.root.context,
                    backgroundRes
                ).let {
                    binding.root.background = it
                }

                AppCompatResources.getDrawable(
                    binding.root.context,
                    borderRes
                ).let {
                    binding.bottomStroke.background = it
                }

                // One color state list is shared by the date, the icon tint and the count, so all
                // three follow the same selector.
                AppCompatResources.getColorStateList(
                    binding.root.context,
                    textRes
                ).let {
                    binding.date.setTextColor(it)
                    binding.icon.imageTintList = it
                    binding.count.setTextColor(it)
                }
            }
        }
    }

    inner class VisitCardViewHolder(
        private val binding: ListItemCentralScheduleVisitCardBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The listener is attached once per holder and reads the position when the click happens,
         * so a recycled holder reports the item it shows now. NO_POSITION covers a holder whose
         * item is being removed or is not yet laid out.
         */
        init {
            itemView.setOnClickListener {
                val position = bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                val item = getItem(position)
                if (item is CentralScheduleListUiDto.VisitCard) {
                    onCardClickListener(item)
                }
            }
        }

        /**
         * Hides all three status badges so that the later setup calls only turn on the badge that
         * applies to the current item.
         */
        private fun hideStatuses() = binding.statuses.apply {
            cancelledVisitStatus.isVisible = false
            checkInOutStatusContainer.isVisible = false
            openVisitStatus.isVisible = false
        }

        /**
         * Shows the cancelled badge and gives the card a cancelled stroke color; past visits get a
         * false activated state on both the badge and the card, for their state-based colors.
         */
        private fun setupCancelledVisitHeader(isPastVisit: Boolean) {
            val context = binding.root.context

            binding.statuses.apply {
                cancelledVisitStatus.isVisible = true

                // Set Stroke Color
                context.getColorStateList(
                    R.color.color_visit_cancelled_header_border
                ).let {
                    binding.root.setStrokeColor(it)
                }

                // Set Activated States
                cancelledVisitStatus.isActivated = !isPastVisit
                binding.root.isActivated = !isPastVisit
                // Reads the stroke color list set just above, so the badge border matches the card
                // stroke; moving this before the setStrokeColor call would copy the previous
                // color.
                cancelledVisitStatusBorder.backgroundTintList = binding.root.strokeColorStateList
            }
        }

        /**
         * Same steps as the cancelled header, using the open badge and the open border color.
         */
        private fun setupOpenVisitHeader(isPastVisit: Boolean) {
            val context = binding.root.context

            binding.statuses.apply {
                openVisitStatus.isVisible = true

                // Set Stroke Color
                context.getColorStateList(
                    R.color.color_visit_open_header_border
                ).let {
                    binding.root.setStrokeColor(it)
                }

                // Set Activated States
                openVisitStatus.isActivated = !isPastVisit
                binding.root.isActivated = !isPastVisit
                openVisitStatusBorder.backgroundTintList = binding.root.strokeColorStateList
            }
        }

        /**
         * Shows both check-in and check-out halves. Each gets its background color, label and
         * leading icon from its own state, and is activated only when that state is SCHEDULED.
         */
        private fun setupCheckInOutStatus(checkInOutState: CheckInOutStateUiDto) {
            val checkInUiState = checkInOutState.checkInState
            val checkOutUiState = checkInOutState.checkOutState
            binding.statuses.checkInOutStatusContainer.isVisible = true

            // Setup check-in state
            binding.statuses.checkInStatusContainer.apply {
                setCardBackgroundColor(context.getColor(checkInUiState.backgroundColorResId))
            }
            binding.statuses.checkedInStatus.apply {
                setText(checkInOutState.checkInTextResId)
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    AppCompatResources.getDrawable(context, checkInUiState.iconResId),
                    null, null, null
                )
                isActivated = (checkInUiState == CheckInOutUIState.SCHEDULED)
            }

            // Setup check-out state
            binding.statuses.checkOutStatusContainer.apply {
                setCardBackgroundColor(context.getColor(checkOutUiState.backgroundColorResId))
            }
            binding.statuses.checkedOutStatus.apply {
                setText(checkInOutState.checkOutTextResId)
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    AppCompatResources.getDrawable(context, checkOutUiState.iconResId),
                    null, null, null
                )
                isActivated = (checkOutUiState == CheckInOutUIState.SCHEDULED)
            }
        }

        /**
         * Order matters: badges are hidden and the stroke is reset to neutral first. A
         * check-in/out state then takes precedence, and only when it is null does the visit status
         * pick the open or cancelled header. Any other status keeps the neutral stroke and shows
         * no badge.
         */
        private fun handleHeaderStates(visit: CentralScheduleListUiDto.VisitCard) {
            val context = binding.root.context

            hideStatuses()
            binding.root.setStrokeColor(
                context.getColorStateList(R.color.cs_visit_card_border_neutral)
            )

            // setupCheckInOutStatus returns Unit, which is non-null, so the run block runs only
            // when checkInOutState is null.
            visit.checkInOutState?.let(::setupCheckInOutStatus)
                ?: run {
                    when (visit.visitStatus) {
                        VisitStatus.OPEN -> setupOpenVisitHeader(visit.isPastVisit)
                        VisitStatus.CANCELED -> setupCancelledVisitHeader(visit.isPastVisit)
                        else -> {}
                    }
                }
        }

        /**
         * Binds in a fixed order: approved times, status header, client name, caregiver line,
         * scheduled times, timezone. Every optional view is explicitly shown or hidden, so nothing
         * carries over from a recycled item.
         */
        fun bind(item: CentralScheduleListUiDto.VisitCard) {
            val context = binding.root.context

            handleApprovedTimes(item.approvedTime)

            handleHeaderStates(item)

            binding.clientName.setText(item.client.name)

            // An assigned caregiver shows by name. Without one, open visits show applicant
            // information and any other status hides the line.
            item.caregiver
                ?.let { caregiver ->
                    binding.caregiverName.isVisible = true
                    setCaregiverName(caregiver)
                }
                ?: run {
                    val visitStatus = item.visitStatus
                    if (visitStatus == VisitStatus.OPEN) {
                        binding.caregiverName.isVisible = true
                        setApplicantCount(item.appliedCount)
                    } else {
                        binding.caregiverName.isVisible = false
                    }
                }

            item.scheduledTime.let { scheduledTime ->
                binding.scheduledStartTime.setTime(scheduledTime.startTime)
                binding.scheduledEndTime.setTime(scheduledTime.endTime)
                binding.scheduledVisitDuration.text = scheduledTime.duration
            }

            // The timezone is formatted into a template string and parsed as HTML before display.
            // A null timezone skips the chain and hides the view. fromHtml and setText never yield
            // null here, so the elvis branch runs only for a null timezone.
            item.timezoneDisplayString
                ?.let {
                    context.getString(R.string.label_timezone, item.timezoneDisplayString)
                }
                ?.let {
                    HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
                }
                ?.let {
                    binding.timezoneDisplay.isVisible = true
                    binding.timezoneDisplay.setText(it)
                }
                ?: run {
                    binding.timezoneDisplay.isVisible = false
                }
        }

        /**
         * There are three outcomes, all with the text disabled. A null count shows the
         * not-advertised label, not activated. A count of 0 shows the no-applicants label, not
         * activated. A count of 3 shows the count string formatted with 3, activated.
         */
        private fun setApplicantCount(applicantCount: Int?) {
            applicantCount?.let {
                binding.caregiverName
                    .also { caregiverNameTextView ->
                        caregiverNameTextView.binding.textView.apply {
                            isEnabled = false
                            isActivated = applicantCount != 0
                        }
                    }.run {
                        when (applicantCount) {
                            0 -> setText(context.getString(R.string.visit_card_label_no_applicants))

                            else -> setText(
                                context.getString(
                                    R.string.visit_card_label_applicants_count,
                                    applicantCount
                                )
                            )
                        }
                    }
            } ?: run {
                binding.caregiverName.also { caregiverNameTextView ->
                    caregiverNameTextView.binding.textView.apply {
                        isEnabled = false
                        isActivated = false
                    }
                    caregiverNameTextView.setText(
                        caregiverNameTextView.context.getString(R.string.visit_card_label_not_advertised)
                    )
                }
            }
        }

        /**
         * Enabled and activated are both true only for an assigned caregiver, which sets it apart
         * from the applicant and not-advertised texts that are always disabled.
         */
        private fun setCaregiverName(caregiver: CentralScheduleListUiDto.VisitCard.VisitUser) {
            binding.caregiverName.also { caregiverNameTextView ->
                caregiverNameTextView.setText(caregiver.name)
                caregiverNameTextView.binding.textView.apply {
                    isEnabled = true
                    isActivated = true
                }
            }
        }

        /**
         * A null value hides the whole approved-times block. Otherwise the start time, end time
         * and duration are each hidden on their own when null, so a visit with only a start time
         * shows just that part.
         */
        private fun handleApprovedTimes(approvedTimes: CentralScheduleListUiDto.VisitCard.ApprovedTimes?) {
            approvedTimes?.let {
                binding.approvedTimeContainer.isVisible = true

                val startTime = it.startTime
                val endTime = it.endTime
                val context = binding.root.context

                // Inside run, binding resolves to the time view's own binding (its timeOfDay and
                // time), not to the card binding, because the lambda receiver is the innermost
                // implicit receiver.
                binding.approvedStartTime.run {
                    if (startTime == null)
                        isVisible = false
                    else {
                        isVisible = true
                        binding.timeOfDay.run {
                            isVisible = startTime.showTimeOfDay

                            // A missing timeUiDto clears the time-of-day text and resets the
                            // activated state, so nothing from a previous item remains.
                            startTime.timeUiDto?.let { approvedStartTime ->
                                text = approvedStartTime.timeOfDay
                                isActivated = approvedStartTime.isAM
                            } ?: run {
                                text = null
                                isActivated = false
                            }
                        }
                        binding.time.run {
                            startTime.timeUiDto?.let { approvedStartTime ->
                                text = approvedStartTime.time
                            } ?: run {
                                // Without time data the missing label is shown. The color from
                                // timeTextColorRes is still applied below, in both cases.
                                setText(R.string.label_missing)
                            }
                        }
                        binding.time.setTextColor(context.getColor(startTime.timeTextColorRes))
                    }
                }
                // Mirrors the start-time branch for the end time, using the end time's own
                // showTimeOfDay, data and color.
                binding.approvedEndTime.run {
                    if (endTime == null)
                        isVisible = false
                    else {
                        isVisible = true
                        binding.timeOfDay.run {
                            isVisible = endTime.showTimeOfDay

                            endTime.timeUiDto?.let { approvedEndTime ->
                                text = approvedEndTime.timeOfDay
                                isActivated = approvedEndTime.isAM
                            } ?: run {
                                text = null
                                isActivated = false
                            }
                        }
                        binding.time.run {
                            endTime.timeUiDto?.let { approvedEndTime ->
                                text = approvedEndTime.time
                            } ?: run {
                                setText(R.string.label_missing)
                            }
                        }
                        binding.time.setTextColor(context.getColor(endTime.timeTextColorRes))
                    }
                }
                // The duration chip takes its text and text color from the duration model and its
                // background from surfaceColorRes, and is hidden when there is no duration.
                binding.approvedVisitDuration.run {
                    if (approvedTimes.duration == null) {
                        isVisible = false
                    } else {
                        isVisible = true
                        text = approvedTimes.duration.duration
                        setTextColor(context.getColor(approvedTimes.duration.onSurfaceColorRes))
                        setChipBackgroundColorResource(approvedTimes.duration.surfaceColorRes)

                    }
                }
            } ?: run {
                binding.approvedTimeContainer.isVisible = false
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Maps the int back to the enum by ordinal. A value that matches no entry throws
        // IllegalArgumentException rather than inflating an arbitrary layout.
        val uiType = CentralScheduleListUiType.values().firstOrNull { it.ordinal == viewType }
        val inflater = LayoutInflater.from(parent.context)
        return when (uiType ?: throw IllegalArgumentException("Invalid view type")) {
            CentralScheduleListUiType.HEADER -> {
                HeaderViewHolder(
                    ListItemCentralScheduleVisitHeaderBinding.inflate(inflater, parent, false)
                )
            }

            CentralScheduleListUiType.VISIT_CARD -> {
                VisitCardViewHolder(
                    ListItemCentralScheduleVisitCardBinding.inflate(inflater, parent, false)
                )
            }

            CentralScheduleListUiType.SCROLL_HELPER -> {
                ScrollHelperViewHolder(
                    ListItemScrollHelperBinding.inflate(inflater, parent, false)
                )
            }
        }
    }

    /**
     * The when has no else branch, so adding a new list item subtype fails to compile here until
     * it is given a view type.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is CentralScheduleListUiDto.VisitCard -> CentralScheduleListUiType.VISIT_CARD
            is CentralScheduleListUiDto.Header -> CentralScheduleListUiType.HEADER
            is CentralScheduleListUiDto.ScrollHelper -> CentralScheduleListUiType.SCROLL_HELPER
        }.ordinal
    }

    /**
     * The safe casts skip binding when the holder type does not match the item. The scroll helper
     * receives the item's listSize rather than a bind call.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (item) {
            is CentralScheduleListUiDto.VisitCard -> (holder as? VisitCardViewHolder)?.bind(item)
            is CentralScheduleListUiDto.Header -> (holder as? HeaderViewHolder)?.bind(item)
            is CentralScheduleListUiDto.ScrollHelper -> (holder as? ScrollHelperViewHolder)?.updateHeight(
                item.listSize
            )
        }
    }
}
