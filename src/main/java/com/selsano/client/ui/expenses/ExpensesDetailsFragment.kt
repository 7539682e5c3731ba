/*
 * Shows an expense form that adds a new expense, duplicates an existing one, or shows one
 * read-only, depending on the display mode in the navigation arguments. ExpenseDetailsViewModel
 * holds the form state and pushes each piece through its own observable; the fragment renders it
 * and sends user choices back to the ViewModel. The form opens up step by step: picking a booking
 * date reveals the client section, then the booking time, then the expense fields, and choosing a
 * category reveals the total, images, description and submit button. The amount and rate fields
 * are set both by the ViewModel and by typing, so their watchers are kept in fields and detached
 * during programmatic updates. Submitting runs validation in the ViewModel, which answers with
 * field errors or a submit result.
 */
package com.selsano.client.ui.expenses

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selsano.client.R
import com.selsano.client.databinding.ExpensesFragmentDetailsBinding
import com.selsano.client.ext.appSecurityViewModel
import com.selsano.client.model.consts.ImageSource
import com.selsano.client.model.consts.expenses.ExpenseDetailsDisplayMode
import com.selsano.client.model.consts.expenses.icon
import com.selsano.client.model.consts.expenses.rules.ExpenseDetailsLabelRules
import com.selsano.client.model.consts.expenses.rules.ExpenseRateViewRules
import com.selsano.client.model.dto.expenses.ExpenseBookingTime
import com.selsano.client.model.dto.expenses.ExpenseClient
import com.selsano.client.model.dto.expenses.ExpenseDetailsUiState
import com.selsano.client.model.dto.expenses.ExpenseImage
import com.selsano.client.model.events.validation.ExpenseValidation
import com.selsano.client.ui.dialogs.BookingDatePickerDialog
import com.selsano.client.ui.dialogs.ProgressDialog
import com.selsano.client.ui.expenses.adapters.dropdown.ExpenseClientAdapter
import com.selsano.client.ui.expenses.adapters.dropdown.ExpenseClientBookingAdapter
import com.selsano.client.ui.expenses.adapters.dropdown.ExpenseTypesAdapter
import com.selsano.client.ui.expenses.adapters.rv.ExpenseImagesAdapter
import com.selsano.client.ui.viewmodel.ImageSelectorViewModel
import com.selsano.client.util.ext.initAdapter
import com.selsano.core.model.dto.auth.ExpenseCategory
import com.selsano.core.ui.base.BaseFragment
import com.selsano.core.ui.ext.disableChildViews
import com.selsano.core.ui.ext.getColor
import com.selsano.core.ui.ext.getString
import com.selsano.core.ui.ext.navigateWith
import com.selsano.core.ui.ext.setErrorRes
import com.selsano.core.ui.ext.vibrate
import com.selsano.core.ui.factory.SnackBarFactory
import com.lanvalio.features.shared.ui.DialogsConsolidator
import core.common.ResponseWrapper
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import com.selsano.client.mpluscare.R as AppR

@AndroidEntryPoint(BaseFragment::class)
class ExpensesDetailsFragment :
    Hilt_ExpensesDetailsFragment<ExpensesFragmentDetailsBinding>() {

    /**
     * Both ViewModels are scoped to this fragment, so form state and picked images are dropped
     * when the fragment leaves the back stack.
     */
    private val detailsViewModel: ExpenseDetailsViewModel by viewModels()
    private val imageSelectorViewModel: ImageSelectorViewModel by viewModels()

    /**
     * Lazy, so the dialog is only built the first time a loading state, failure or spinner update
     * needs it.
     */
    private val loadingDialog: ProgressDialog by lazy { ProgressDialog(this) }

    /**
     * The adapter's item callback does not delete directly; it goes through the confirmation
     * dialog first.
     */
    private val imagesAdapter = ExpenseImagesAdapter {
        deleteImageConfirmation(it)
    }

    private val args: ExpensesDetailsFragmentArgs by navArgs()

    /**
     * Filled by setupTextWatchers and kept so setAmount and setRate can detach and reattach the
     * same watcher objects around their own setText calls.
     */
    private var amountTextWatcher: TextWatcher? = null
    private var rateTextWatcher: TextWatcher? = null

    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ExpensesFragmentDetailsBinding
        get() = ExpensesFragmentDetailsBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Done in onCreate rather than onViewCreated, so it runs once per fragment instance and
        // not again when the view is recreated.
        imageSelectorViewModel.init(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.imagesRv.initAdapter(imagesAdapter)
        // The mode is handed to the ViewModel before any observer is registered, so every state it
        // emits is already built for that mode.
        detailsViewModel.setDisplayMode(args.displayMode)
        setupViewModelObservers()

        // All modes attach the listeners. DUPLICATE and DETAILS then prefill from the expense
        // argument. DETAILS disables the views last, after prefilling, so the filled values stay
        // but cannot be edited.
        when (args.displayMode) {
            ExpenseDetailsDisplayMode.ADD -> {
                setupUiListeners()
            }

            ExpenseDetailsDisplayMode.DUPLICATE -> {
                setupUiListeners()
                autoFillData()
            }

            ExpenseDetailsDisplayMode.DETAILS -> {
                setupUiListeners()
                autoFillData()
                setReadOnlyMode()
            }
        }
    }

    private fun setupViewModelObservers() {
        detailsViewModel.apply {
            // A failure hides the loading spinner first, so the error alert (with an empty title)
            // is not covered by it.
            failureObservable.observe(viewLifecycleOwner) {
                loadingDialog.showDialog(false)
                DialogsConsolidator.showErrorAlert(requireActivity(), "", getString(it.errorRes))
            }

            categoryObservable.observe(viewLifecycleOwner) {
                setupExpenseCategoryDropDown(it)
            }

            clientsObservable.observe(viewLifecycleOwner) {
                setupClientsDropDown(it)
            }

            dateObservable.observe(viewLifecycleOwner) {
                setDate(it)
            }

            rateFieldObservable.observe(viewLifecycleOwner) {
                setRate(it)
            }

            timeObservable.observe(viewLifecycleOwner) {
                setupTimeDropDown(it)
            }

            bookingDatesObservable.observe(viewLifecycleOwner) {
                showBookingDatePicker(it)
            }

            amountFieldObservable.observe(viewLifecycleOwner) {
                setAmount(it)
            }

            totalFieldObservable.observe(viewLifecycleOwner) {
                setTotal(it)
            }

            imagesObservable.observe(viewLifecycleOwner) {
                setImages(it)
            }

            // The device vibrates on every emission, together with the field errors it carries.
            validationObservable.observe(viewLifecycleOwner) {
                updateValidatedViews(it)
                binding.root.vibrate()
            }

            // The rate type decides both which amount and rate sections are shown and what their
            // labels and units say.
            expenseRateTypeObservable.observe(viewLifecycleOwner) {
                updateAmountAndRateSections(it.getVisibilityRules())
                setExpenseLabels(it.getLabels())
            }

            // On success a snackbar is shown and the screen pops back. On failure an alert is
            // shown and the form stays open. Any other response state is ignored.
            submitExpenseObservable.observe(viewLifecycleOwner) {
                when (it) {
                    is ResponseWrapper.Success -> {
                        SnackBarFactory.makeSuccessBar(binding, getString(R.string.expense_submit_success))
                        findNavController().popBackStack()
                    }

                    is ResponseWrapper.Failure -> {
                        DialogsConsolidator.showErrorAlert(
                            requireActivity(), "", getString(R.string.expense_submit_failure)
                        )
                    }

                    else -> {}
                }
            }

            // The spinner follows the shouldDisplayLoadingSpinner flag of the UI state on each
            // emission.
            getUIState().observe(viewLifecycleOwner) {
                loadingDialog.showDialog(it.shouldDisplayLoadingSpinner)
            }
        }

        imageSelectorViewModel.apply {
            // A picked or captured image goes to the details ViewModel, which re-emits the full
            // list through imagesObservable and so into setImages.
            imageObservable.observe(viewLifecycleOwner) {
                detailsViewModel.addImage(it)
            }
        }
    }

    private fun setTotal(totalField: ExpenseDetailsUiState.TotalField) {
        // The first $ is a literal character and the second starts the template. A formatted
        // amount of 12.50 with currency EUR gives "$12.50 EUR".
        val total = "$${detailsViewModel.getFormattedAmount(totalField.total)} ${totalField.currency}"

        binding.totalText.setText(total)
        // In DETAILS mode the submit button is left alone, because autoFillData turns it into the
        // expense status label.
        if (args.displayMode != ExpenseDetailsDisplayMode.DETAILS) {
            binding.submitBtn.text =
                String.format(getString(R.string.expense_action_submit), total)
        }
    }

    /**
     * Errors on the date, client and time containers are cleared before this result's errors are
     * applied. Amount and rate errors are shown through their cards and not through a container
     * error.
     */
    private fun updateValidatedViews(validationResult: List<ExpenseValidation>) {

        binding.dateContainer.setErrorRes(null)
        binding.clientNameContainer.setErrorRes(null)
        binding.timeContainer.setErrorRes(null)
        binding.dateContainer.setErrorRes(null)

        validationResult.forEach {
            when (it) {
                ExpenseValidation.Client -> binding.clientNameContainer.setErrorRes(it.errorRes)
                ExpenseValidation.Date -> binding.dateContainer.setErrorRes(it.errorRes)
                ExpenseValidation.Time -> binding.timeContainer.setErrorRes(it.errorRes)
                ExpenseValidation.Amount -> updateAmountErrorView(true)
                ExpenseValidation.Category -> binding.expenseTypeContainer.setErrorRes(it.errorRes)
                ExpenseValidation.Rate -> updateRateErrorView(true)
            }
        }
    }

    /**
     * Red (cinnabar) marks an error; otherwise the text goes back to orient and the stroke to
     * geyser. totalText is also recoloured by updateRateErrorView, so whichever runs last sets its
     * colour.
     */
    private fun updateAmountErrorView(hasError: Boolean) {
        val textColor =
            if (hasError) binding.getColor(AppR.color.cinnabar) else binding.getColor(AppR.color.orient)
        val strokeColor =
            if (hasError) binding.getColor(AppR.color.cinnabar) else binding.getColor(AppR.color.geyser)
        binding.amountErrorView.isVisible = hasError
        binding.amountCard.setStrokeColor(strokeColor)
        binding.totalText.setTextColor(textColor)
    }

    private fun updateRateErrorView(hasError: Boolean) {
        val textColor =
            if (hasError) binding.getColor(AppR.color.cinnabar) else binding.getColor(AppR.color.orient)
        val strokeColor =
            if (hasError) binding.getColor(AppR.color.cinnabar) else binding.getColor(AppR.color.geyser)
        binding.rateErrorView.isVisible = hasError
        binding.rateCard.setStrokeColor(strokeColor)
        binding.totalText.setTextColor(textColor)
    }

    private fun setImages(images: ExpenseDetailsUiState.Images) {
        // The list is copied into a new ArrayList before being passed to diffItems.
        imagesAdapter.diffItems(ArrayList(images.images))
    }

    private fun setAmount(value: ExpenseDetailsUiState.AmountField) = with(binding) {
        // The watcher is detached so this setText does not call setAmount on the ViewModel again
        // and start a loop.
        valueText.removeTextChangedListener(amountTextWatcher)

        // For durations the amount is a number of minutes. 135 gives hours 2 and minutes 15
        // (hours_minutes format), 45 gives hours 0 (minutes-only format), and 120 gives minutes 0
        // (hours-only format).
        if (value.isDuration) {
            val totalMinutes = value.amount
            // The division is done in Double and toLong cuts off the fraction: 135.0 / 60 = 2.25
            // becomes 2.
            val hours = (totalMinutes / 60).toLong()
            val minutes = (totalMinutes.toLong() % 60)

            valueText.setText(
                when {
                    hours == 0L -> String.format(
                        getString(R.string.duration_format_minutes),
                        minutes
                    )

                    minutes == 0L -> String.format(getString(R.string.duration_format_hours), hours)
                    else -> String.format(
                        getString(R.string.duration_format_hours_minutes),
                        hours,
                        minutes
                    )
                }
            )
        } else {
            valueText.setText(value.amount.toString())
        }

        valueText.addTextChangedListener(amountTextWatcher)
        // Zero counts as an error here, the same rule the amount watcher uses for typed text.
        updateAmountErrorView(value.amount == 0.0)
    }

    private fun setRate(rateField: ExpenseDetailsUiState.RateField) = with(binding) {
        // Same detach, set and reattach order as setAmount, for the rate field and its watcher.
        rateText.removeTextChangedListener(rateTextWatcher)
        rateText.setText(rateField.rate.toString())
        rateText.addTextChangedListener(rateTextWatcher)
        updateRateErrorView(rateField.rate == 0.0)
    }

    private fun setupTimeDropDown(time: ExpenseDetailsUiState.Time) = with(binding) {
        // With exactly one booking time it is chosen automatically and the dropdown is disabled.
        // The early return skips the adapter setup.
        if (time.bookingTimes.size == 1) {
            timeContainer.isEnabled = false
            onBookingTimeSelected(time.bookingTimes[0])
            timeContainer.error = null
            return@with
        }

        val adapter = ExpenseClientBookingAdapter(requireContext()).apply {
            addAll(time.bookingTimes)
        }

        binding.timeContainer.isEnabled = true
        binding.timeText.run {
            // The text is cleared with filtering off, so a time picked for an earlier client does
            // not stay selected.
            setText("", false)
            setAdapter(adapter)
            setOnItemClickListener { _, _, pos, _ ->
                val timeItem = time.bookingTimes[pos]
                onBookingTimeSelected(timeItem)
                binding.timeContainer.error = null
            }
        }
        binding.timeContainer.isVisible = true
    }

    private fun onBookingTimeSelected(timeItem: ExpenseBookingTime) {
        binding.timeText.setText(timeItem.formattedTime, false)
        detailsViewModel.onBookingTimeSelected(timeItem)
        // Choosing a time is the step that reveals the expense section.
        binding.expenseParent.isVisible = true
    }

    private fun setExpenseLabels(expenseLabels: ExpenseDetailsLabelRules) = with(binding) {
        valueLabel.setText(expenseLabels.amountFieldLabel)
        valueUnit.setText(expenseLabels.amountFieldUnit)

        rateLabel.setText(expenseLabels.rateFieldLabel)
        rateUnit.setText(expenseLabels.rateFieldUnit)
    }

    /**
     * Visibility is applied in every mode, but the return below keeps DETAILS from enabling fields
     * that setReadOnlyMode disabled.
     */
    private fun updateAmountAndRateSections(expenseRules: ExpenseRateViewRules) = with(binding) {
        valueParent.isVisible = expenseRules.showAmount
        rateParent.isVisible = expenseRules.showRate
        incrementBtn.isVisible = expenseRules.showAmountButtons
        decrementBtn.isVisible = expenseRules.showAmountButtons

        if (args.displayMode == ExpenseDetailsDisplayMode.DETAILS) return@with

        valueContainer.isEnabled = expenseRules.modifiableAmount
        valueText.isEnabled = expenseRules.modifiableAmount
        rateContainer.isEnabled = expenseRules.modifiableRate
        rateText.isEnabled = expenseRules.modifiableRate
    }

    /**
     * Getting a date hides the info hint, clears any date error, and reveals the client section as
     * the next step.
     */
    private fun setDate(expenseDetailsUiState: ExpenseDetailsUiState.Date) = with(binding) {
        infoDate.isVisible = false
        dateContainer.setErrorRes(null)
        // Only the first character is changed, and only if it is lowercase, using the default
        // locale; "tuesday" becomes "Tuesday".
        date.setText(expenseDetailsUiState.formattedDate.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
        })
        clientContainer.isVisible = true
    }

    private fun setupClientsDropDown(expenseDetailsUiState: ExpenseDetailsUiState.Client) {
        val clients = expenseDetailsUiState.clients

        // The adapter is filled before the size check but only attached when there is more than
        // one client.
        val clientsAdapter = ExpenseClientAdapter(requireContext())
        clientsAdapter.addAll(clients)

        // With exactly one client it is chosen automatically and the dropdown is disabled.
        if (clients.size == 1) {
            binding.clientNameContainer.isEnabled = false
            onClientNameSelected(clients[0])
            return
        }

        binding.clientNameContainer.isEnabled = true
        binding.clientDropDown.run {
            setText("", false)
            setAdapter(clientsAdapter)
            setOnItemClickListener { _, _, pos, _ ->
                val client = clients[pos]
                onClientNameSelected(client)
            }
        }
    }

    /**
     * Choosing a client clears its error, tells the ViewModel, and reveals the time section.
     */
    private fun onClientNameSelected(client: ExpenseClient) {
        binding.clientNameContainer.setErrorRes(null)
        binding.clientDropDown.setText(client.clientName, false)
        detailsViewModel.onClientSelected(client)
        binding.timeParent.isVisible = true
    }

    private fun setupExpenseCategoryDropDown(expenseDetailsUiState: ExpenseDetailsUiState.Category) =
        with(binding) {
            val categories = expenseDetailsUiState.categories

            // The category hint is shown while no category is chosen; onExpenseCategorySelected
            // hides it again.
            if (!infoExpenseCategory.isVisible) infoExpenseCategory.isVisible = true

            // With exactly one category, its icon and localized name are set and it is chosen
            // right away. The return skips the selectedCategory handling below.
            if (categories.size == 1) {
                val expenseType = categories[0]
                val category = expenseType.icon

                expenseTypeContainer.startIconDrawable =
                    ContextCompat.getDrawable(requireContext(), category.iconRes)
                expenseTypeText.setText(
                    detailsViewModel.getLocalizedCategoryName(expenseType.category),
                    false
                )
                onExpenseCategorySelected(expenseType)
                return@with
            }

            val adapter = ExpenseTypesAdapter(requireContext()).apply {
                addAll(categories)
            }

            expenseTypeContainer.isEnabled = true
            expenseTypeText.run {
                setAdapter(adapter)
                setOnItemClickListener { _, _, pos, _ ->
                    val expenseType = categories[pos]
                    val category = expenseType.icon

                    expenseTypeContainer.startIconDrawable =
                        ContextCompat.getDrawable(requireContext(), category.iconRes)
                    expenseTypeText.setText(
                        detailsViewModel.getLocalizedCategoryName(expenseType.category),
                        false
                    )
                    onExpenseCategorySelected(expenseType)
                }
            }

            // A preselected category (such as from a prefilled expense) is applied. The dropdown
            // stays enabled except in DETAILS mode.
            expenseDetailsUiState.selectedCategory?.let {
                onExpenseCategorySelected(it)
                expenseTypeContainer.isEnabled =
                    args.displayMode != ExpenseDetailsDisplayMode.DETAILS
            }
        }

    /**
     * Choosing a category is the last step: it clears the error, tells the ViewModel, reveals the
     * remaining sections and hides the hint.
     */
    private fun onExpenseCategorySelected(expenseType: ExpenseCategory) {
        binding.expenseTypeContainer.setErrorRes(null)
        binding.expenseTypeText.setText(
            detailsViewModel.getLocalizedCategoryName(expenseType.category),
            false
        )
        detailsViewModel.onCategorySelected(expenseType)
        binding.totalParent.isVisible = true
        binding.imagesParent.isVisible = true
        binding.submitBtn.isVisible = true
        binding.descriptionParent.isVisible = true
        binding.infoExpenseCategory.isVisible = false
    }

    /**
     * Item deletion is turned off in the adapter, and every child view under the root is disabled,
     * including views revealed later by the cascade.
     */
    private fun setReadOnlyMode() {
        imagesAdapter.setReadOnly()
        binding.root.disableChildViews()
    }

    private fun setupUiListeners() = with(binding) {
        setupTextWatchers()

        // The click only asks the ViewModel for bookings; the picker opens when
        // bookingDatesObservable emits.
        date.setOnClickListener { detailsViewModel.getBookingsForDatePicker() }

        // This listener is attached before autoFillData runs, so the description that autoFillData
        // sets also reaches setDescription.
        descriptionText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                detailsViewModel.setDescription(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })

        // The raw field text is passed, so the ViewModel works from what is currently shown, which
        // may be a formatted duration.
        incrementBtn.setOnClickListener { detailsViewModel.incrementAmount(valueText.text) }
        decrementBtn.setOnClickListener { detailsViewModel.decrementAmount(valueText.text) }

        // Opens the image source dialog; its choice comes back through the fragment result
        // listener below.
        attachImage.setOnClickListener {
            ExpensesDetailsFragmentDirections
                .actionExpensesDetailsFragmentToImageSourceDialogFragment()
                .navigateWith(this@ExpensesDetailsFragment)
        }

        // Submit only starts validation; the outcome comes back through validationObservable or
        // submitExpenseObservable.
        submitBtn.setOnClickListener { detailsViewModel.validate(requireContext()) }

        // "RESULT" is both the request key and the bundle key. A value that is not an ImageSource
        // is ignored. delayLock is called before the camera or gallery is started.
        setFragmentResultListener("RESULT") { _, result ->
            (result.getSerializable("RESULT") as? ImageSource)?.let {
                appSecurityViewModel.delayLock()
                when (it) {
                    ImageSource.CAMERA -> imageSelectorViewModel.startImageCapture(requireContext())
                    ImageSource.GALLERY -> imageSelectorViewModel.startGallery()
                }
            }
        }
    }

    private fun setupTextWatchers() = with(binding) {
        // doAfterTextChanged returns the watcher it adds, and that watcher is stored for later
        // detaching.
        amountTextWatcher = valueText.doAfterTextChanged {
            detailsViewModel.setAmount(it)

            // Only text that parses to exactly zero is marked: "0" and "0.0" are errors, while ""
            // or text that does not parse gives null and clears the error.
            updateAmountErrorView(it.toString().toDoubleOrNull() == 0.0)
        }

        rateTextWatcher = rateText.doAfterTextChanged {
            detailsViewModel.setRate(it)

            updateRateErrorView(it.toString().toDoubleOrNull() == 0.0)
        }
    }

    private fun showBookingDatePicker(uiState: ExpenseDetailsUiState.DatePicker) {
        val bookings = uiState.bookingDates
        // With no bookings the whole form is replaced by the empty view and no picker is shown.
        if (bookings.isEmpty()) {
            binding.mainView.isVisible = false
            binding.noBookingsView.root.isVisible = true
            return
        }

        // Otherwise the form is shown again, in case an earlier empty result hid it.
        binding.mainView.isVisible = true
        binding.noBookingsView.root.isGone = true

        // The chosen date goes to the ViewModel, which answers through dateObservable and so
        // continues the cascade.
        BookingDatePickerDialog.showDialog(bookings, childFragmentManager) {
            detailsViewModel.onBookingDateSelected(it)
        }
    }

    private fun autoFillData() = with(binding) {
        // Nothing is prefilled when no expense was passed.
        args.expense?.let { expense ->
            detailsViewModel.autoFillExpense(expense)

            // In DETAILS mode a missing description is replaced by a default text in italic; the
            // other modes set the description as it is, even if null.
            if (args.displayMode == ExpenseDetailsDisplayMode.DETAILS) {
                val description = expense.description
                    ?: getString(R.string.expense_description_default)
                val style = if (expense.description == null) Typeface.ITALIC else Typeface.NORMAL
                descriptionText.setText(description)
                descriptionText.setTypeface(descriptionText.typeface, style)
            } else {
                descriptionText.setText(expense.description)
            }

            // In DETAILS mode the submit button becomes a status badge, with the status label,
            // tint and icon and white text.
            if (args.displayMode == ExpenseDetailsDisplayMode.DETAILS) {
                submitBtn.text = getString(expense.status.labelRes)
                submitBtn.setBackgroundColor(submitBtn.context.getColor(expense.status.tintRes))
                submitBtn.setTextColor(submitBtn.context.getColor(AppR.color.pure_white))
                submitBtn.setIconResource(expense.status.iconRes)
            }
        }
    }

    /**
     * Called from the images adapter callback; the image is deleted only if the positive button is
     * pressed, and the negative button just closes the dialog.
     */
    fun deleteImageConfirmation(
        expenseImage: ExpenseImage
    ) {
        DialogsConsolidator.showDialog(requireContext()) {
            setTitle(getString(R.string.delete_image_title))
            setPositiveButton(AppR.string.yes) { _, _ -> detailsViewModel.deleteImage(expenseImage) }
            setNegativeButton(AppR.string.no, null)
        }
    }

}
