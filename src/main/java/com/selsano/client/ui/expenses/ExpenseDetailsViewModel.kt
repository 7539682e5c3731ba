/*
 * Drives an expense entry form: it loads the user's bookings, narrows them by calendar day, then
 * client, then booking time, then expense category, and publishes each step's options through its
 * own LiveData pair. Picking a booking time resolves the booking's geo configuration, which
 * supplies the currency, the categories and the mileage rate. Picking a category fixes the rate
 * type, which decides how amount and rate are filled. The two autofill entry points pre-seed
 * bookings, images and values. autoFilledExpense and autoFilledRateType stay set until the first
 * category selection consumes them, so the seeded amount and rate survive that first pass.
 * validate gates submission, which uploads local images before posting the create request.
 */
package com.selsano.client.ui.expenses

import android.content.Context
import android.net.Uri
import android.text.Editable

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.selsano.client.model.consts.expenses.ExpenseDetailsDisplayMode
import com.selsano.client.model.consts.expenses.ExpenseRateType
import com.selsano.client.model.consts.expenses.rules.ExpenseRateTypeWrapper
import com.selsano.client.model.dto.expenses.ExpenseBookingTime
import com.selsano.client.model.dto.expenses.ExpenseClient
import com.selsano.client.model.dto.expenses.ExpenseDetailsUiState.AmountField
import com.selsano.client.model.dto.expenses.ExpenseDetailsUiState.Category
import com.selsano.client.model.dto.expenses.ExpenseDetailsUiState.Client
import com.selsano.client.model.dto.expenses.ExpenseDetailsUiState.Date
import com.selsano.client.model.dto.expenses.ExpenseDetailsUiState.DatePicker
import com.selsano.client.model.dto.expenses.ExpenseDetailsUiState.Images
import com.selsano.client.model.dto.expenses.ExpenseDetailsUiState.RateField
import com.selsano.client.model.dto.expenses.ExpenseDetailsUiState.Time
import com.selsano.client.model.dto.expenses.ExpenseDetailsUiState.TotalField
import com.selsano.client.model.dto.expenses.ExpenseImage
import com.selsano.client.model.dto.expenses.ExpenseImage.LocalImage
import com.selsano.client.model.dto.expenses.ExpenseImage.RemoteImage
import com.selsano.client.model.events.validation.ExpenseValidation
import com.selsano.client.model.network.requests.expenses.CreateExpenseRequest
import com.selsano.client.model.network.responses.expenses.ExpenseBooking
import com.selsano.client.model.network.responses.expenses.ExpenseResponse
import com.selsano.client.repository.booking.OnlineBookingRepository
import com.selsano.client.repository.expenses.ExpenseRepository
import com.selsano.client.ext.getAppropriateLocalization
import com.selsano.client.mpluscare.R
import com.selsano.core.model.caregiver.network.booking.Booking
import com.selsano.core.model.caregiver.network.booking.BookingTimes
import com.selsano.core.model.data.wrapper.UIState
import com.selsano.core.model.dto.auth.ExpenseCategory
import com.selsano.core.model.dto.auth.GeoConfiguration
import com.selsano.core.model.dto.shared.LocalizableString
import com.selsano.core.model.shared.network.S3ImageMetadata
import com.lanvalio.core.analytics.log.Log
import com.lanvalio.core.data.repository.AppUserConfigRepository
import com.lanvalio.core.data.repository.LocalizedDateTimeFormatter
import com.lanvalio.core.preferences.features.settings.LocalePreferences
import com.lanvalio.features.shared.ui.UIStateViewModel

import core.common.ResponseWrapper
import core.common.ext.asLiveData
import core.common.helper.ImageHelper

import dagger.hilt.android.lifecycle.HiltViewModel

import java.text.DecimalFormat
import java.text.NumberFormat
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale

import javax.inject.Inject

import kotlin.math.max

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Keeps the form state in mutable fields that every handler reads and writes. The UI observes
 * results only through the read-only LiveData properties.
 */
@HiltViewModel
class ExpenseDetailsViewModel @Inject constructor(
    private val expenseRepository: ExpenseRepository,
    private val onlineBookingRepository: OnlineBookingRepository,
    private val appUserConfigRepository: AppUserConfigRepository,
) : UIStateViewModel() {

    /**
     * Filled once by getBookingsForDatePicker and appended to by both autofill methods. While it
     * is non-empty, no new fetch happens.
     */
    internal val bookings = ArrayList<ExpenseBooking>()
    /**
     * Holds LocalImage entries (picked but not uploaded) and RemoteImage entries side by side.
     * uploadLocalImages replaces each local entry in place with its remote counterpart.
     */
    internal val images = ArrayList<ExpenseImage>()

    private var description: String? = null
    private var displayMode: ExpenseDetailsDisplayMode? = null
    /**
     * For HOURLY this holds hours (minutes / 60); otherwise it holds the typed quantity. The total
     * is always amount * rate.
     */
    private var amount: Double = 0.0
    private var rate: Double = 1.0
    private var rateType: ExpenseRateType? = null
    private var selectedExpenseCategory: ExpenseCategory? = null
    /**
     * When non-null, onCategorySelected uses this instead of the category's own rate type. It is
     * cleared on the first category selection that follows an autofill.
     */
    internal var autoFilledRateType: ExpenseRateType? = null

    /**
     * The expense used to auto-fill the form
     */
    private var autoFilledExpense: ExpenseResponse? = null
    /**
     * The booking selected by the user (or auto-filled)
     */
    private var selectedBooking: ExpenseBooking? = null
    /**
     * The geo configuration associated with the [selectedBooking]
     */
    private var selectedGeo: GeoConfiguration? = null

    /**
     * Lazy, but amountFormatter below reads it at construction, so it is resolved when the view
     * model is created.
     */
    private val appLocale: Locale by lazy {
        LocalePreferences.getDefaultAppLocale()
    }
    private val timeFormatter =
        LocalizedDateTimeFormatter.ofPattern("hh:mm a")
    private val dateFormatter =
        LocalizedDateTimeFormatter.ofPattern("E, MMM dd, yyyy")
    /**
     * Always two decimals in the app locale's style, so 3.5 formats as "3.50" with that locale's
     * decimal separator.
     */
    private val amountFormatter: NumberFormat =
        DecimalFormat.getInstance(appLocale)
            .apply {
                minimumFractionDigits = 2
                maximumFractionDigits = 2
            }
    /**
     * Stays empty until onBookingTimeSelected finds a geo, so totals posted earlier carry an empty
     * currency.
     */
    private var currency = ""

    private val _validationObservable = MutableLiveData<List<ExpenseValidation>>()
    val validationObservable = _validationObservable.asLiveData()

    internal val _submitExpenseObservable = MutableLiveData<ResponseWrapper<ExpenseResponse>>()
    val submitExpenseObservable = _submitExpenseObservable.asLiveData()

    internal val _failureObservable = MutableLiveData<ResponseWrapper.Failure>()
    val failureObservable = _failureObservable.asLiveData()

    private val _bookingsObservable = MutableLiveData<DatePicker>()
    val bookingDatesObservable = _bookingsObservable.asLiveData()

    private val _categoryObservable = MutableLiveData<Category>()
    val categoryObservable = _categoryObservable.asLiveData()

    private val _dateObservable = MutableLiveData<Date>()
    val dateObservable = _dateObservable.asLiveData()

    private val _timeObservable = MutableLiveData<Time>()
    val timeObservable = _timeObservable.asLiveData()

    private val _clientsObservable = MutableLiveData<Client>()
    val clientsObservable = _clientsObservable.asLiveData()

    private val _rateFieldObservable = MutableLiveData<RateField>()
    val rateFieldObservable = _rateFieldObservable.asLiveData()

    private val _amountFieldObservable = MutableLiveData<AmountField>()
    val amountFieldObservable = _amountFieldObservable.asLiveData()

    internal val _imagesObservable = MutableLiveData<Images>()
    val imagesObservable = _imagesObservable.asLiveData()

    private val _totalFieldObservable = MutableLiveData<TotalField>()
    val totalFieldObservable = _totalFieldObservable.asLiveData()

    private val _expenseRateTypeObservable = MutableLiveData<ExpenseRateTypeWrapper>()
    val expenseRateTypeObservable = _expenseRateTypeObservable.asLiveData()

    /**
     * Reposts dates from the cache when bookings are already loaded. Otherwise it collects the
     * repository flow, shows the spinner only while Loading, appends successful data and posts a
     * generic error on Failure.
     */
    fun getBookingsForDatePicker() {
        viewModelScope.launch {
            if (bookings.isNotEmpty()) {
                postDatePickerDates()
                return@launch
            }
            expenseRepository.getBookings().collect { wrapper ->
                updateUIStateAsync(UIState(shouldDisplayLoadingSpinner = wrapper is ResponseWrapper.Loading))
                // Only a Success carries data. A Loading emission falls through both branches and
                // posts nothing besides the spinner state.
                val data = if (wrapper is ResponseWrapper.Success) wrapper.data else null
                data?.let { bookings ->
                    this@ExpenseDetailsViewModel.bookings.addAll(bookings)
                    postDatePickerDates()
                } ?: run {
                    if (wrapper is ResponseWrapper.Failure) {
                        _failureObservable.postValue(ResponseWrapper.Failure(null, R.string.general_error))
                    }
                }
            }
        }
    }

    /**
     * The snapshot is taken before switching threads, so the IO coroutine never iterates the list
     * while main-thread handlers add to it.
     */
    private fun postDatePickerDates() {
        val bookingsCopy = bookings.toList()
        viewModelScope.launch(Dispatchers.IO) {
            val bookingDates = withContext(Dispatchers.IO) {
                // Each start instant is moved into that booking's own time zone and cut to
                // midnight. For example, 02:00 UTC in a zone five hours behind UTC lands on the
                // previous calendar day.
                bookingsCopy
                    .map { booking ->
                        booking.bookingTime.startDate
                            .atZoneSameInstant(ZoneId.of(booking.bookingTime.timezone.timeZoneId))
                            .toLocalDateTime()
                            .truncatedTo(ChronoUnit.DAYS)
                    }
            }
            _bookingsObservable.postValue(DatePicker(bookingDates))
        }
    }

    /**
     * Any new date resets the downstream choices: clients are rebuilt, and the time list and
     * booking selection are cleared.
     */
    fun onBookingDateSelected(localDateTime: LocalDateTime) {
        showDate(localDateTime)
        showClients(localDateTime)
    }

    private fun showDate(time: LocalDateTime) {
        val date = time.format(dateFormatter)
        _dateObservable.postValue(Date(date))
    }

    /**
     * With selectedBooking cleared, validate reports a Time error until a time is picked again.
     */
    private fun showClients(time: LocalDateTime) {
        val clients = getExpenseClients(bookings, time, timeFormatter)
        selectedBooking = null
        _clientsObservable.postValue(Client(clients))
        _timeObservable.postValue(Time(bookingTimes = arrayListOf()))
    }

    /**
     * @param bookings The unfiltered list of bookings available for the user
     * @param selectedBookingDate The date selected by the user
     * @param timeFormatter The formatter to use for formatting time
     */
    private fun getExpenseClients(bookings: List<ExpenseBooking>,
                                  selectedBookingDate: LocalDateTime,
                                  timeFormatter: DateTimeFormatter): List<ExpenseClient> {
        // Truncation makes the comparison below match on calendar day only.
        val bookingDate = selectedBookingDate.truncatedTo(ChronoUnit.DAYS)
        // Uses the same per-booking zone conversion as postDatePickerDates, so every date offered
        // in the picker yields at least one client. Grouping by name plus booking type gives one
        // entry per client per booking type.
        val filteredBookings = bookings.filter { booking ->
            val date = booking.bookingTime.startDate
                .atZoneSameInstant(ZoneId.of(booking.bookingTime.timezone.timeZoneId))
                .toLocalDateTime()
                .truncatedTo(ChronoUnit.DAYS)
            date.isEqual(bookingDate)
        }
            .groupBy { "${it.clientName} (${it.bookingType})" }

        // The day filter above uses each booking's zone, but the displayed times here use the
        // device's default zone.
        return filteredBookings.map { (clientName, bookings) ->
            val expenseBookingTime: List<ExpenseBookingTime> = bookings
                .map { booking ->
                    val time: String = booking.bookingTime.startDate
                        .atZoneSameInstant(ZoneId.systemDefault())
                        .format(timeFormatter)
                    // The non-null assertion throws for a booking without an id.
                    ExpenseBookingTime(booking.id!!, time)
                }
            ExpenseClient(clientName, expenseBookingTime)
        }
    }

    /**
     * Resolves the chosen time to its booking, then to the geo configuration with the same geoId
     * in the app config. If any of the three is missing, it logs and returns, leaving the previous
     * booking, geo and currency untouched.
     */
    fun onBookingTimeSelected(expenseBookingTime: ExpenseBookingTime) {
        val booking = bookings.firstOrNull { it.id == expenseBookingTime.bid }
        val geoId = booking?.geoId
        val appConfig = appUserConfigRepository.appConfig
        val geoConfigList = appConfig?.geoConfigurations
        val geo = geoConfigList?.firstOrNull { it.geoId == geoId }

        when {
            booking == null -> {
                Log.e(TAG, "Unable to find booking")
                return
            }
            geoConfigList == null -> {
                Log.e(TAG, "Unable to find geo config")
                return
            }
            geo == null -> {
                Log.e(TAG, "Unable to find geo")
                return
            }
        }

        // Reached only when booking, geo list and geo were all found, so these three fields always
        // change together.
        currency = geo.currency
        selectedBooking = booking
        selectedGeo = geo
        // During an autofill, preselects the category whose localized name equals the expense's.
        // Otherwise no category is preselected.
        val selectedCategory = autoFilledExpense?.let {
            geo.expenseCategories.find { category ->
               category.category.getAppropriateLocalization(appLocale) == it.category.getAppropriateLocalization(appLocale)
            }
        }
        _categoryObservable.postValue(Category(geo.expenseCategories, selectedCategory))
        // Reapplies an earlier category choice so the rate-type fields and the amount (for
        // example, a new hourly duration) match the newly chosen booking.
        selectedExpenseCategory?.let { onCategorySelected(it) }
    }

    /**
     * Choosing a client invalidates any previously chosen time and offers only this client's
     * booking times.
     */
    fun onClientSelected(client: ExpenseClient) {
        selectedBooking = null
        _timeObservable.postValue(Time(bookingTimes = client.clientBookings))
        // selectedBooking is null at this point, so for an HOURLY category this posts an empty
        // duration field.
        selectedExpenseCategory?.let { onCategorySelected(it) }
    }

    fun onCategorySelected(expenseCategory: ExpenseCategory) {
        selectedExpenseCategory = expenseCategory

        // The category's rateType string is uppercased and matched to an enum name. first throws
        // NoSuchElementException when nothing matches.
        val expenseRateType = autoFilledRateType
            ?: ExpenseRateType.values().first { it.name == expenseCategory.rateType.uppercase(Locale.ROOT) }

        // The rate-type UI needs the geo, which exists only after a booking time has been
        // resolved.
        selectedGeo?.let { geo ->
            val response = ExpenseRateTypeWrapper(expenseRateType, geo)
            _expenseRateTypeObservable.postValue(response)
        } ?: run {
            Log.e(TAG, "Unable to update rate type fields, selected geo is null")
        }
        rateType = expenseRateType

        // The first category selection after autoFillExpense clears the autofill state and returns
        // before updateFields, so the autofilled amount and rate are kept. Later selections reset
        // the fields.
        autoFilledExpense?.run {
            autoFilledExpense = null
            autoFilledRateType = null
            return
        }
        updateFields()
    }

    /**
     * HOURLY derives the amount from the shift duration and sets the rate to 0.0. SHIFT sets
     * amount 0 and rate 1. Any other type sets amount 0 and uses the geo's mileage reimbursement
     * rate, or 1.0. A rate of 0.0 makes validate report a Rate error until a rate is entered.
     */
    private fun updateFields() {
        when (rateType) {
            ExpenseRateType.HOURLY -> {
                val hourlyShiftDuration: Duration? = getHourlyShiftDuration()
                updateAmountForHourlyShift(hourlyShiftDuration)
                updateRateField(0.0)
            }
            ExpenseRateType.SHIFT -> {
                updateAmount(0.0)
                updateRateField(1.0)
            }
            else -> {
                updateAmount(0.0)
                val mileageRate = selectedGeo?.mileageReimbursementRate ?: 1.0
                updateRateField(mileageRate)
            }
        }
        updateTotalField()
    }

    /**
     * Prefers adjusted payable milliseconds, then payable milliseconds, and falls back to
     * start-to-end when both are null or zero. For example, 9,000,000 ms gives 150 minutes.
     */
    private fun getHourlyShiftDuration(): Duration? {
        val booking = selectedBooking ?: return null
        val bookingTime = booking.bookingTime
        val duration = booking.adjustedPayableMilliseconds
            ?: booking.payableMilliseconds

        return when (duration == null || duration == 0L) {
            true -> Duration.between(bookingTime.startDate, bookingTime.endDate)
            else -> Duration.ofMillis(duration)
        }
    }

    /**
     * Wraps a core Booking as an ExpenseBooking and appends it to the cache. It then drives the
     * same date flow a user pick would, using the booking's start time in its own zone.
     */
    fun autofillBooking(booking: Booking) {
        val expenseBooking = ExpenseBooking(booking.bookingType,
            booking.clientDisplayName,
            "",
            booking.id,
            booking.bookingTimes,
            0,
            0)
        bookings.add(expenseBooking)
        val localDateTime = convertBookingTimeToLocalDateTime(booking.bookingTimes)
        onBookingDateSelected(localDateTime)
    }

    /**
     * The rate type becomes null when the expense's rateType matches no enum name. Inside the
     * coroutine, the non-null assertions throw if the expense lacks booking type, client name,
     * geo, bid or booking time.
     */
    fun autoFillExpense(expense: ExpenseResponse) {
        autoFilledExpense = expense
        autoFilledRateType = ExpenseRateType
            .values()
            .find {
                it.name == expense.rateType?.uppercase(Locale.ROOT)
            }
        viewModelScope.launch {
            val bookingType = expense.bookingType!!
            val clientName = expense.clientFirstName!!
            val geoId = expense.geoId!!
            val bid = expense.bid!!
            val bookingTimes = expense.bookingTime!!
            val booking = ExpenseBooking(bookingType, clientName, geoId, bid, bookingTimes, null, null)
            val keys = expense.attachments ?: arrayListOf()
            // Each attachment's metadata is spread into the vararg, giving one RemoteImage per
            // key.
            val images = getRemoteExpenseImages(*keys.toTypedArray())

            bookings.add(booking)
            onBookingDateSelected(convertBookingTimeToLocalDateTime(bookingTimes))
            this@ExpenseDetailsViewModel.images.addAll(images)
            _imagesObservable.postValue(Images(this@ExpenseDetailsViewModel.images))
            updateRateField(expense.rate ?: 1.0)
            // For HOURLY autofills the amount comes from the raw start-to-end span, not from
            // payable milliseconds as in getHourlyShiftDuration.
            if (autoFilledRateType != ExpenseRateType.HOURLY) {
                updateAmount(expense.amount)
            } else {
                val duration = Duration.between(bookingTimes.startDate, bookingTimes.endDate)
                updateAmountForHourlyShift(duration)
            }
            updateTotalField()
        }
    }

    /**
     * Unlike the date-picker conversion, this keeps the time of day.
     */
    internal fun convertBookingTimeToLocalDateTime(times: BookingTimes): LocalDateTime {
        return times.startDate
            .atZoneSameInstant(ZoneId.of(times.timezone.timeZoneId))
            .toLocalDateTime()
    }

    fun setDescription(description: String) {
        this.description = description
    }

    fun setDisplayMode(displayMode: ExpenseDetailsDisplayMode) {
        this.displayMode = displayMode
    }

    /**
     * Reposts the same backing list wrapped in a new Images value.
     */
    fun addImage(imageUri: Uri) {
        images.add(LocalImage(imageUri))
        _imagesObservable.postValue(Images(images))
    }

    /**
     * Matches by image key or by URI rather than by identity, and removes only the first match.
     * When nothing matches, the list is unchanged but is still reposted.
     */
    fun deleteImage(expenseImage: ExpenseImage) {
        when (expenseImage) {
            is RemoteImage -> {
                val url = expenseImage.photoDetails.imageKey
                val index = images.indexOfFirst { (it is RemoteImage) && (it.photoDetails.imageKey == url) }
                if (index != -1) {
                    images.removeAt(index)
                }
            }
            is LocalImage -> {
                val uri = expenseImage.uri
                val index = images.indexOfFirst { (it is LocalImage) && it.uri == uri }
                if (index != -1) {
                    images.removeAt(index)
                }
            }
        }
        _imagesObservable.postValue(Images(images))
    }

    /**
     * Collects every missing field at once, posts the list and stops. Past the error check,
     * booking and category are non-null, because a null value would have added an error and
     * returned.
     */
    fun validate(context: Context) {
        val validationErrors = mutableListOf<ExpenseValidation>()
        val booking: ExpenseBooking? = selectedBooking
        val category = selectedExpenseCategory

        if (booking == null) {
            validationErrors.add(ExpenseValidation.Time)
        }

        if (amount == 0.0) {
            validationErrors.add(ExpenseValidation.Amount)
        }

        // SHIFT expenses are exempt from the rate check because updateFields fixes their rate at
        // 1.
        if (rateType != ExpenseRateType.SHIFT) {
            if (rate == 0.0) {
                validationErrors.add(ExpenseValidation.Rate)
            }
        }

        if (category == null) {
            validationErrors.add(ExpenseValidation.Category)
        }

        if (validationErrors.isNotEmpty()) {
            _validationObservable.postValue(validationErrors)
            return
        }

        val expenseId = category!!.expenseCategoryId
        val bid = booking!!.id!!
        onValidationPassed(bid, expenseId, context)
    }

    /**
     * Rate and amount are captured before launching, so edits made during the upload do not change
     * the submitted request.
     */
    private fun onValidationPassed(bid: String, expenseId: String, context: Context) {
        updateUIStateAsync(UIState(shouldDisplayLoadingSpinner = true))
        val rate = this.rate
        val amount = this.amount
        viewModelScope.launch {
            // Uploads happen before submission. On failure the spinner is hidden, the failure is
            // posted and no request is sent.
            val localImages = images.filterIsInstance<LocalImage>()
            if (localImages.isNotEmpty()) {
                val wrapper = uploadLocalImages(localImages, context)
                if (wrapper is ResponseWrapper.Failure) {
                    updateUIStateAsync(UIState(shouldDisplayLoadingSpinner = false))
                    _failureObservable.postValue(wrapper)
                    return@launch
                }
            }

            // Only RemoteImage metadata is sent, so a local image that was not swapped for a
            // remote one is left out.
            val photoDetails = images.filterIsInstance<RemoteImage>()
                .map { it.photoDetails }
            val request = CreateExpenseRequest(amount, bid, expenseId, description, rate, photoDetails)
            submitExpense(request)
        }
    }

    /**
     * Uploads sequentially and stops at the first undecodable URI or failed upload. Images swapped
     * in before that failure stay remote. On success it returns the shared images list itself.
     */
    private suspend fun uploadLocalImages(localImages: List<LocalImage>,
                                          context: Context)
        : ResponseWrapper<ArrayList<ExpenseImage>> {
        return withContext(Dispatchers.IO) {

            for (image in localImages) {
                val contentResolver = context.contentResolver
                val bitmap = ImageHelper.createBitmapFromUri(contentResolver, image.uri)
                    ?: return@withContext ResponseWrapper.Failure(errorRes = R.string.general_error)
                val wrapper = onlineBookingRepository.uploadUpdateImage(bitmap)
                when (wrapper) {
                    is ResponseWrapper.Success -> {
                        val imagesData = wrapper.data
                        if (imagesData != null) {
                            // The shared list is mutated on Main, the thread the UI-facing
                            // handlers use.
                            withContext(Dispatchers.Main) {
                                // Lookup is by equality. If the user deleted this image during the
                                // upload, the index is -1 and the uploaded result is dropped.
                                val index = images.indexOf(image)
                                if (index != -1) {
                                    val remoteImages = getRemoteExpenseImages(imagesData)
                                    if (remoteImages.isNotEmpty()) {
                                        images[index] = remoteImages[0]
                                    }
                                }
                            }
                        } else
                            return@withContext ResponseWrapper.Failure(errorRes = R.string.general_error)
                    }
                    else -> return@withContext ResponseWrapper.Failure(errorRes = R.string.general_error)
                }
            }
            ResponseWrapper.Success(images)
        }
    }

    /**
     * Every emission, including Loading, reaches submitExpenseObservable. The spinner is shown
     * only while Loading.
     */
    private fun submitExpense(createExpenseRequest: CreateExpenseRequest) {
        viewModelScope.launch {
            expenseRepository.createExpense(createExpenseRequest).collect { wrapper ->
                updateUIStateAsync(UIState(shouldDisplayLoadingSpinner = wrapper is ResponseWrapper.Loading))
                _submitExpenseObservable.postValue(wrapper)
            }
        }

    }

    /**
     * Builds each display URL from the image key and the AWS configuration. Returns an empty list
     * when no app config is loaded.
     */
    internal fun getRemoteExpenseImages(vararg images: S3ImageMetadata): List<RemoteImage> {
        val appConfig = appUserConfigRepository.appConfig
        if (appConfig == null) {
            Log.e(TAG,"App config = null")
            return arrayListOf()
        }
        val awsConfiguration = appConfig.awsConfiguration
        return images.map { imageDetails ->
            RemoteImage(ImageHelper.getAwsImageUrl(imageDetails.imageKey, awsConfiguration),
                imageDetails)
        }
    }

    /**
     * Blank text, a leading "." or unparsable text all fall back to 1.0, so ".5" gives 1.0 while
     * "2.5" gives 2.5. It posts no RateField, unlike updateRateField.
     */
    fun setRate(rateText: Editable?) {
        val rate = if (rateText.isNullOrBlank() || rateText.startsWith(".")) {
            1.0
        } else {
            rateText.toString().toDoubleOrNull() ?: 1.0
        }
        this.rate = rate
        updateTotalField()
    }

    internal fun updateRateField(rate: Double) {
        this.rate = rate
        _rateFieldObservable.postValue(RateField(rate))
    }

    /**
     * Same parsing as setRate, but the fallback is 0.0, which makes validate report an Amount
     * error.
     */
    fun setAmount(amountText: Editable?) {
        val amount = if (amountText.isNullOrBlank() || amountText.startsWith(".")) {
            0.0
        } else {
            amountText.toString().toDoubleOrNull() ?: 0.0
        }
        this.amount = amount
        updateTotalField()
    }

    internal fun updateAmount(amount: Double) {
        this.amount = amount
        _amountFieldObservable.postValue(AmountField(amount))
    }

    /**
     * A null duration posts an empty duration field but leaves the stored amount as it was.
     * Otherwise it stores hours and posts minutes: 150 minutes stores 2.5 and shows 150.0.
     */
    internal fun updateAmountForHourlyShift(duration: Duration?) {
        when (duration == null) {
            true -> {
                _amountFieldObservable.postValue(AmountField(0.0, isDuration = true))
            }
            false -> {
                val durationInHours = duration.toMinutes().toDouble() / 60
                this.amount = durationInHours
                _amountFieldObservable.postValue(AmountField(duration.toMinutes().toDouble(), isDuration = true))
            }
        }
    }

    /**
     * For example, 2.5 hours at a rate of 20.0 posts 50.0 with the geo's currency.
     */
    internal fun updateTotalField() {
        val total = amount * rate
        _totalFieldObservable.postValue(TotalField(total, currency))
    }

    /**
     * Parses the visible text first so stepping starts from what is typed: "3" becomes 3.5 and ""
     * becomes 0.5.
     */
    fun incrementAmount(text: Editable?) {
        setAmount(text)
        val newAmount = amount + 0.5
        this.amount = newAmount
        updateTotalField()
        _amountFieldObservable.postValue(AmountField(amount))
    }

    fun decrementAmount(text: Editable?) {
        // Set amount first
        setAmount(text)
        // Clamped at zero, so "0.3" decrements to 0.0 rather than -0.2.
        val newAmount = amount - 0.5
        this.amount = max(newAmount, 0.0)
        updateTotalField()
        _amountFieldObservable.postValue(AmountField(amount))
    }

    /**
     * Uses the shared two-decimal formatter built from the app locale.
     */
    fun getFormattedAmount(amount: Double): String {
        return amountFormatter.format(amount)
    }

    /**
     * Resolves the category name with the same app locale used for matching categories during
     * autofill.
     */
    fun getLocalizedCategoryName(expenseCategory: LocalizableString): String {
        return expenseCategory.getAppropriateLocalization(appLocale)
    }

    companion object {
        private const val TAG = "ExpenseDetailsViewModel"
    }
}
