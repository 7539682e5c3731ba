/*
 * Renders a list of expenses as cards in a RecyclerView, diffing rows by id for identity and by
 * equality for content. A full bind fills the title, icon, description, amount, status chip, rate
 * detail, options menu, booking info line and denial reason in turn. The adapter-level
 * selectedItem records which row's options menu was last opened. Opening a menu on another row
 * sends that earlier row a change with payload true, and the partial-bind override turns this into
 * only hiding that row's menu. The locale and formatters are built once, when the adapter is
 * constructed.
 */
package com.selsano.client.ui.expenses.adapters.rv

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selsano.client.R
import com.selsano.client.databinding.ExpenseItemBinding
import com.selsano.client.ext.getAppropriateLocalization
import com.selsano.client.model.consts.expenses.ExpenseIcon
import com.selsano.client.model.consts.expenses.ExpenseRateType
import com.selsano.client.model.consts.expenses.ExpenseStatus
import com.selsano.client.model.consts.expenses.rules.ExpenseRateTypeWrapper
import com.selsano.client.model.network.responses.expenses.ExpenseResponse
import com.selsano.client.util.ext.inflateRvView
import com.selsano.core.model.caregiver.network.booking.BookingTimes
import com.selsano.core.model.dto.auth.ApplicationConfiguration
import com.selsano.core.ui.ext.getString
import com.lanvalio.core.analytics.log.Log
import com.lanvalio.core.data.repository.LocalizedDateTimeFormatter
import com.lanvalio.core.preferences.features.settings.LocalePreferences
import java.text.DecimalFormat
import java.text.NumberFormat
import java.time.Duration
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

class ExpensesAdapter(
    private val appConfig: ApplicationConfiguration?,
    private val onDuplicate: (ExpenseResponse) -> Unit,
    private val onCancel: (ExpenseResponse) -> Unit,
    private val onShowDetails: (ExpenseResponse) -> Unit
) : ListAdapter<ExpenseResponse, ExpensesAdapter.ExpensesSectionViewHolder>(
    object : DiffUtil.ItemCallback<ExpenseResponse>() {

        /**
         * Rows are the same item when their ids match, so DiffUtil can animate an updated expense
         * in place instead of removing and inserting it.
         */
        override fun areItemsTheSame(oldItem: ExpenseResponse, newItem: ExpenseResponse) =
            oldItem.id == newItem.id

        /**
         * Contents are compared with ExpenseResponse's equals; any difference triggers a rebind of
         * that row.
         */
        override fun areContentsTheSame(oldItem: ExpenseResponse, newItem: ExpenseResponse) =
            oldItem == newItem
    }
) {

    private val TAG = "ExpensesAdapter"

    // Read once at construction, so a later change of the app locale shows only after the adapter
    // is recreated.
    private val appLocale: Locale = LocalePreferences.getDefaultAppLocale()

    // Dates render as abbreviated month, day, then four-digit year.
    private val dateFormatter: DateTimeFormatter = LocalizedDateTimeFormatter.ofPattern("MMM d, yyyy")
    private val geoConfigurations = appConfig?.geoConfigurations
    // Amounts always show exactly two decimals, with grouping and separators from the app locale;
    // for example, 12.5 in an English locale becomes "12.50".
    private val amountFormatter: NumberFormat =
        DecimalFormat.getInstance(appLocale).apply {
            minimumFractionDigits = 2
            maximumFractionDigits = 2
        }

    // Adapter position of the row whose options menu was last opened; -1 means none has been
    // opened yet.
    private var selectedItem = -1

    init {
        // A null configuration is only logged; mileage rows then show no unit line, because
        // getMileageAmount returns null.
        if (geoConfigurations == null) {
            Log.e(TAG, "Geo configuration is null.")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Every row uses the same layout, and its resource id doubles as the view type so
        // onCreateViewHolder can inflate it directly.
        return R.layout.expense_item
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ExpensesSectionViewHolder {
        return ExpensesSectionViewHolder(parent.inflateRvView(viewType))
    }

    override fun onBindViewHolder(holder: ExpensesSectionViewHolder, position: Int) {
        if (this.currentList.isNotEmpty()) {
            val expense = getItem(position)
            holder.bindView(expense)
        }
    }

    override fun onBindViewHolder(
        holder: ExpensesSectionViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payload this is a normal change, so super falls through to the two-argument
        // onBindViewHolder for a full rebind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        // Only the first payload is inspected: true hides this row's options menu without
        // rebinding it, and any other payload leaves the row untouched.
        when (val payload = payloads[0]) {
            is Boolean -> if (payload) holder.hideOptionsMenu()
        }
    }

    inner class ExpensesSectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val binding: ExpenseItemBinding = ExpenseItemBinding.bind(itemView)

        fun bindView(expense: ExpenseResponse) {
            // Expenses without an icon fall back to the default icon, so the image is always set
            // on a recycled view.
            val iconRes = expense.icon ?: ExpenseIcon.DEFAULT


            binding.title.text = expense.category.getAppropriateLocalization(appLocale)


            binding.icon.setImageResource(iconRes.iconRes)
            // The attachment indicator shows only when the list is non-null and has at least one
            // entry.
            binding.imagesIndicator.isVisible = expense.attachments.isNullOrEmpty().not()

            setDescription(expense)
            setAmount(expense)
            setStatus(expense)
            showExpenseRateDetails(expense)
            showBookingInfo(expense)
            showExpenseInfo(
                expense.bookingTime,
                expense.clientFirstName,
                expense.clientLastName,
                expense.bookingType
            )
            showDenialReason(expense.deniedReason, expense.bid)
        }

        private fun showDenialReason(deniedReason: String?, bid: String?) {
            // A non-blank denial reason wins; otherwise an expense with no booking id gets the
            // booking-deleted message, and anything else hides the view. The lambda is invoked
            // immediately to produce the fallback.
            val denialReason = deniedReason?.takeIf { it.isNotBlank() } ?: {
                // Display error message in case a booking, the expense is associated with, is deleted.
                if (bid == null) binding.getString(R.string.expense_error_booking_deleted) else null
            }()
            binding.deniedReason.apply {
                isVisible = denialReason.isNullOrBlank().not()
                text = denialReason
            }
        }

        private fun setDescription(expense: ExpenseResponse) {
            val context = binding.root.context

            // The placeholder text is set in italics, and real descriptions are set back to normal
            // explicitly because holders are reused between rows.
            val descTextStyle =
                if (expense.description.isNullOrBlank())
                    android.graphics.Typeface.ITALIC
                else
                    android.graphics.Typeface.NORMAL

            val expenseDescription = if (expense.description.isNullOrBlank())
                context.getString(R.string.expense_description_default)
            else
                expense.description


            binding.description.apply {
                text = expenseDescription
                setTypeface(binding.description.typeface, descTextStyle)
            }
        }

        private fun setStatus(expense: ExpenseResponse) {
            val status = expense.status

            binding.status.apply {
                text = context.getString(status.labelRes)
                setIconResource(status.iconRes)
                setIconTintResource(com.selsano.client.mpluscare.R.color.pure_white)
                setTextColor(context.getColor(com.selsano.client.mpluscare.R.color.pure_white))
                setBackgroundColor(context.getColor(status.tintRes))
            }
        }

        private fun setAmount(expense: ExpenseResponse) {
            val amount = expense.amount
            // The shown value is amount times rate, and a missing rate counts as 1.0. For example,
            // amount 10 with rate 0.5 gives "5.00", which is inserted into the currency string.
            val rate = expense.rate ?: 1.0

            binding.amount.text = String.format(
                binding.getString(R.string.expense_currency),
                amountFormatter.format(amount.times(rate))
            )
        }

        private fun showExpenseRateDetails(expense: ExpenseResponse) {
            // The rate type is matched to the enum names after upper-casing, so "hourly" matches
            // HOURLY; a null or unknown type shows no detail line.
            val rateType = ExpenseRateType.entries.firstOrNull { rateType ->
                rateType.name == expense.rateType?.uppercase()
            }

            val shiftLength: String? = when (rateType) {
                ExpenseRateType.HOURLY -> getShiftDuration(expense)
                ExpenseRateType.MILEAGE -> getMileageAmount(
                    amount = expense.amount,
                    geoId = expense.geoId,
                    context = binding.root.context,
                    rateType = ExpenseRateType.MILEAGE
                )

                else -> null
            }

            binding.shiftLength.apply {
                text = shiftLength
                // Hidden whenever no text was produced, for example when an hourly expense has no
                // booking time or a mileage expense has no matching geo configuration.
                isGone = shiftLength == null
            }
        }

        /**
         * Finds the geo configuration whose geoId matches the expense and takes its abbreviated
         * mileage unit. The result is the raw Double followed by that unit, so 12 miles renders as
         * "12.0" plus the unit. It returns null when there is no configuration or no match.
         */
        private fun getMileageAmount(
            amount: Double,
            geoId: String?,
            context: Context,
            rateType: ExpenseRateType
        ): String? = geoConfigurations
            ?.firstOrNull { it.geoId == geoId }
            ?.let {
                context.getString(
                    ExpenseRateTypeWrapper(rateType, it).getMileageLabels().abbreviatedUnitName
                )
            }?.let { label ->
                "$amount $label"
            }

        private fun getShiftDuration(expense: ExpenseResponse): String? {
            val bookingDate = expense.bookingTime ?: return null

            val duration = Duration.between(
                bookingDate.startDate,
                bookingDate.endDate
            )
            // Whole hours plus the leftover minutes. For example, 90 minutes gives 1 h and 30 m,
            // 45 minutes uses the minutes-only format, and 120 minutes uses the hours-only format.
            // A zero-length booking shows as 0 minutes.
            val hours = duration.toHours()
            val minutes = duration.toMinutes() % 60

            return when {
                hours == 0L -> {
                    String.format(
                        binding.getString(R.string.duration_format_minutes),
                        minutes
                    )
                }

                minutes == 0L -> {
                    String.format(
                        binding.getString(R.string.duration_format_hours),
                        hours
                    )
                }

                else -> {
                    String.format(
                        binding.getString(R.string.duration_format_hours_minutes),
                        hours,
                        minutes
                    )
                }
            }
        }

        private fun showBookingInfo(expense: ExpenseResponse) {
            val status = expense.status

            // Expenses with no booking id get neither the options button nor card-tap details.
            val isUnassociated = expense.bid == null
            binding.options.apply {
                isVisible = isUnassociated.not()
                setOnClickListener {
                    binding.optionsView.isVisible = true
                    // Opening this row's menu asks the previously selected row to close its own
                    // menu through the payload path, so at most the latest opened menu stays
                    // visible.
                    if (selectedItem != bindingAdapterPosition) {
                        notifyItemChanged(selectedItem, true)
                    }
                    selectedItem = bindingAdapterPosition
                }
            }

            binding.duplicate.apply {
                // Duplicating is offered only when the booking started less than 28 days before
                // now, which includes future bookings. A missing booking time hides the option.
                val isTwentyEightDaysAgo = expense.bookingTime
                    ?.startDate?.isAfter(OffsetDateTime.now().minusDays(28))
                    ?: false
                isVisible = isTwentyEightDaysAgo
                setOnClickListener {
                    onDuplicate(expense)
                    hideOptionsMenu()
                }
            }

            binding.cancelExpense.apply {
                // Only pending expenses can be cancelled.
                visibility = if (status == ExpenseStatus.PENDING) View.VISIBLE else View.GONE
                setOnClickListener {
                    onCancel(expense)
                    hideOptionsMenu()
                }
            }

            binding.seeDetails.apply {
                setOnClickListener {
                    onShowDetails(expense)
                    hideOptionsMenu()
                }
            }

            binding.optionsView.apply {
                // The disabled state plus an empty listener make the overlay swallow taps, so they
                // do not reach the card underneath and open details.
                isEnabled = false
                setOnClickListener { /* prevent clicks on optionsView */ }
            }

            binding.closeOptions.setOnClickListener { hideOptionsMenu() }

            binding.card.setOnClickListener {
                if (!isUnassociated)
                    onShowDetails(expense)
            }
        }

        private fun showExpenseInfo(
            bookingTimes: BookingTimes?,
            clientFirstName: String?,
            clientLastName: String?,
            bookingType: String?
        ) {
            // The info line needs the booking times, first name and booking type; the last name is
            // not checked here.
            val hasAllInfo =
                (bookingTimes != null && clientFirstName != null && bookingType != null)

            binding.expensesInfo.isGone = !hasAllInfo

            if (hasAllInfo)
                with(binding) {
                    // The start instant is shifted into the booking's own time zone before
                    // formatting, so the shown date is the local date where the booking took
                    // place.
                    val dateTime = bookingTimes!!.startDate
                        .atZoneSameInstant(ZoneId.of(bookingTimes.timezone.timeZoneId))
                        .toLocalDateTime()

                    val formattedLabel = binding.root.context.getString(R.string.expense_info_label)

                    // The first letter is capitalized for locales whose month abbreviations begin
                    // in lower case.
                    val expenseDateFormatted = dateTime.format(dateFormatter)
                        .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }

                    expensesInfo.text = String.format(
                        formattedLabel,
                        expenseDateFormatted,
                        "$clientFirstName $clientLastName",
                        bookingType
                    )
                }
        }

        /**
         * Hides only this row's menu; selectedItem keeps its value, so the next tap on another row
         * still notifies this one.
         */
        fun hideOptionsMenu() {
            binding.optionsView.isVisible = false
        }
    }

}
