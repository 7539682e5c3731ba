/*
 * Shows a list of visit warning reports as cards in a RecyclerView, with one holder class per
 * WarningReportViewHolderType, and routes taps and approval changes back to those cards. Each item
 * picks its view type through its enum ordinal. onCreateViewHolder maps that ordinal back, builds
 * the holder, wires its click handler and loads its icon once. onBindViewHolder passes the
 * matching DTO subtype to that holder's bindData, which stores it in warningReport and draws the
 * card. Approval changes come back through updateListeners, which reaches every holder outside the
 * recycled pool; the holder whose report shares the objectId copies isApproved and calls its
 * updateUi.
 */
package com.lanvalio.office.ui.visits.warnings

import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import coil.Coil
import coil.request.ImageRequest
import com.selsano.core.designsystem.R as DS
import com.lanvalio.feature.office.R
import com.lanvalio.feature.office.databinding.ListItemWarningsReportGenericBinding
import com.lanvalio.feature.office.databinding.ListItemWarningsReportVisitConflictBinding
import com.lanvalio.office.model.consts.WarningReportViewHolderType
import com.lanvalio.office.model.consts.WarningReportViewHolderType.AUTHORIZATION_VIOLATION
import com.lanvalio.office.model.consts.WarningReportViewHolderType.ORPHANED_VISIT
import com.lanvalio.office.model.consts.WarningReportViewHolderType.OVERTIME
import com.lanvalio.office.model.consts.WarningReportViewHolderType.PAYROLL_BALANCE
import com.lanvalio.office.model.consts.WarningReportViewHolderType.VACATION_REQUEST_CONFLICT
import com.lanvalio.office.model.consts.WarningReportViewHolderType.VISIT_CONFLICT
import com.lanvalio.office.model.consts.visits.VariantVisitState
import com.lanvalio.office.model.dto.visits.editing.WarningsReportDto
import com.lanvalio.office.model.dto.visits.editing.WarningsReportDto.AuthorizationLimit
import com.lanvalio.office.model.dto.visits.editing.WarningsReportDto.FormattedWarnings
import com.lanvalio.office.model.dto.visits.editing.WarningsReportDto.Overtime
import com.lanvalio.office.model.dto.visits.editing.WarningsReportDto.PayrollBalances
import com.lanvalio.office.model.dto.visits.editing.WarningsReportDto.VariantVisit
import com.lanvalio.office.model.dto.visits.editing.WarningsReportDto.VisitConflict
import java.text.DecimalFormat

/**
 * itemClickListener receives the stored report of the tapped card, read at click time. It
 * therefore gets the report that holder was last bound to, not the one it was created with.
 */
class WarningsReportAdapter(
    private val itemClickListener: (WarningsReportDto) -> Unit
) : ListAdapter<WarningsReportDto, RecyclerView.ViewHolder>(Differ()) {

    /**
     * This holds one callback per holder of this adapter that is not in the recycled pool.
     */
    private val viewListeners = mutableListOf<(WarningsReportDto) -> Unit>()

    /**
     * Passes the same DTO to every registered listener. Each listener compares objectIds, so this
     * makes one call per holder outside the recycled pool, and only cards bound to that objectId
     * redraw. If no registered card holds the report, nothing changes here, and the list item
     * keeps its old isApproved.
     */
    fun updateListeners(updatedWarningsReportDto: WarningsReportDto) {
        for (listener in viewListeners) {
            listener(updatedWarningsReportDto)
        }
    }

    /**
     * Both directions use the same ordinal, so getItemViewType and onCreateViewHolder stay
     * consistent even if the enum entries are reordered.
     */
    override fun getItemViewType(position: Int): Int =
        getItem(position).warningReportViewHolderType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Reverses getItemViewType. first throws NoSuchElementException when no entry has this
        // ordinal, which cannot happen for numbers produced by getItemViewType.
        val type = WarningReportViewHolderType.entries.first { it.ordinal == viewType }
        val inflater = LayoutInflater.from(parent.context)
        // Because this when is used as a value, adding an entry to the enum stops compilation
        // until it gets a branch here. Only VISIT_CONFLICT has its own layout; the other five
        // share the generic card binding. The result is typed as WarningViewHolder, which exposes
        // listener, bindView and setIcon.
        val viewHolder = when (type) {
            OVERTIME -> OvertimeWarningViewHolder(
                ListItemWarningsReportGenericBinding.inflate(inflater, parent, false))
            AUTHORIZATION_VIOLATION -> AuthorizationLimitWarningViewHolder(
                ListItemWarningsReportGenericBinding.inflate(inflater, parent, false))
            VISIT_CONFLICT -> VisitConflictWarningViewHolder(
                ListItemWarningsReportVisitConflictBinding.inflate(inflater, parent, false))
            PAYROLL_BALANCE -> PayrollBalancesWarningViewHolder(
                ListItemWarningsReportGenericBinding.inflate(inflater, parent, false))
            ORPHANED_VISIT -> VariantVisitViewHolder(
                ListItemWarningsReportGenericBinding.inflate(inflater, parent, false))
            VACATION_REQUEST_CONFLICT -> FormattedWarningsViewHolder(
                ListItemWarningsReportGenericBinding.inflate(inflater, parent, false))
        }
        // Registration happens when a holder is created and again when a recycled holder is
        // rebound. A holder has at most one listener and follows the report it was last bound to.
        viewListeners.add(viewHolder.listener)
        // Runs once per holder. The click lambda reads warningReport when tapped, so it stays
        // correct across rebinds without being set again.
        viewHolder.bindView()
        // The icon depends only on the view type, which a holder never changes, so it is loaded
        // here rather than on every bind. Coil fills the ImageView asynchronously from the type's
        // iconResId.
        viewHolder.setIcon(type)
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Restores the registration that onViewRecycled removed when a pooled holder is reused.
        // The !in check compares lambdas by identity, and each holder's listener is one fixed
        // instance, so a holder is never added twice.
        if (holder is WarningViewHolder && holder.listener !in viewListeners) viewListeners.add(holder.listener)
        // The DTO subtype picks which bind runs. If it does not match the holder class built from
        // warningReportViewHolderType, nothing is bound: the card keeps its previous content, or
        // stays unbound if it is new. Each DTO subtype must therefore carry the view type that
        // onCreateViewHolder maps to its holder, e.g. Overtime with OVERTIME.
        when (val item = getItem(position)) {
            is AuthorizationLimit -> if (holder is AuthorizationLimitWarningViewHolder) holder.bindData(item)
            is Overtime -> if (holder is OvertimeWarningViewHolder) holder.bindData(item)
            is PayrollBalances -> if (holder is PayrollBalancesWarningViewHolder) holder.bindData(item)
            is VariantVisit -> if (holder is VariantVisitViewHolder) holder.bindData(item)
            is VisitConflict -> if (holder is VisitConflictWarningViewHolder) holder.bindData(item)
            is FormattedWarnings -> if (holder is FormattedWarningsViewHolder) holder.bindData(item)
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // Pooled holders stop reacting to updateListeners until onBindViewHolder adds them back.
        if (holder is WarningViewHolder) viewListeners.remove(holder.listener)
    }

    /**
     * Card for an authorization limit violation. It colors the violated-rule count in the message
     * to match the card's approval tint.
     */
    private inner class AuthorizationLimitWarningViewHolder(private val binding: ListItemWarningsReportGenericBinding) :
        WarningViewHolder(binding) {

        /**
         * Redraws the whole card (message color, header text and activated state) from the report
         * the listener just updated.
         */
        override fun updateUi() {
            val authLimit = warningReport
            if (authLimit is AuthorizationLimit) bindData(authLimit)
        }

        override fun bindView() {
            binding.root.setOnClickListener { itemClickListener(warningReport) }
        }

        override fun setIcon(warningReportViewHolderType: WarningReportViewHolderType) {
            val icon = binding.header.icon
            Coil.imageLoader(icon.context).enqueue(
                ImageRequest.Builder(icon.context).data(warningReportViewHolderType.iconResId).target(icon).build()
            )
        }

        /**
         * The header label is fixed; the action text switches between approved and tap-to-approve.
         */
        fun bindData(authorizationLimit: AuthorizationLimit) {
            warningReport = authorizationLimit
            setupMessage(authorizationLimit)
            val header = binding.header
            header.headerLabel.text = header.root.context.getString(R.string.warning_authorization_limit_label)
            if (warningReport.isApproved) {
                header.headerAction.setText(R.string.warning_status_approved)
            } else {
                header.headerAction.setText(R.string.action_tap_to_approve)
            }
        }

        private fun setupMessage(authorizationLimit: AuthorizationLimit) {
            // The count both selects the plural form and fills it in, and the resulting text is
            // what gets highlighted below.
            val violatedRulesCount = binding.root.context.resources.getQuantityString(
                R.plurals.warning_authorization_limit_message_rules, authorizationLimit.violatedRulesCount,
                authorizationLimit.violatedRulesCount)

            // The rule text, client name and visit type go into an HTML template, which is parsed
            // in compact mode into styled text.
            val message = HtmlCompat.fromHtml(
                binding.root.context.getString(
                    R.string.warning_authorization_limit_message,
                    violatedRulesCount,
                    authorizationLimit.clientName,
                    authorizationLimit.visitType
                ),
                HtmlCompat.FROM_HTML_MODE_COMPACT)

            val spannableString = SpannableString(message)
            // Finds the rule text in the rendered message so it can be colored. indexOf returns
            // the first match, and the text must survive HTML parsing unchanged, because a start
            // of -1 makes setSpan throw.
            val start = message.indexOf(violatedRulesCount)
            val end = start + violatedRulesCount.length
            // When approved, the color is the header card's background color for the activated
            // state, falling back to chakra_green_500 if the state list has no such entry.
            // Otherwise it is the list's default color. Either way the number matches the card's
            // current tint.
            val color = if (authorizationLimit.isApproved) {
                binding.header.root.cardBackgroundColor.getColorForState(
                    intArrayOf(android.R.attr.state_activated),
                    binding.root.context.getColor(DS.color.chakra_green_500)
                )
            } else binding.header.root.cardBackgroundColor.defaultColor

            spannableString.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // Drives the root's state-based drawables for the approved look; the listener sets the
            // same flag.
            binding.root.setActivated(warningReport.isApproved)
            binding.message.setText(spannableString)
        }
    }

    /**
     * Both answers are false, so DiffUtil never pairs an old item with a new one. Each submitList
     * is dispatched as removal of the old rows and insertion of the new ones, and every visible
     * row is rebound.
     */
    class Differ : DiffUtil.ItemCallback<WarningsReportDto>() {
        override fun areContentsTheSame(oldItem: WarningsReportDto, newItem: WarningsReportDto): Boolean = false
        override fun areItemsTheSame(oldItem: WarningsReportDto, newItem: WarningsReportDto): Boolean = false
    }

    /**
     * Card whose title and description come from the report itself rather than from resources. It
     * has no updateUi, so an approval change through the listener only toggles the root's
     * activated state.
     */
    private inner class FormattedWarningsViewHolder(private val binding: ListItemWarningsReportGenericBinding) :
        WarningViewHolder(binding) {

        override fun bindView() {
            binding.root.setOnClickListener { itemClickListener(warningReport) }
        }

        override fun setIcon(warningReportViewHolderType: WarningReportViewHolderType) {
            val icon = binding.header.icon
            Coil.imageLoader(icon.context).enqueue(
                ImageRequest.Builder(icon.context).data(warningReportViewHolderType.iconResId).target(icon).build()
            )
        }

        fun bindData(formattedWarning: FormattedWarnings) {
            warningReport = formattedWarning
            // The description is treated as HTML and rendered with the platform's one-argument
            // fromHtml.
            binding.message.text = Html.fromHtml(formattedWarning.description)
            binding.header.headerLabel.text = formattedWarning.title
        }
    }

    /**
     * Overtime card; the hours text in its message is colored to match approval.
     */
    private inner class OvertimeWarningViewHolder(private val binding: ListItemWarningsReportGenericBinding) :
        WarningViewHolder(binding) {

        /**
         * Handles only the approved direction: the action text becomes approved, and the message
         * is rebuilt so the hours take the approved color. If the listener reports not approved,
         * the action text and message color stay as they were, and only the root's activated state
         * changes.
         */
        override fun updateUi() {
            if (warningReport.isApproved) {
                binding.header.headerAction.setText(R.string.warning_status_approved)
                val overtime = warningReport
                if (overtime is Overtime) {
                    setupMessage(overtime)
                }
            }
        }

        override fun bindView() {
            binding.root.setOnClickListener { itemClickListener(warningReport) }
        }

        override fun setIcon(warningReportViewHolderType: WarningReportViewHolderType) {
            val icon = binding.header.icon
            Coil.imageLoader(icon.context).enqueue(
                ImageRequest.Builder(icon.context).data(warningReportViewHolderType.iconResId).target(icon).build()
            )
        }

        fun bindData(overtime: Overtime) {
            warningReport = overtime
            setupMessage(overtime)
            val header = binding.header
            header.headerLabel.text = header.root.context.getString(R.string.warning_overtime_label)
            if (warningReport.isApproved) {
                header.headerAction.setText(R.string.warning_status_approved)
            } else {
                header.headerAction.setText(R.string.action_tap_to_approve)
            }
        }

        private fun setupMessage(overtime: Overtime) {
            // The plural form uses the hours truncated to an Int, while the shown number keeps up
            // to two decimals. So 1.5 picks the form for 1 but shows 1.5, and 8.0 shows 8.
            val hours = binding.root.context.resources.getQuantityString(
                R.plurals.warning_overtime_message_hours, overtime.hours.toInt(),
            DecimalFormat("#.##").format(overtime.hours))

            // showCost picks the template with the cost or the one without. In this pattern the $
            // is a literal prefix, so a cost of 12.5 shows as $12.5 and 40.0 as $40.
            val rawMessage =
                if (overtime.showCost) {
                    binding.root.context.getString(
                        R.string.warning_overtime_message,
                        hours, overtime.cgName, overtime.weeks,
                        DecimalFormat("$#.##").format(overtime.cost)
                    )
                } else {
                    binding.root.context.getString(
                        R.string.warning_overtime_message_costless,
                        hours, overtime.cgName, overtime.weeks
                    )
                }

            val message = HtmlCompat.fromHtml(
                rawMessage,
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )

            val spannableString = SpannableString(message)
            // Colors the hours text found in the rendered message. As on the authorization card,
            // indexOf takes the first match, and the text must be present.
            val start = message.indexOf(hours)
            val end = start + hours.length
            val color = if (overtime.isApproved) {
                binding.header.root.cardBackgroundColor.getColorForState(
                    intArrayOf(android.R.attr.state_activated),
                    binding.root.context.getColor(DS.color.chakra_green_500)
                )
            } else binding.header.root.cardBackgroundColor.defaultColor

            spannableString.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            binding.root.setActivated(warningReport.isApproved)
            binding.message.setText(spannableString)
        }
    }

    /**
     * Card for a payroll balance change; it colors the proposed hours.
     */
    private inner class PayrollBalancesWarningViewHolder(private val binding: ListItemWarningsReportGenericBinding) :
        WarningViewHolder(binding) {

        /**
         * As on the overtime card, only approval is redrawn: the action text changes, and the
         * message is rebuilt with the approved color.
         */
        override fun updateUi() {
            if (warningReport.isApproved) {
                binding.header.headerAction.setText(R.string.warning_status_approved)
                val payrollBalance = warningReport
                if (payrollBalance is PayrollBalances) {
                    setupMessage(payrollBalance)
                }
            }
        }

        override fun bindView() {
            binding.root.setOnClickListener { itemClickListener(warningReport) }
        }

        override fun setIcon(warningReportViewHolderType: WarningReportViewHolderType) {
            val icon = binding.header.icon
            Coil.imageLoader(icon.context).enqueue(
                ImageRequest.Builder(icon.context).data(warningReportViewHolderType.iconResId).target(icon).build()
            )
        }

        fun bindData(payrollBalance: PayrollBalances) {
            warningReport = payrollBalance
            setupMessage(payrollBalance)
            val header = binding.header
            header.headerLabel.setText(R.string.warning_payroll_balance_label)
            if (warningReport.isApproved) {
                header.headerAction.setText(R.string.warning_status_approved)
            } else {
                header.headerAction.setText(R.string.action_tap_to_approve)
            }
        }

        private fun setupMessage(payrollBalance: PayrollBalances) {
            // The original limit is truncated to whole hours for both the plural form and the
            // text, so 40.7 shows 40. The proposed change keeps up to two decimals, so 2.5 shows
            // 2.5 with the plural form for 2.
            val originalLimitHours = binding.root.context.resources.getQuantityString(
                R.plurals.warning_overtime_message_hours, payrollBalance.originalLimit.toInt(),
                "${payrollBalance.originalLimit.toInt()}")

            val proposedChangeHours = binding.root.context.resources.getQuantityString(
                R.plurals.warning_overtime_message_hours, payrollBalance.proposedChangeHours.toInt(),
                DecimalFormat("#.##").format(payrollBalance.proposedChangeHours))

            val message = HtmlCompat.fromHtml(
                binding.root.context.getString(
                    R.string.warning_payroll_balance_message,
                    payrollBalance.cgName, payrollBalance.type,
                    originalLimitHours, proposedChangeHours),
                HtmlCompat.FROM_HTML_MODE_COMPACT)

            val spannableString = SpannableString(message)
            // indexOf takes the first occurrence. When both hour texts are equal, e.g. both 40
            // hours, the span lands on whichever appears first in the rendered message.
            val start = message.indexOf(proposedChangeHours)
            val end = start + proposedChangeHours.length
            val color = if (payrollBalance.isApproved) {
                binding.header.root.cardBackgroundColor.getColorForState(
                    intArrayOf(android.R.attr.state_activated),
                    binding.root.context.getColor(DS.color.chakra_green_500)
                )
            } else binding.header.root.cardBackgroundColor.defaultColor

            spannableString.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            binding.root.setActivated(warningReport.isApproved)
            binding.message.setText(spannableString)
        }
    }

    /**
     * Card for a visit in another variant. Its look follows variantVisitState, not isApproved, and
     * it has no tap-to-approve text.
     */
    private inner class VariantVisitViewHolder(private val binding: ListItemWarningsReportGenericBinding) :
        WarningViewHolder(binding) {

        override fun updateUi() {
            val variantVisit = warningReport
            if (variantVisit !is VariantVisit) return
            // KEEP, REPLACE and DEFAULT each get their own action text.
            when (variantVisit.variantVisitState) {
                VariantVisitState.KEEP -> binding.header.headerAction.setText(R.string.warning_status_variant_keep)
                VariantVisitState.REPLACE -> binding.header.headerAction.setText(R.string.warning_status_variant_replaced)
                VariantVisitState.DEFAULT -> binding.header.headerAction.setText(R.string.warning_status_tap_to_learn_more)
            }
            // KEEP sets activated, REPLACE sets selected and DEFAULT clears both, on the root and
            // the header card alike. When called from the listener, this overwrites the activated
            // state the listener just set from isApproved. It also uses the variantVisitState
            // already held by warningReport, since the listener copies only isApproved.
            binding.root.isActivated = (variantVisit.variantVisitState == VariantVisitState.KEEP)
            binding.root.isSelected = (variantVisit.variantVisitState == VariantVisitState.REPLACE)
            binding.header.root.isActivated = (variantVisit.variantVisitState == VariantVisitState.KEEP)
            binding.header.root.isSelected = (variantVisit.variantVisitState == VariantVisitState.REPLACE)
        }

        override fun bindView() {
            binding.root.setOnClickListener { itemClickListener(warningReport) }
        }

        override fun setIcon(warningReportViewHolderType: WarningReportViewHolderType) {
            val icon = binding.header.icon
            Coil.imageLoader(icon.context).enqueue(
                ImageRequest.Builder(icon.context).data(warningReportViewHolderType.iconResId).target(icon).build()
            )
        }

        /**
         * Label and message are fixed strings; every state-dependent part comes from updateUi.
         */
        fun bindData(reportDto: VariantVisit) {
            warningReport = reportDto
            binding.header.headerLabel.text = binding.root.context.getString(R.string.warnings_report_variant_visit_label)
            binding.message.text = binding.root.context.getString(R.string.warnings_report_variant_visit_message_primary)
            updateUi()
        }
    }

    /**
     * Card for a visit conflict, using its own layout with fields for client, cgName, visit type
     * and date.
     */
    private inner class VisitConflictWarningViewHolder(private val binding: ListItemWarningsReportVisitConflictBinding) :
        WarningViewHolder(binding) {

        /**
         * Sets only the approved text; a change back to unapproved leaves the action text as it
         * was.
         */
        override fun updateUi() {
            if (warningReport.isApproved)
                binding.header.headerAction.setText(R.string.warning_status_approved)
        }

        override fun bindView() {
            binding.root.setOnClickListener { itemClickListener(warningReport) }
        }

        override fun setIcon(warningReportViewHolderType: WarningReportViewHolderType) {
            val icon = binding.header.icon
            Coil.imageLoader(icon.context).enqueue(
                ImageRequest.Builder(icon.context).data(warningReportViewHolderType.iconResId).target(icon).build()
            )
        }

        fun bindData(visitConflict: VisitConflict) {
            warningReport = visitConflict
            binding.root.setActivated(warningReport.isApproved)
            binding.clientValue.setText(visitConflict.clientName)
            binding.caregiverValue.setText(visitConflict.cgName)
            binding.visitTypeValue.setText(visitConflict.visitType)
            // Date, start time and end time fill one template string.
            binding.dateValue.text = binding.root.context.getString(
                R.string.warnings_report_date_from_to,
                visitConflict.date, visitConflict.startTime, visitConflict.endTime
            )

            val header = binding.header
            header.headerLabel.setText(R.string.warning_visit_conflict_label)
            if (warningReport.isApproved) {
                header.headerAction.setText(R.string.warning_status_approved)
            } else {
                header.headerAction.setText(R.string.action_tap_to_approve)
            }
        }
    }

    /**
     * Base for every card holder. Subclasses implement bindView and setIcon and may override
     * updateUi, and each bindData must set warningReport before anything reads it.
     */
    abstract inner class WarningViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * This is set by each bindData. The click handler reads it, so a click before the first
         * bind throws UninitializedPropertyAccessException. The listener ignores an unbound holder.
         */
        lateinit var warningReport: WarningsReportDto

        /**
         * Called once from onCreateViewHolder, before any bind; every subclass uses it to attach
         * the click handler.
         */
        abstract fun bindView()

        /**
         * Called by listener after an approval change. The default does nothing, so only the
         * activated state is updated.
         */
        open fun updateUi() {
            /* override and update your UI */
        }

        /**
         * Called once, at creation, with the holder's view type.
         */
        abstract fun setIcon(warningReportViewHolderType: WarningReportViewHolderType)

        /**
         * Every holder outside the recycled pool registers this callback. It reacts only when the incoming objectId
         * matches the report it is bound to, so one updateListeners call redraws only the matching
         * card.
         */
        val listener: (WarningsReportDto) -> Unit = { warningsReportDto: WarningsReportDto ->
            if (::warningReport.isInitialized && warningsReportDto.objectId == warningReport.objectId) {
                // warningReport is the same object bindData received from getItem. This assignment
                // therefore also changes the item in the adapter's current list, and a later
                // rebind shows the new approval.
                warningReport.isApproved = warningsReportDto.isApproved
                binding.root.setActivated(warningsReportDto.isApproved)
                // Runs after isApproved is copied, so updateUi reads the new value.
                updateUi()
            }
        }
    }
}
