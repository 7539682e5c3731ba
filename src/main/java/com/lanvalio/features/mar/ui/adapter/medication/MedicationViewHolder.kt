/*
 * Binds one recycled medication card row to one of three list item kinds: an as-needed medication,
 * a scheduled administration, or an unscheduled administration that has already been given. Each
 * bind overload sets or resets the card's layers (activated state and stroke, status badge, date
 * and time row, tinted title icon, dose emphasis, collapsible instructions, interaction button and
 * chevron), because the holder is reused and a layer left untouched would keep the previous item's
 * state. Taps are not handled here; they are forwarded through the two callback lambdas with a
 * schedule type and ids. The caller supplies the three formatters, and each timestamp picks one
 * depending on whether it falls today.
 */
package com.lanvalio.features.mar.ui.adapter.medication

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.selsano.core.ui.ext.setUpAsSeeMoreLessButton
import com.lanvalio.features.mar.R
import com.lanvalio.features.mar.databinding.ListItemMedicationBinding
import com.lanvalio.features.mar.model.consts.AdministrationResult
import com.lanvalio.features.mar.model.consts.MedicationBadgeStyle
import com.lanvalio.features.mar.model.consts.MedicationIcon
import com.lanvalio.features.mar.model.consts.MedicationScheduleType
import com.lanvalio.features.mar.model.dto.ui.MedicationListUiDto
import core.common.helper.TimeHelper
import java.time.format.DateTimeFormatter

/**
 * onMedicationTapped receives a schedule type, the medication id and an administration id, which
 * only the as-needed bind passes as null; onFollowUpTapped receives only an administration id.
 */
class MedicationViewHolder(
    private val binding: ListItemMedicationBinding,
    private val onMedicationTapped: (MedicationScheduleType, String, String?) -> Unit,
    private val onFollowUpTapped: (String) -> Unit,
    private val timeFormatter: DateTimeFormatter,
    private val dayFormatter: DateTimeFormatter,
    private val timeWithDayFormatter: DateTimeFormatter
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        /**
         * Line count given to the see-more helper as the collapse threshold for the instructions
         * text; both binds that show instructions use this same value.
         */
        private const val SEE_MORE_LINE_THRESHOLD = 4
    }

    /**
     * Binds an as-needed medication with no badge, no schedule row and no tap target on the upper
     * area, and with a button that requests approval. It returns the interaction button to the
     * caller; nothing in this holder uses that return value.
     */
    fun bind(data: MedicationListUiDto.Medication): MaterialButton {
        with(binding) {
            // General View state setup
            root.run {
                // As-needed cards are never complete, so this clears the activated state and the
                // completed stroke that a recycled administered card may still carry.
                isActivated = false
                strokeWidth =
                    resources.getDimensionPixelSize(R.dimen.medication_card_stroke_width_default)
            }

            // Medication badge layer
            medicationBadge.visibility = View.GONE
            // Without this reset, a recycled completed card would leave its tap handler on the
            // upper area.
            medicationUpperContainer.setOnClickListener(null)

            // Medication date + time layer
            medicationDateTimeContainer.visibility = View.GONE

            // Medication details layer
            setMedicationTitle(MedicationScheduleType.ASNEEDED, data.title, data.icon)
            medicationSubtitle.text = data.subtitle

            medicationEmphasis.visibility = View.GONE

            // Unlike the scheduled bind, the instructions are shown even when they are blank.
            medicationDescription.run {
                visibility = View.VISIBLE
                text = data.instructions
            }

            // The helper is configured again on every bind, because the previous item may have set
            // up the button for different text.
            medicationDescriptionSeeMore.setUpAsSeeMoreLessButton(
                collapsibleTextView = medicationDescription,
                lineThreshold = SEE_MORE_LINE_THRESHOLD,
                seeMoreTextRes = R.string.see_more,
                seeLessTextRes = R.string.see_less,
                seeMoreIconRes = com.selsano.core.designsystem.R.drawable.fa_chevron_down_solid,
                seeLessIconRes = com.selsano.core.designsystem.R.drawable.fa_chevron_up_solid
            )

            medicationInteractionButton.run {
                setText(R.string.request_approval_button_label)
                setIconResource(com.selsano.core.designsystem.R.drawable.fa_hand_holding_hand_solid_circle)
                setOnClickListener {
                    // The administration id is null because an as-needed medication has no
                    // administration yet.
                    onMedicationTapped(
                        MedicationScheduleType.ASNEEDED,
                        data.medicationId,
                        null
                    )
                }
            }

            medicationInteractionChevron.visibility = View.VISIBLE

            return medicationInteractionButton
        }
    }

    /**
     * Binds a scheduled administration, where a non-null administeredTime marks the card as
     * complete. That one check sets the activated state, the stroke width, whether the dose and
     * instructions are hidden, and which button and callback the card offers.
     */
    fun bind(data: MedicationListUiDto.ScheduledAdministration) {
        with(binding) {
            root.run {
                // Record is completed if it has an administration time value.
                isActivated = data.administeredTime != null
                strokeWidth = resources.getDimensionPixelSize(
                    if (data.administeredTime != null) {
                        R.dimen.medication_card_stroke_width_complete
                    } else {
                        R.dimen.medication_card_stroke_width_default
                    }
                )
            }

            // Medication badge layer
            val badgeStyle = when {
                // Follow-ups always take precedence in the badge.
                data.newestFollowUpTime != null -> MedicationBadgeStyle.POSITIVE_INVERTED
                // It is impossible to have administered time with missing result.
                data.administrationResult == AdministrationResult.ADMINISTERED -> MedicationBadgeStyle.POSITIVE
                data.administrationResult == AdministrationResult.MISSED -> MedicationBadgeStyle.WARNING
                data.administrationResult == AdministrationResult.REFUSED -> MedicationBadgeStyle.NEGATIVE
                data.administrationResult == AdministrationResult.NOTAPPLICABLE -> MedicationBadgeStyle.NOT_APPLICABLE
                else -> {
                    // Reached when there is no follow-up and no result, meaning a pending
                    // administration. The style still colours the badge, but the badge is then
                    // hidden because its text ends up as the empty string.
                    MedicationBadgeStyle.WARNING
                }
            }

            val badgeIcon = ContextCompat.getDrawable(root.context, badgeStyle.iconRes)
            val badgeFgColor = ContextCompat.getColorStateList(root.context, badgeStyle.fgColorRes)
            val badgeBgColor = ContextCompat.getColorStateList(root.context, badgeStyle.bgColorRes)

            medicationBadgeText.run {
                setTextColor(badgeFgColor)
                setCompoundDrawablesWithIntrinsicBounds(badgeIcon, null, null, null)
                TextViewCompat.setCompoundDrawableTintList(this, badgeFgColor)
                // A follow-up outranks the administration result. For example, an item
                // administered at 09:00 with its newest follow-up at 10:30 shows the
                // followed_up_at text with 10:30 and a POSITIVE_INVERTED style.
                text = when {
                    // Prioritize follow-up over administration data
                    data.newestFollowUpTime != null -> {
                        // Only show full date in the follow-up time if the follow-up is older than today.
                        val formatter = if (TimeHelper.isToday(data.newestFollowUpTime.utcDateTime)) {
                            // The today check reads the UTC value, while the displayed text is
                            // formatted from the local value.
                            timeFormatter
                        } else {
                            timeWithDayFormatter
                        }
                        root.context.getString(
                            R.string.followed_up_at,
                            formatter.format(data.newestFollowUpTime.localDateTime)
                        )
                    }

                    data.administeredTime != null -> {
                        // Only show full date in the administration time if the administration is older than today.
                        val formatter = if (TimeHelper.isToday(data.administeredTime.utcDateTime)) {
                            timeFormatter
                        } else {
                            timeWithDayFormatter
                        }
                        // Only the value that will be shown is formatted, so the today check
                        // decides whether the badge carries a day part or only a time.
                        val administeredTime = formatter.format(data.administeredTime.localDateTime)

                        // It is impossible to have administered time with missing result.
                        when (requireNotNull(data.administrationResult) {
                            "Administered time was non-null but administration result was null"
                        }) {
                            // If the result were null while a time exists, requireNotNull above
                            // would throw an IllegalArgumentException with its message, rather
                            // than showing a blank badge.
                            AdministrationResult.ADMINISTERED -> root.context.getString(R.string.administered_at, administeredTime)
                            AdministrationResult.MISSED -> root.context.getString(R.string.missed_at, administeredTime)
                            AdministrationResult.REFUSED -> root.context.getString(R.string.refused_at, administeredTime)
                            AdministrationResult.NOTAPPLICABLE -> root.context.getString(R.string.not_applicable_at, administeredTime)
                        }
                    }

                    else -> ""
                }
            }

            // Visibility depends on the text just assigned, so the empty string from the else
            // branch hides the badge. The colours are applied either way.
            medicationBadge.run {
                // Only show badge if there is data (i.e. administration result and/or follow-up).
                visibility = if (medicationBadgeText.text.isNotBlank()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                setStrokeColor(badgeFgColor)
                setCardBackgroundColor(badgeBgColor)
            }

            // Medication date + time layer
            medicationDateTimeContainer.visibility = View.VISIBLE

            // A scheduled time falling today shows the localized "today" string instead of a
            // formatted day.
            medicationDate.run {
                text = if (TimeHelper.isToday(data.scheduledTime.utcDateTime)) {
                    context.getString(R.string.medication_card_date_today)
                } else {
                    dayFormatter.format(data.scheduledTime.localDateTime)
                }
            }

            medicationTime.run {
                // The time is always formatted without a day, because the date sits in its own
                // view next to it.
                text = timeFormatter.format(data.scheduledTime.localDateTime)
            }

            // Medication details layer
            setMedicationTitle(MedicationScheduleType.SCHEDULED, data.title, data.icon)
            medicationSubtitle.text = data.subtitle

            medicationEmphasis.run {
                // The dose text is still set on a completed card but hidden there, so it only
                // shows for pending ones.
                visibility = if (data.administeredTime == null) View.VISIBLE else View.GONE
                text = context.getString(R.string.medication_card_dosage, data.dose)
            }

            medicationDescription.run {
                text = data.instructions
                // Hidden when the card is complete or the instructions are blank. The see-more
                // helper below is still configured against this view in both cases.
                visibility =
                    if (data.administeredTime == null && text.isNotBlank()) View.VISIBLE else View.GONE
            }

            medicationDescriptionSeeMore.setUpAsSeeMoreLessButton(
                collapsibleTextView = medicationDescription,
                lineThreshold = SEE_MORE_LINE_THRESHOLD,
                seeMoreTextRes = R.string.see_more,
                seeLessTextRes = R.string.see_less,
                seeMoreIconRes = com.selsano.core.designsystem.R.drawable.fa_chevron_down_solid,
                seeLessIconRes = com.selsano.core.designsystem.R.drawable.fa_chevron_up_solid
            )

            // Completed card: the upper area opens the administration, and the button adds a
            // follow-up instead of administering.
            if (data.administeredTime != null) {
                // Optional administered state; only makes sense for scheduled administrations
                medicationUpperContainer.setOnClickListener {
                    onMedicationTapped(
                        MedicationScheduleType.SCHEDULED,
                        data.medicationId,
                        data.administrationId
                    )
                }

                medicationInteractionButton.run {
                    // The label is pluralised by count. 0 and 1 use fixed strings, and any other
                    // count fills the count into the "other" string, so 3 produces that label with
                    // 3.
                    text = when (data.followUpCount) {
                        0 -> root.context.getString(R.string.add_follow_up_button_label_zero)
                        1 -> root.context.getString(R.string.add_follow_up_button_label_one)
                        else -> root.context.getString(
                            R.string.add_follow_up_button_label_other,
                            data.followUpCount
                        )
                    }
                    setIconResource(com.selsano.core.designsystem.R.drawable.fa_plus_solid)
                    // Only the administration id is passed, with no medication id or schedule
                    // type.
                    setOnClickListener { onFollowUpTapped.invoke(data.administrationId) }
                }

                // The chevron shows only on cards whose button starts an administration or
                // approval.
                medicationInteractionChevron.visibility = View.GONE
            } else {
                // This is a card to be administered at some point in the time window.
                medicationUpperContainer.setOnClickListener(null)

                medicationInteractionButton.run {
                    // Pending card: the upper area is not tappable, and the button sends the same
                    // three values that the upper area sends once the card is complete.
                    setText(R.string.administer_medication_button_label)
                    setIconResource(com.selsano.core.designsystem.R.drawable.fa_hand_holding_medical_solid_circle)
                    setOnClickListener {
                        onMedicationTapped(
                            MedicationScheduleType.SCHEDULED,
                            data.medicationId,
                            data.administrationId
                        )
                    }
                }

                medicationInteractionChevron.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Binds an administration given outside the schedule. It always shows as complete, with no
     * date row, dose, instructions or administer action. Its schedule type comes from the item
     * itself rather than being fixed.
     */
    fun bind(data: MedicationListUiDto.UnscheduledAdministration) {
        with(binding) {
            // This card never shows interactions related to administrations
            root.run {
                // This card represents an administration that has been taken so it is complete from the start
                isActivated = true
                strokeWidth =
                    resources.getDimensionPixelSize(R.dimen.medication_card_stroke_width_complete)
            }

            // Medication badge layer
            val badgeStyle = when {
                // Follow-ups always take precedence in the badge.
                data.newestFollowUpTime != null -> MedicationBadgeStyle.POSITIVE_INVERTED
                else -> MedicationBadgeStyle.POSITIVE
            }
            val badgeIcon = ContextCompat.getDrawable(root.context, badgeStyle.iconRes)
            val badgeFgColor = ContextCompat.getColorStateList(root.context, badgeStyle.fgColorRes)
            val badgeBgColor = ContextCompat.getColorStateList(root.context, badgeStyle.bgColorRes)

            medicationBadgeText.run {
                setTextColor(badgeFgColor)
                setCompoundDrawablesWithIntrinsicBounds(badgeIcon, null, null, null)
                TextViewCompat.setCompoundDrawableTintList(this, badgeFgColor)
                // administeredTime is read without a null check, so one of the two badge strings
                // is always produced, and the blank check below therefore always shows the badge.
                text = if (data.newestFollowUpTime != null) {
                    // Only show full date in the follow-up time if the follow-up is older than today.
                    val formatter = if (TimeHelper.isToday(data.newestFollowUpTime.utcDateTime)) {
                        timeFormatter
                    } else {
                        timeWithDayFormatter
                    }
                    root.context.getString(
                        R.string.followed_up_at,
                        formatter.format(data.newestFollowUpTime.localDateTime)
                    )
                } else {
                    // Only show full date in the administration time if the administration is older than today.
                    val formatter = if (TimeHelper.isToday(data.administeredTime.utcDateTime)) {
                        timeFormatter
                    } else {
                        timeWithDayFormatter
                    }
                    root.context.getString(
                        R.string.administered_at,
                        formatter.format(data.administeredTime.localDateTime)
                    )
                }
            }

            medicationBadge.run {
                // Only show badge if there is data (i.e. administration result and/or follow-up).
                visibility = if (medicationBadgeText.text.isNotBlank()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                setStrokeColor(badgeFgColor)
                setCardBackgroundColor(badgeBgColor)
            }

            // Medication date + time layer
            medicationDateTimeContainer.visibility = View.GONE

            // Medication details layer
            setMedicationTitle(data.type, data.title, data.icon)
            medicationSubtitle.text = data.subtitle

            // Dose and instructions are hidden. The see-more button is hidden and its listener
            // cleared directly instead of going through the helper, so a recycled card cannot
            // toggle the hidden text.
            medicationEmphasis.visibility = View.GONE
            medicationDescription.visibility = View.GONE
            medicationDescriptionSeeMore.run {
                setOnClickListener(null)
                visibility = View.GONE
            }

            // The callback gets data.type, so the receiver sees whichever schedule type this
            // unscheduled item carries.
            medicationUpperContainer.setOnClickListener {
                onMedicationTapped(
                    data.type,
                    data.medicationId,
                    data.administrationId
                )
            }

            // The label uses the same 0, 1 and other pluralisation as the completed scheduled
            // card.
            medicationInteractionButton.run {
                text = when (data.followUpCount) {
                    0 -> root.context.getString(R.string.add_follow_up_button_label_zero)
                    1 -> root.context.getString(R.string.add_follow_up_button_label_one)
                    else -> root.context.getString(
                        R.string.add_follow_up_button_label_other,
                        data.followUpCount
                    )
                }
                setIconResource(com.selsano.core.designsystem.R.drawable.fa_plus_solid)
                setOnClickListener { onFollowUpTapped.invoke(data.administrationId) }
            }

            // Hidden because this card never offers an administer action.
            medicationInteractionChevron.visibility = View.GONE
        }
    }

    /**
     * Sets the title text and a start-side icon. The drawable comes from the medication icon and
     * the tint comes from the schedule type, so the same icon takes a different colour per
     * schedule type. It returns the title view, which the binds here ignore.
     */
    private fun setMedicationTitle(
        type: MedicationScheduleType,
        title: String,
        form: MedicationIcon
    ): TextView {
        with(binding) {
            return medicationTitle.apply {
                text = title
                val medicationIcon = ContextCompat.getDrawable(context, form.iconRes)
                val iconFgColor = ContextCompat.getColorStateList(root.context, type.iconColorRes)
                setCompoundDrawablesWithIntrinsicBounds(medicationIcon, null, null, null)
                // The tint is applied after the drawable is set, so it colours the drawable that
                // was just attached.
                TextViewCompat.setCompoundDrawableTintList(this, iconFgColor)
            }
        }
    }
}
