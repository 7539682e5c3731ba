/*
 * Loads a client's careplan feed one page at a time, turns the JSON into FeedItem objects and
 * exposes them as a flat list of date headers, items and dividers for a list screen. init stores
 * the client id in savedStateHandle and triggers the first load. refresh and loadMore both funnel
 * into loadChartData under m_loadMutex, so only one request runs at a time. Each load asks the API
 * for entries starting at the number already held, appends the parsed items to m_feedItemsCache
 * and rebuilds the whole display list from that cache. Three flows carry the results to the
 * screen: the list, a loading flag and a no-data flag.
 */
package com.selsano.client.ui.careplan.chart

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.selsano.client.model.dto.careplan.CareplanChartItemDto
import com.selsano.client.model.dto.careplan.FeedItem
import com.selsano.client.model.network.api.CareplanApi
import com.lanvalio.core.analytics.log.Log
import com.lanvalio.core.network.NetworkService
import com.lanvalio.core.preferences.features.organization.OrganizationHelper

import core.common.logger.appLogger

import dagger.hilt.android.lifecycle.HiltViewModel

import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

/**
 * The three dependencies are supplied by Hilt through constructor injection. savedStateHandle is
 * used as the store for the client id and the paging offset.
 */
@HiltViewModel
class CareplanChartViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val m_networkService: NetworkService,
    private val organizationHelper: OrganizationHelper
) : ViewModel() {

    companion object {
        private const val TAG = "CareplanChartViewModel"
        /**
         * Key under which init stores the client id, which loadChartData reads back on every load.
         */
        private const val CLIENT_ID_KEY = "CLIENT_ID_KEY"
        /**
         * Key for the number of feed items held so far, which is written by
         * updateLoadedItemsCount. loadChartData sends it as the paging offset, and loadMore uses
         * it to decide when to fetch more.
         */
        private const val LOADED_ITEMS_COUNT_KEY = "LOADED_ITEMS_COUNT_KEY"
    }

    /**
     * Holds every item parsed on any page, in arrival order. Its size is the next offset, and each
     * load rebuilds the display list from all of it, not only from the newest page.
     */
    private val m_feedItemsCache = mutableListOf<FeedItem>()

    /**
     * Serializes loads. refresh waits for the lock with withLock, so its loads queue up behind
     * each other. loadMore uses tryLock and simply skips when a load is already running.
     */
    private val m_loadMutex = Mutex()

    /**
     * Keeps the last list, so a list loaded before the screen's view starts collecting still shows.
     */
    private val _uiListFlow = MutableSharedFlow<List<CareplanChartItemDto>>(replay = 1)
    val uiListFlow: SharedFlow<List<CareplanChartItemDto>> = _uiListFlow.asSharedFlow()

    /**
     * Starts as true, so a spinner is shown before the first request has even been sent.
     */
    private val _loadingIndicatorStateFlow  = MutableStateFlow(true)
    val loadingIndicatorStateFlow: StateFlow<Boolean> = _loadingIndicatorStateFlow.asStateFlow()

    /**
     * Set to true on request failure, parse failure, an empty result or a bad timestamp, and back
     * to false only after a non-empty list is emitted.
     */
    private val _noDataStateFlow = MutableStateFlow(false)
    val noDataStateFlow: StateFlow<Boolean> = _noDataStateFlow.asStateFlow()

    /**
     * No Locale is passed, so month abbreviations follow the device's default locale.
     */
    private val headerDateFormatter = DateTimeFormatter.ofPattern("MMM d, yyyy")

    fun init(clientId: String) {
        // The id must be stored before refresh, because loadChartData reads it back from
        // savedStateHandle and returns early if it is null.
        savedStateHandle[CLIENT_ID_KEY] = clientId
        refresh()
    }

    /**
     * Each call launches its own coroutine. Calls made while a load is running wait on the mutex
     * and then run one after another, each at the current offset.
     */
    fun refresh() {
        viewModelScope.launch {
            m_loadMutex.withLock { loadChartData() }
        }
    }

    fun loadMore(
        lastVisibleItemPosition: Int
    ) {
        // The threshold sits three below the number of items held. With 20 items loaded it is 17,
        // so reaching position 17 or later triggers a load. With nothing loaded it is -3, so any
        // position triggers one.
        val loadedItemsCount = (savedStateHandle.get<Int>(LOADED_ITEMS_COUNT_KEY)
            ?: 0) - 3

        // tryLock takes the lock on the calling thread without suspending. That is why the unlock
        // has to happen in the launched coroutine's finally block, which releases it even if the
        // load throws or the coroutine is cancelled.
        if (lastVisibleItemPosition >= loadedItemsCount && m_loadMutex.tryLock()) {
            viewModelScope.launch {
                try {
                    loadChartData()
                } finally {
                    m_loadMutex.unlock()
                }
            }
        }
    }

    /**
     * Performs a single paged request and publishes the outcome. Callers must hold m_loadMutex.
     */
    private suspend fun loadChartData() {

        val clientId = savedStateHandle.get<String>(CLIENT_ID_KEY)
        // The offset is read before the request. The cache only grows after a successful parse, so
        // a failed page is requested again at the same offset on the next call.
        val loadedItemsCount = savedStateHandle.get<Int>(LOADED_ITEMS_COUNT_KEY) ?: 0

        // This early return leaves the loading flag unchanged, which is initially true.
        if (clientId == null)
        {
            appLogger.e(TAG, "Unable to fetch chart items, client id is null")
            return
        }

        // The API proxy is created anew on every load.
        val api = m_networkService.create(CareplanApi::class.java, true)
        _loadingIndicatorStateFlow.emit(true)
        val result = m_networkService.makeSuspendableNetworkRequest {
            api.getChart(
                clientId,
                loadedItemsCount
            )
        }
        // The flag is cleared whether the request succeeded or failed, before any parsing starts.
        _loadingIndicatorStateFlow.emit(false)

        // On failure the list flow is not touched, so its replayed value still shows whatever list
        // was last emitted.
        result.exceptionOrNull()?.let { exception ->
            _noDataStateFlow.emit(true)
            FirebaseCrashlytics.getInstance().recordException(exception)
            Log.e(TAG, "an error has occurred while fetching careplan charts data: ${exception.message}")
        }

        result.onSuccess { data ->
            try {
                val list = mapJsonToFeedItems(data)
                // The count is updated right after the append and before mapping, so the next
                // offset includes this page even if building the display list then fails.
                m_feedItemsCache.addAll(list)
                updateLoadedItemsCount()

                val dtoItems = mapCacheToDtoItems()

                // An empty rebuild emits no list, so the previously replayed list stays, and the
                // no-data flag is raised.
                if (dtoItems.isEmpty())
                {
                    _noDataStateFlow.emit(true)
                    return
                }

                _uiListFlow.emit(dtoItems)
                _noDataStateFlow.emit(false)

            } catch (e: JSONException) {
                _noDataStateFlow.emit(true)
                FirebaseCrashlytics.getInstance().recordException(e)
                Log.e(TAG, "Failed to parse careplan chart json: ${e.message}")
            }
            catch (e: Throwable)
            {
                _noDataStateFlow.emit(true)
                FirebaseCrashlytics.getInstance().recordException(e)
                Log.e(TAG, "an unexpected error has occurred while parsing careplan charts: ${e.message}")
            }
        }
    }

    /**
     * Rebuilds the full display list from the cache on every call.
     */
    private suspend fun mapCacheToDtoItems(): ArrayList<CareplanChartItemDto> {
        val mutexCacheChanged = Mutex()
        val dtoItems = arrayListOf<CareplanChartItemDto>()

        mutexCacheChanged.withLock {

            // Group items by local date (from their date + tz)
            val itemsGroupedByDate: MutableMap<LocalDate, ArrayList<FeedItem>> = mutableMapOf()
            // mutableMapOf keeps insertion order, so date groups appear in the order of their
            // first item in the cache and are not sorted by date.
            m_feedItemsCache.forEach { item ->
                try {
                    // The day is taken in the item's own zone. For example, an instant at 02:00
                    // UTC with a zone five hours behind UTC is grouped under the previous local
                    // day.
                    val localDate: LocalDate =
                        Instant.parse(item.date).atZone(ZoneId.of(item.tz)).toLocalDate()
                    val list = itemsGroupedByDate.getOrPut(localDate) { arrayListOf() }
                    list.add(item)
                } catch (e: Throwable) {
                    _noDataStateFlow.emit(true)
                    Log.e(TAG, "Unable to show careplan chart list, one of the elements with date:{ ${item.date} } is missing timezone data.")
                    return dtoItems
                }
            }

            // Build DTOs flat list: Header then items for that date
            itemsGroupedByDate.forEach { (date, list) ->
                dtoItems.add(
                    CareplanChartItemDto.Header(
                        date = date.format(headerDateFormatter)
                    )
                )
                list.forEachIndexed { index, item ->
                    dtoItems.add(
                        CareplanChartItemDto.Item( feedItem = item )
                    )

                    val isLast = ((index + 1) == list.size)
                    // Dividers go only between items of the same date. A group of three gives
                    // Item, Divider, Item, Divider, Item, and a single item gets no divider.
                    if (!isLast && list.size > 1)
                    {
                        dtoItems.add(CareplanChartItemDto.Divider)
                    }

                }
            }
        }

        return dtoItems
    }

    private fun updateLoadedItemsCount() {
        // The value stored is the total number of items held, not this page's size.
        savedStateHandle[LOADED_ITEMS_COUNT_KEY] = m_feedItemsCache.size
    }

    /**
     * Expects a top-level "items" array of groups. Each group has an "_id" object with year, month
     * and day and an "i" array of entries.
     */
    @Throws(JSONException::class, IOException::class)
    private fun mapJsonToFeedItems(
        feedItemsJson: ResponseBody
    ): ArrayList<FeedItem> {
        val list = mutableListOf<FeedItem>()

        val feedList = try {
            // An unparseable body becomes an empty object. The next getJSONArray("items") then
            // throws a JSONException, which loadChartData catches.
            JSONObject(feedItemsJson.string())
        } catch (e: JSONException) {
            JSONObject()
        }

        val monthlyItemsJson = feedList.getJSONArray("items")

        for (x in 0 until monthlyItemsJson.length()) {

            val dailyItemsJson = monthlyItemsJson.getJSONObject(x).getJSONArray("i")

            for (y in 0 until dailyItemsJson.length()) {

                val feedItemJson = dailyItemsJson.getJSONObject(y)

                list.add(
                    FeedItem().apply {

                        // Every entry gets the response-wide timeZoneId, which later decides its
                        // local date group.
                        tz =  feedList.getString("timeZoneId")
                        date = feedItemJson.getString("d")

                        // generateTitleAndDetails returns title at index 0 and details at index 1.
                        // It may also set latitude, longitude or files on this item.
                        generateTitleAndDetails(feedItemJson, this).run {
                            title = get(0)
                            details = get(1)
                        }

                        type = feedItemJson.optString("st")
                        actor = getActor(feedItemJson)

                        // The raw JSON of cdata.selectedTask is kept as a string, and only when
                        // that object exists.
                        feedItemJson.optJSONObject("cdata")?.let {
                            it.optJSONObject("selectedTask")?.let { selectedTaskJson ->
                                taskJson =selectedTaskJson.toString()
                            }
                        }

                        // The group's _id parts are joined with dashes exactly as given, with no
                        // padding or validation.
                        header = (monthlyItemsJson.getJSONObject(x)
                            .getJSONObject("_id")
                            .getString("year") + "-"
                                + monthlyItemsJson.getJSONObject(x)
                            .getJSONObject("_id")
                            .getString("month") + "-"
                                + monthlyItemsJson.getJSONObject(x)
                            .getJSONObject("_id")
                            .getString("day"))
                    }
                )
            }
        }

        return ArrayList(list)
    }

    /**
     * Builds the title and detail text from the entry's "st" type and its "cdata" object. If cdata
     * is missing, both come back empty. A JSONException in any branch is recorded, and whatever
     * text was built up to that point is returned.
     */
    @Suppress("LoopToCallChain")
    private fun generateTitleAndDetails(
        feedItemJson: JSONObject,
        item: FeedItem,
    ): Array<String> {
        var t: String
        var d: String

        // 1. Get item type and actor
        val type: String = feedItemJson.optString("st", "")
        // This is the author name from afn and aln. If both are missing it is a single space.
        val a: String = feedItemJson.optString("afn", "")+" "+feedItemJson.optString("aln", "")
        var aC = ""

        // 2. Defaults
        t = ""
        d = ""


        try {
            val itemData = feedItemJson.optJSONObject("cdata")
            if (itemData != null) {
                if (itemData.has("caregiver")) {
                    val caregiver = itemData.getJSONObject("caregiver")
                    // This is the caregiver name, used by the caregiver branches. It stays empty
                    // when cdata has no caregiver.
                    aC = caregiver.optString("fn", "") + " " + caregiver.optString("ln", "")
                }

                // 3. Now process based on type
                if (type.startsWith("connection")) {

                    // The verb is whatever follows "connection". For example, "connectionAdded"
                    // gives the title "Family Member Added" and the text "... has added the family
                    // member: ...".
                    val verb: String = type.replace("connection", "")
                    t = "Family Member $verb"
                    d = "$a has ${verb.lowercase(Locale.US)} the family member: ${
                        itemData.getJSONObject("con").get("ufn")
                    } ${
                        itemData.getJSONObject("con").get("uln")
                    }"

                    // Each diff entry is appended wrapped in spaces. Between entries, trimIndent
                    // removes the common leading whitespace from the text built so far.
                    if (itemData.getJSONArray("diff").length() > 0) {
                        for (i in 0 until itemData.getJSONArray("diff").length()) {
                            val change = itemData.getJSONArray("diff").getJSONObject(i)
                            d += " ${getChangedString(change)} "
                            if (i < itemData.getJSONArray("diff").length() - 1) {
                                d = d.trimIndent()
                            }
                        }
                    }

                } else if (type == "medical") {
                    // Medical Changes
                    t = "Medical updated."
                    d = "$a has updated medical."

                    if (itemData.getJSONArray("diff").length() > 0) {
                        d += "\n"
                        for (i in 0 until itemData.getJSONArray("diff").length()) {
                            val change = itemData.getJSONArray("diff").getJSONObject(i)

                            // If item is within a compound object.
                            if (change.optString("pfield", "") == "Medication") {

                                // If existing medication has been changed
                                if (change.getString("type") == "E") {

                                    // If not start date then general message
                                    if (change.getString("field") != "dateStart") {
                                        d += "Medication ${change.optString("name", "")}'s ${
                                            change.optString(
                                                "field",
                                                ""
                                            )
                                        } has been updated from ${
                                            change.optString(
                                                "lhs",
                                                ""
                                            )
                                        } to ${change.optString("rhs", "")}."
                                    } else {
                                        // Both sides are parsed and reformatted in GMT, so the
                                        // calendar day does not shift. A side that cannot be
                                        // parsed shows as an empty string.
                                        val dateFrom: Date? =
                                            getDateFromStringWithNoTime(change.optString("lhs", ""))
                                        val dateTo: Date? =
                                            getDateFromStringWithNoTime(change.optString("rhs", ""))
                                        val dfrom = SimpleDateFormat("MM/dd/yyyy", Locale.US)
                                        dfrom.timeZone = TimeZone.getTimeZone("GMT")

                                        val strFrom = if (dateFrom != null) dfrom.format(dateFrom) else ""
                                        val strTo = if (dateTo != null) dfrom.format(dateTo) else ""
                                        d += "Medication ${
                                            change.optString("name", "")
                                        }'s date has been updated from $strFrom to $strTo"
                                    }
                                }
                            } else {

                                // New or delete medication compared to above elements which is an Add/Edit.
                                if (change.getString("field") == "Medication") {
                                    // Only types "N" and "D" produce text here. Any other type on
                                    // a top-level Medication field adds nothing.
                                    val field = change.optString("type", "")
                                    if (field == "N") {
                                        d += "New medication ${change.optString("rhs", "")} has been added."
                                    } else if (field == "D") {
                                        d += "Medication ${change.optString("rhs", "")} has been deleted."
                                    }
                                } else {

                                    // Parse Any other changed values.
                                    d += getChangedString(change)
                                }
                            }
                            // Entries are concatenated with no separator of their own. Only the
                            // single "\n" added before the loop sets them apart from the header
                            // sentence.
                            if (i < itemData.getJSONArray("diff").length() - 1) d = d.trimIndent()
                        }
                    }
                } else if (type == "caregiverArrived") {
                    // Caregiver Arrived
                    t = "$aC checked in"
                    if (itemData.has("reason")) {
                        d = "Reason: " + itemData.getString("reason")
                    }
                } else if (type == "caregiverDeparted") {
                    // Caregiver Departed
                    t = "$aC checked out"
                    if (itemData.has("reason")) {
                        d = "Reason: " + itemData.getString("reason")
                    }
                } else if (type == "caregiverCheckInFailed" || type == "caregiverCheckOutFailed") {
                    // Caregiver CheckIn/Out Failed
                    t = "$aC check ${
                        (if (type == "caregiverCheckInFailed") "in" else "out")
                    } failed."
                    if (itemData.has("error")) {
                        d = "Reason: " + itemData.getString("error")
                    }
                } else if (type == "caregiverLate") {
                    // Caregiver Late
                    t = "$aC is late."
                    if (itemData.has("error")) {
                        d = "Reason: " + itemData.getString("error")
                    }
                } else if (type == "caregiverLocation") {
                    // Caregiver Location
                    t = "$aC Location update."
                    // Coordinates are read as longitude at index 0 and latitude at index 1. A
                    // failure here is caught locally, so the title and any detail text already set
                    // are kept.
                    try {
                        d = itemData.getJSONObject("address").getString("formatted") + ". Tap to view."
                        item.latitude = itemData.getJSONObject("address")
                                .getJSONArray("coords")
                                .getDouble(1)
                        item.longitude = itemData.getJSONObject("address")
                                .getJSONArray("coords")
                                .getDouble(0)
                    } catch (jsonException: JSONException) {
                        FirebaseCrashlytics.getInstance().recordException(jsonException)
                    }
                } else if (type == "photoUpdate") {
                    // When there is no caregiver name, the photo update is credited to the author.
                    aC = if (aC.isNotEmpty()) aC else a
                    t = "$aC added a photo update."
                    val notes: String = itemData.optString("notes", "")
                    if (notes.isNotEmpty()) {
                        d = "Notes: " + itemData.optString("notes", "") + ". Tap to view."
                    }
                    val files: MutableList<String> = mutableListOf()
                    // Collects the "k" value from each file's "_800" object. A file without one
                    // throws, and the catch at the end then leaves item.files unset.
                    for (x in 0 until itemData.getJSONArray("files").length()) {
                        files.add(
                            itemData.getJSONArray("files")
                                .getJSONObject(x)
                                .getJSONObject("_800")
                                .getString("k")
                        )
                    }
                    item.files = files
                } else if (type == "summary") {
                    t = "$aC added a new update."
                    if (itemData.has("notes")) {
                        d = "Notes: " + itemData.getString("notes")
                    }
                } else if (type == "taskUpdate") {
                    // Task Update
                    val selectedTask = itemData.getJSONObject("selectedTask")
                    t = selectedTask.optString("th", "")
                    // Report tasks become HTML-like text. Each option gives a bold header, a line
                    // break, the marked value or else ctrlValue, and two more breaks.
                    if (selectedTask.optString("t", "") == "Report") {
                        val options = selectedTask.getJSONArray("opt")
                        val sb = StringBuilder()
                        if (options.length() > 0) {
                            for (n in 0 until options.length()) {
                                val el = options.getJSONObject(n)
                                sb.append("<b>").append(el.optString("header")).append("</b>")
                                sb.append("<br>")
                                val marked = el.optJSONObject("marked")
                                val markedValue =
                                    if (marked != null) marked.optString("markedValue")
                                    else ""
                                sb.append(
                                    if (markedValue.isNullOrBlank()) el.optString("ctrlValue")
                                    else markedValue
                                )
                                sb.append("<br>")
                                sb.append("<br>")
                            }
                        }
                        d = sb.toString()
                    } else {
                        d = selectedTask.optString("ctrlValue", "")
                    }
                } else if (type == "other") {
                    t = "Other Update"
                    // getString throws if notes is missing. The outer catch then returns the title
                    // "Other Update" with empty details.
                    d = itemData.getString("notes")
                } else {
                    // Any other type is echoed back. For example, "address" gives the title
                    // "ADDRESS Updated." followed by the list of its diff entries.
                    t = type.uppercase(Locale.US) + " Updated."
                    d = "$a has updated the $type \n"
                    if (itemData.getJSONArray("diff").length() > 0) {
                        for (i in 0 until itemData.getJSONArray("diff").length()) {
                            val change = itemData.getJSONArray("diff").getJSONObject(i)
                            d += " ${getChangedString(change)}"
                            // Between entries the text is rebuilt through a multiline literal,
                            // which leaves a line break after the current text.
                            if (i < itemData.getJSONArray("diff").length() - 1) d = """
                                $d

                                """.trimIndent()
                        }
                    }
                }
            }
        } catch (ex: JSONException) {
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
        return arrayOf(t, d)
    }

    /**
     * Falls back to the organization brand name. A caregiver in cdata takes priority, then the
     * author name, but the author name is used only when both afn and aln are present.
     */
    private fun getActor(feedItemJson: JSONObject): String {
        var actor = organizationHelper.generateOrganizationBrandName()
        try {
            val itemData = feedItemJson.optJSONObject("cdata")

            if (itemData != null && itemData.has("caregiver")) {
                val caregiver = itemData.getJSONObject("caregiver")
                actor = caregiver.optString("fn", "") + " " + caregiver.optString("ln", "")
            } else if (feedItemJson.has("afn") && feedItemJson.has("aln")) {
                actor =
                    feedItemJson.optString("afn", "") + " " + feedItemJson.optString("aln", "")
            }
            return actor
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
        return actor
    }

    /**
     * Produces "pfield + field:lhs verb rhs", with "No" standing in for an empty rhs. For example,
     * field "name", lhs "A", type "E" and rhs "B" give "name:A changed to B". Any type other than
     * D, N or E adds no verb.
     */
    private fun getChangedString(data: JSONObject): String {
        var s = ""

        s += data.optString("pfield")
        s += data.optString("field")
        s += ":"
        s += data.optString("lhs")

        if ((data.optString("type", "") == "D")) {
            s += " deleted "
        } else if ((data.optString("type", "") == "N")) {
            s += " added "
        } else if ((data.optString("type", "") == "E")) {
            s += " changed to "
        }
        val value = data.optString("rhs", "")

        s += value.ifEmpty {
            "No"
        }
        return s
    }

    /**
     * Parses an MM/dd/yyyy string in GMT after trimming control characters and spaces from both
     * ends. A failure is recorded and returns null.
     */
    private fun getDateFromStringWithNoTime(
        dateStr: String
    ): Date? {
        var date: Date? = null

        // SimpleDateFormat is lenient by default, so an out-of-range month or day rolls over
        // instead of failing.
        val dateFormat = SimpleDateFormat("MM/dd/yyyy")

        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"))

        try {
            date = dateFormat.parse(dateStr.trim { it <= ' ' })
        } catch (e: ParseException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        // Return the result
        return date
    }
}
