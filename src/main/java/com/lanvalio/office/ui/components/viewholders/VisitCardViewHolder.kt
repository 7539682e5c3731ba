/*
 * Binds one scheduled visit to a card row in a RecyclerView list and passes taps on the card to a
 * callback. The adapter hands the card's UI data to bindView(dto), which keeps it, styles the
 * header through setupHeader, then fills the assigned person or applicant state, visit type,
 * repeat info, start and end time chips, duration and timezone label. The no-argument bindView
 * installs the click listener, which reads the kept data only at tap time, so a tap delivers
 * whichever visit was bound last.
 */
package com.lanvalio.office.ui.components.viewholders

import android.content.res.ColorStateList
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lanvalio.feature.office.R
import com.lanvalio.feature.office.databinding.ItemVisitBinding
import com.lanvalio.office.model.dto.visits.scheduling.ScheduleUIData
import com.lanvalio.office.model.dto.visits.scheduling.VisitCardHeaderUiData

class VisitCardViewHolder(itemView: View, private val visitCardClickListener: (dtoVisitCard: ScheduleUIData.VisitCardUIDto) -> Unit) : RecyclerView.ViewHolder(itemView) {
    val binding: ItemVisitBinding = ItemVisitBinding.bind(itemView)
    /**
     * Set by bindView(dto); the click listener and setupHeader both read it, so neither may run
     * before the first bind.
     */
    private lateinit var visitCardUIDto: ScheduleUIData.VisitCardUIDto

    /**
     * Only registers the listener; since the data is read when the tap happens, this can be called
     * once when the holder is created.
     */
    fun bindView() {
        binding.root.setOnClickListener {
            visitCardClickListener(visitCardUIDto)
        }
    }

    fun bindView(visitCardUIDto: ScheduleUIData.VisitCardUIDto) {
        // Must be assigned before setupHeader, which reads pastVisit from this field rather than
        // from its argument.
        this.visitCardUIDto = visitCardUIDto
        setupHeader(visitCardUIDto.visitCardHeaderUiData)
        binding.visit.let { visitBinding ->
            with(visitBinding.assignedPerson) {
                // This color state list is resolved against the enabled and activated flags set in
                // each branch below, so those flags pick the label color.
                visitBinding.assignedPerson.binding.textView.setTextColor(context.getColorStateList(R.color.visit_card_applied_count_text_color))
                visitCardUIDto.assignedUser?.let { assignedUser ->
                    setText(assignedUser.info)
                    setIconRes(assignedUser.icon)
                    visitBinding.assignedPerson.binding.textView.isActivated = true
                    visitBinding.assignedPerson.binding.textView.isEnabled = true
                }
                        ?: run {
                            val appliedCount = visitCardUIDto.appliedCount
                            setIconRes(com.selsano.core.designsystem.R.drawable.fa_user_nurse_regular)
                            setText(when (appliedCount) {
                                null -> {
                                    visitBinding.assignedPerson.binding.textView.isEnabled = false
                                    visitBinding.assignedPerson.binding.textView.isActivated = false
                                    context.getString(R.string.visit_card_label_not_advertised)
                                }
                                0 -> {
                                    visitBinding.assignedPerson.binding.textView.isEnabled = false
                                    visitBinding.assignedPerson.binding.textView.isActivated = false
                                    context.getString(R.string.visit_card_label_no_applicants)
                                }
                                else -> {
                                    visitBinding.assignedPerson.binding.textView.isEnabled = false
                                    visitBinding.assignedPerson.binding.textView.isActivated = true
                                    context.getString(R.string.visit_card_label_applicants_count, appliedCount)
                                }
                            })
                        }
            }
            visitBinding.visitType.apply {
                visitCardUIDto.visitType.let {
                    setText(it.info)
                    setIconRes(it.icon)
                }
            }
            visitBinding.repeat.run {
                // Visibility is set in both branches because a recycled holder still carries the
                // previous visit's state.
                if (visitCardUIDto.repeatData == null)
                    visibility = View.GONE
                else {
                    visitBinding.repeat.visibility = View.VISIBLE
                    setText(visitCardUIDto.repeatData)
                }
            }
            visitBinding.endDate.run {
                if (visitCardUIDto.repeatEndData == null)
                    visibility = View.GONE
                else {
                    visitBinding.endDate.visibility = View.VISIBLE
                    setText(visitCardUIDto.repeatEndData)
                }
            }
            val startTimeUIDto = visitCardUIDto.shiftStartTimeData
            visitBinding.times.startTime.apply {
                time.text = startTimeUIDto.time
                timeOfDay.apply {
                    text = startTimeUIDto.timeOfDay
                    setTextColor(startTimeUIDto.timeOfDayTextColor)
                    // The colors arrive as packed ints, so each is wrapped in a single-color state
                    // list for the chip.
                    chipStrokeColor = ColorStateList.valueOf(startTimeUIDto.timeOfDayStrokeColor)
                    chipBackgroundColor = ColorStateList.valueOf(startTimeUIDto.timeOfDayBackgroundColor)
                }
            }
            val endTimeUiDTO = visitCardUIDto.shiftEndTimeUiData

            visitBinding.times.endTime.apply {
                time.text = endTimeUiDTO.time
                timeOfDay.apply {
                    text = endTimeUiDTO.timeOfDay
                    setTextColor(endTimeUiDTO.timeOfDayTextColor)
                    chipStrokeColor = ColorStateList.valueOf(endTimeUiDTO.timeOfDayStrokeColor)
                    chipBackgroundColor = ColorStateList.valueOf(endTimeUiDTO.timeOfDayBackgroundColor)
                }
            }
            visitBinding.shiftDuration.text = visitCardUIDto.shiftDuration
            visitBinding.timezoneIndicator.run {
                text = visitCardUIDto.timezoneName
                // The timezone label is hidden when the visit has no timezone name.
                visibility = if (visitCardUIDto.timezoneName == null) View.GONE else View.VISIBLE
            }
        }
    }

    private fun setupHeader(headerUiData: VisitCardHeaderUiData) {
        binding.root.run {
            isActivated = !visitCardUIDto.pastVisit
            setStrokeColor(headerUiData.strokeColor)
            binding.headerContainer.isActivated = !visitCardUIDto.pastVisit
            setStrokeWidth(headerUiData.strokeThickness)
        }
        binding.headerContainer.background = headerUiData.bgDrawable
        binding.headerStatus.run {
            isActivated = !visitCardUIDto.pastVisit
            setText(headerUiData.status)
            setTextColor(headerUiData.textColor)
            setIcon(headerUiData.statusIcon)
            setIconTint(headerUiData.textColor)
        }
        binding.headerDivider.run {
            // Copies the stroke color set above, so the divider matches the card border only if
            // setupHeader keeps this order.
            backgroundTintList = binding.root.strokeColorStateList
            // Reassigning the layout params makes the view lay out again with the divider as thick
            // as the card stroke.
            layoutParams = layoutParams.also {
                it.height = headerUiData.strokeThickness
            }
        }

    }


    /**
     * Restores the default layout of the time row, showing the duration and hiding the timezone
     * label.
     */
    fun resetTimezoneIndicator() {
        binding.visit.run {
            shiftDuration.visibility = View.VISIBLE
            timezoneIndicator.visibility = View.GONE
        }
    }

    enum class ScheduleCardTimezoneUiMode {
        SHOW_ALL,
        HIDE_DURATION_AND_TIMEZONE_TEXT
    }
}
