/*
 * Shows a bottom-sheet warning that a payroll balance would be exceeded, built from the
 * PayrollBalances value passed in the navigation arguments. onCreateDialog attaches a disabled
 * sticky action button, then onViewCreated fills the message from args and styles the header. The
 * message is resolved from string resources and parsed as HTML, and the proposed hours are
 * coloured red inside it; the header's close button is the only control this code gives a click
 * handler.
 */
package com.lanvalio.office.ui.dialogs.visit.warnings.balance

import android.app.Dialog
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.navigation.fragment.navArgs
import com.selsano.core.ui.base.BaseBottomSheetDialog
import com.selsano.core.ui.ext.getColor
import com.lanvalio.feature.office.R
import com.lanvalio.feature.office.databinding.DialogWarningsPayrollBalanceBinding
import com.lanvalio.feature.office.databinding.ViewBottomSheetStickyButtonActionBinding
import com.lanvalio.office.model.dto.visits.editing.WarningsReportDto
import java.text.DecimalFormat

class PayrollBalanceExceededWarningDialog :
    BaseBottomSheetDialog<DialogWarningsPayrollBalanceBinding>() {
    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogWarningsPayrollBalanceBinding =
        DialogWarningsPayrollBalanceBinding::inflate

    private val args: PayrollBalanceExceededWarningDialogArgs by navArgs()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val continueBtn = ViewBottomSheetStickyButtonActionBinding.inflate(layoutInflater).root
        continueBtn.apply {
            // The button is disabled, so its label works as a notice rather than a way to
            // continue.
            isEnabled = false
            text =
                context.getString(R.string.warnings_report_action_cannot_exceed_balance)
            setIconResource(com.selsano.core.designsystem.R.drawable.fa_check_solid)
        }

        addStickyButton(dialog, continueBtn)

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupMessage(args.payrollBalanceDto)

        setupHeader()
    }

    private fun setupHeader() {
        binding.header.apply {
            label.text = getString(R.string.warning_payroll_balance_label)

            currentValueContainer.visibility = View.VISIBLE

            currentValueLabel.text = getString(R.string.warnings_report_payroll_balance_label_state_not_approved)
            currentValueLabel.setTextColor(getColor(com.selsano.core.designsystem.R.color.chakra_red_500))

            closeBtn.setOnClickListener {
                // Allowing state loss lets the dismiss go ahead even after the host has saved its
                // instance state, instead of throwing.
                dismissAllowingStateLoss()
            }
        }
    }

    private fun setupMessage(payrollBalance: WarningsReportDto.PayrollBalances) {
        // The plural quantity and the shown number are both the limit truncated to Int, so 8.75 is
        // shown as "8" with the plural form for 8.
        val originalLimitHours = binding.root.context.resources.getQuantityString(
            R.plurals.warning_overtime_message_hours,
            payrollBalance.originalLimit.toInt(),
            payrollBalance.originalLimit.toInt().toString()
        )

        // The quantity is truncated, but the text keeps up to two decimals and drops trailing
        // zeros: 1.5 picks the form for 1 and shows "1.5", and 3.0 shows "3".
        val proposedChangeHours =
            binding.root.context.resources.getQuantityString(
                R.plurals.warning_overtime_message_hours,
                payrollBalance.proposedChangeHours.toInt(),
                DecimalFormat("#.##").format(payrollBalance.proposedChangeHours)
            )

        val message = binding.root.context.getString(
            R.string.warning_payroll_balance_message,
            payrollBalance.cgName,
            payrollBalance.type,
            originalLimitHours,
            proposedChangeHours
        ).let {
            // Parsing the HTML gives a Spanned whose plain text no longer holds the markup, so the
            // index search below runs on the rendered text.
            HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_COMPACT)
        }

        val spannable = SpannableString(message)

        // The red span covers the first place where the proposed-hours text appears in the
        // rendered message.
        val start = message.indexOf(proposedChangeHours)
        val end = start + proposedChangeHours.length

        val spannableColor = ForegroundColorSpan(
            requireActivity().getColor(com.selsano.core.designsystem.R.color.chakra_red_500)
        )

        spannable.setSpan(
            spannableColor,
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.errorMessage.text = spannable
    }
}
