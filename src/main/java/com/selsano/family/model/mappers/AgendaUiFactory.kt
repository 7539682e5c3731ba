/*
 * Turns family visit responses into display items for an agenda list and for the detail screen of
 * one visit. mapToAgenda resolves each visit's timezone and converts its start and end into that
 * zone. It then builds an AgendaView with people, booking info and actions, groups the views by
 * start date, and puts a header before each group. mapToAgendaDetails runs mapToAgenda on a single
 * visit and expands the result into event, action, task and report entries. The helpers share the
 * formatters and the initials drawable config built at construction, and image URLs are built only
 * when appConfig is present.
 */
package com.selsano.family.model.mappers

import android.content.Context
import com.selsano.core.model.consts.tasks.TaskType
import com.selsano.core.model.dto.auth.ApplicationConfiguration
import com.selsano.core.model.family.response.Action
import com.selsano.core.model.family.response.FamilyVisitResponse
import com.selsano.core.model.family.response.Person
import com.selsano.core.model.family.response.PhotoUpdate
import com.selsano.core.model.family.response.Task
import com.selsano.core.model.json.moshi
import com.selsano.core.ui.CircularTextDrawable
import com.selsano.core.ui.TextDrawableConfig
import com.selsano.family.model.consts.ActionTypes
import com.selsano.family.model.local.data.agenda.AgendaDetailsUiDto
import com.selsano.family.model.local.data.agenda.AgendaItemViewDto
import com.selsano.family.model.local.data.agenda.AgendaUiDto
import com.selsano.family.model.local.data.agenda.DescriptionIcon
import com.selsano.family.model.local.data.agenda.HeaderLabelDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Types
import com.lanvalio.core.analytics.log.Log
import com.lanvalio.core.data.repository.LocalizedDateTimeFormatter
import com.lanvalio.core.preferences.features.settings.LocalePreferences
import com.lanvalio.features.family.R
import core.common.helper.ImageHelper
import core.common.logger.appLogger
import core.common.util.TimezoneConversionUtils
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Needs a Context to resolve colors and strings; appConfig may be null, in which case action
 * images get no URL.
 */
class AgendaUiFactory(
    private val context: Context,
    private val appConfig: ApplicationConfiguration?,
) {
    /**
     * Taken from the runtime class name and used only as the log tag.
     */
    private val TAG = this::class.java.simpleName

    /**
     * Localized medium style, used only for headers whose date is not today, yesterday or
     * tomorrow.
     */
    private val dateTimeFormatter: DateTimeFormatter =
        DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)

    /**
     * Built once at construction, so both colors are resolved from the context then and shared by
     * every initials drawable this instance creates.
     */
    private val textDrawableConfig = TextDrawableConfig(
        bgColor = context.getColor(R.color.family_light_grey),
        textColor = context.getColor(R.color.family_white),
    )

    /**
     * In java.time patterns "zzzz" is the full time zone name, shown as a footer when a visit's
     * zone differs from the device zone.
     */
    private val timezoneFormatter: DateTimeFormatter =
        LocalizedDateTimeFormatter.ofPattern("zzzz")

    /**
     * Runs on the IO dispatcher and returns a flat list in which each HeaderView directly precedes
     * the AgendaViews of its date. Date groups follow the order in which each date first appears
     * in the input, since groupBy keeps first-seen key order and nothing sorts them.
     */
    suspend fun mapToAgenda(
        familyVisitResponses: List<FamilyVisitResponse>
    ): ArrayList<AgendaUiDto> = withContext(Dispatchers.IO) {
        val agendaList: ArrayList<AgendaUiDto> = arrayListOf()

        // Read once, in the device zone, so every header in one call compares against the same
        // day.
        val today = LocalDate.now()
        val systemZoneId = ZoneId.systemDefault()

        val agendaViewList = familyVisitResponses
            .asSequence()
            .mapNotNull { familyVisitResponse ->
                val timezoneResult = TimezoneConversionUtils.getTimezoneId(familyVisitResponse.timeZoneId)
                // A visit whose timezone id cannot be resolved is logged and dropped, so one bad
                // id does not fail the whole list.
                val timezone = timezoneResult.getOrNull()

                if (timezone == null) {
                    appLogger.e(TAG, "Unable to get timezone for booking ${familyVisitResponse.id}, skip showing the booking. Error: ${timezoneResult.exceptionOrNull()?.message}")
                    return@mapNotNull null
                }

                // Start and end are both moved into the visit's own zone, so the times shown are
                // the visit's local times rather than the device's.
                val startDateInVisitTimezone: ZonedDateTime = TimezoneConversionUtils
                    .convertFromOffsetDateTimeToTargetZonedDateTime(familyVisitResponse.startDate, timezone)
                val endDateInVisitTimezone: ZonedDateTime = TimezoneConversionUtils
                    .convertFromOffsetDateTimeToTargetZonedDateTime(familyVisitResponse.endDate, timezone)

                val startEventDate = startDateInVisitTimezone.toLocalDateTime()
                val endEventDate = endDateInVisitTimezone.toLocalDateTime()

                val caregiver = familyVisitResponse.caregiver
                val client = familyVisitResponse.client
                val actions = familyVisitResponse.actions

                // Compares zone id strings, so two different ids count as different zones even
                // when their rules match, and the footer is then shown.
                val isSameToDeviceTimezone = systemZoneId.id == timezone.id

                val footerText = if (!isSameToDeviceTimezone) {
                    getFormattedTimezone(startDateInVisitTimezone)
                } else {
                    null
                }

                // itemDate and the groupBy key below are the same value: the start date in the
                // visit zone. A visit that starts late in the evening in its own zone is listed
                // under that day, even if the device is already on the next day.
                AgendaUiDto.AgendaView(
                    itemDate = startDateInVisitTimezone.toLocalDate(),
                    bookingId = familyVisitResponse.id,
                    startTime = startEventDate,
                    endTime = endEventDate,
                    caregiver = caregiver.getPersonWithValidUrl(textDrawableConfig = textDrawableConfig),
                    client = client.getPersonWithValidUrl(textDrawableConfig = textDrawableConfig),
                    bookingInfo = familyVisitResponse.getBookingInfo(textDrawableConfig),
                    actions = actions.getActions(),
                    formattedTimezone = footerText,
                )
            }
            .groupBy { it.startTime.toLocalDate() }

        // Each entry pairs a date with its visits; the header is added first, then the visits in
        // input order.
        agendaViewList.forEach {
            val currentItemDate = it.key
            // Recomputed for every group, but always from the same today, so the values never
            // change within one call.
            val tmr = today.plusDays(1)
            val yes = today.minusDays(1)

            val headerLabel = getHeaderLabel(itemDate = currentItemDate, today = today, tomorrow = tmr, yesterday = yes)
            agendaList.add(AgendaUiDto.HeaderView(currentItemDate, headerLabel))
            agendaList.addAll(it.value)
        }

        agendaList
    }

    /**
     * Returns the formatted timezone.
     *
     * @param visitStartDate the date of the visit
     * @return the formatted visit timezone
     */
    fun getFormattedTimezone(visitStartDate: ZonedDateTime): String {
        // Formats the zone that the ZonedDateTime carries, not the device zone.
        return visitStartDate.format(timezoneFormatter)
    }

    /**
     * Map a [FamilyVisitResponse] to a list of [AgendaDetailsUiDto].
     *
     * @param familyVisitResponse The family visit response to map
     * @return A list of mapped [AgendaDetailsUiDto]
     */
    suspend fun mapToAgendaDetails(
        familyVisitResponse: FamilyVisitResponse,
    ): ArrayList<AgendaDetailsUiDto> = withContext(Dispatchers.IO) {
        // Reuses the list mapping for one visit and keeps only its AgendaView. first() throws
        // NoSuchElementException when the visit was dropped because its timezone could not be
        // resolved.
        val visitInfo =
            mapToAgenda(arrayListOf(familyVisitResponse))
                .filterIsInstance<AgendaUiDto.AgendaView>()
                .first()

        val agendaDetailsList: ArrayList<AgendaDetailsUiDto> = arrayListOf()
        // Twelve-hour clock with an AM/PM marker, applied to start and end times already in the
        // visit zone.
        val timeFormatter = LocalizedDateTimeFormatter.ofPattern("hh:mm a")

        // Booking Info
        val today = LocalDate.now()

        val tmr = today.plusDays(1)
        val yes = today.minusDays(1)

        // The header is based on itemDate, the start date in the visit's own timezone.
        val headerLabel = getHeaderLabel(itemDate = visitInfo.itemDate, today = today, tomorrow = tmr, yesterday = yes)
        // getHeaderLabel sets exactly one of labelRes and label, so the empty string is reached
        // only if both are null.
        val headerText = headerLabel.labelRes?.let { labelRes -> context.getString(labelRes) }
            ?: headerLabel.label
            ?: ""

        agendaDetailsList.add(
            AgendaDetailsUiDto.Event(
                label = headerText,
                description = String.format(
                    context.getString(R.string.agenda_details_time),
                    visitInfo.startTime.format(timeFormatter),
                    visitInfo.endTime.format(timeFormatter)
                ),
                iconRes = R.drawable.ic_calendar,
                iconPath = null,
            )
        )

        // Booking Details
        visitInfo.bookingInfo?.let {
            // Added only when the visit has a category name or booking type. The placeholders get
            // the client's first name, then the caregiver's, formatted with the app's default
            // locale.
            agendaDetailsList.add(
                AgendaDetailsUiDto.Event(
                    label = it.label,
                    description = String.format(
                        LocalePreferences.getDefaultAppLocale(),
                        context.getString(R.string.label_agenda_details_booking_info_description),
                        visitInfo.client?.firstName,
                        visitInfo.caregiver?.firstName
                    ),
                    iconRes = R.drawable.ic_calendar,
                    iconPath = null,
                )
            )
        }

        // Booking Action
        visitInfo.actions?.forEach { action ->
            val description = String.format(
                context.getString(action.actionType.actionLabelRes),
                visitInfo.caregiver?.firstName,
            )

            // A photo update keeps its note and image as a PhotoUpdate entry; every other action
            // type becomes an Event whose label wraps the action text together with the client's
            // first name.
            agendaDetailsList.add(
                when (action.actionType) {
                    ActionTypes.PHOTO_UPDATE -> AgendaDetailsUiDto.PhotoUpdate(
                        label = description,
                        description = action.description,
                        imagePath = action.imagePath,
                    )

                    else -> AgendaDetailsUiDto.Event(
                        label = String.format(
                            context.getString(R.string.label_agenda_details_booking_action_description),
                            description,
                            visitInfo.client?.firstName,
                        ),
                        description = null,
                        iconRes = action.actionType.iconRes,
                        iconPath = null,
                    )
                }
            )
        }

        // Booking Caring Report
        familyVisitResponse.tasks?.forEach { task ->
            if (TaskType.getType(task.type) == TaskType.REPORT) {
                // The report object is serialized and read back as a list of Task with a lenient
                // adapter. A JsonDataException yields null, so the report entry is still added but
                // without sub-entries.
                val report = task.report?.let {
                    val json = moshi.adapter(Any::class.java).toJson(it)
                    val listType = Types.newParameterizedType(List::class.java, Task::class.java)
                    val adapter: JsonAdapter<Any> = moshi.adapter<Any>(listType).lenient()
                    val parsed = try {
                        adapter.fromJson(json)
                    } catch (e: JsonDataException) {
                        null
                    }
                    (parsed as? List<Task>)?.map { subTask ->
                            AgendaDetailsUiDto.Task(
                                label = subTask.header,
                                isCompleted = subTask.isCompleted,
                                description = subTask.report?.toString()
                            )
                        }
                }

                agendaDetailsList.add(
                    AgendaDetailsUiDto.Report(
                        label = task.header,
                        description = report,
                        isCompleted = task.isCompleted
                    )
                )
            } else {
                // Tasks that are not reports show the report's toString as their description.
                agendaDetailsList.add(
                    AgendaDetailsUiDto.Task(
                        label = task.header,
                        isCompleted = task.isCompleted,
                        description = task.report?.toString(),
                    )
                )
            }
        }

        agendaDetailsList
    }

    /**
     * The three dates are distinct, so the order of the checks does not change the result.
     * isToday is true only for today.
     */
    private fun getHeaderLabel(itemDate: LocalDate, today: LocalDate, tomorrow: LocalDate, yesterday: LocalDate): HeaderLabelDto {
        // Compared against the three dates passed in, so one call can reuse the same today for
        // every header.
        val labelRes = when {
            itemDate.isEqual(today) -> R.string.date_today
            itemDate.isEqual(yesterday) -> R.string.date_yesterday
            itemDate.isEqual(tomorrow) -> R.string.date_tomorrow
            else -> null
        }
        return HeaderLabelDto(
            labelRes = labelRes,
            label = if (labelRes == null) {
                // Only dates outside yesterday, today and tomorrow get a text label, in the device
                // locale's medium date style.
                itemDate.format(dateTimeFormatter)
            } else {
                null
            },
            isToday = itemDate.isEqual(today)
        )
    }

    /**
     * A null list gives an empty list. Actions whose type matches no ActionTypes name, compared
     * without case, are dropped, so "photo_update" matches PHOTO_UPDATE.
     */
    private fun List<Action>?.getActions(): List<AgendaItemViewDto.Action> {
        return this?.mapNotNull { action ->
            val json = action.data?.takeIf { it !is String }?.let { moshi.adapter(Any::class.java).toJson(it) }
            // Object action data is round-tripped through JSON so that it can be read as a
            // PhotoUpdate.
            val actionData =
                json?.let { moshi.adapter(PhotoUpdate::class.java).fromJson(it) }
            // A URL is built only when the object data parsed as a PhotoUpdate; string data never
            // yields an image.
            val imageUrl = actionData?.let { data -> getImageUrl(data.url) }
            // Plain string data takes precedence over the photo update note
            val description = action.data as? String ?: actionData?.note
            AgendaItemViewDto.Action(
                actionType = ActionTypes.entries.firstOrNull { type ->
                    type.name.equals(action.type, ignoreCase = true)
                } ?: return@mapNotNull null,
                imagePath = imageUrl,
                description = description
            )
        } ?: run {
            arrayListOf()
        }
    }

    private fun FamilyVisitResponse.getBookingInfo(textDrawableConfig: TextDrawableConfig): AgendaItemViewDto.Booking? {
        // The category name is preferred over the booking type; when both are null there is no
        // booking info and no booking entry in the details.
        return (this.category?.name ?: this.bookingType)?.let {
            // The label doubles as the initials source, and the blank last name becomes a space,
            // so a label "Nursing" yields the drawable text "N" followed by two spaces.
            AgendaItemViewDto.Booking(
                label = it,
                descriptionIcon = DescriptionIcon(
                    iconPath = this.category?.icon,
                    initialsDrawable = getPersonAvatar(
                        firstName = it,
                        lastName = " ",
                        drawableConfig = textDrawableConfig,
                    )
                )
            )
        }
    }

    /**
     * Returns null when the person is null or has neither name. Each name's first character is
     * title-cased only if it is lowercase, so "anna" becomes "Anna". A missing name becomes "" in
     * the DTO but reaches the drawable as null.
     */
    private fun Person?.getPersonWithValidUrl(textDrawableConfig: TextDrawableConfig): AgendaItemViewDto.Person? {
        return if (this == null) {
            null
        } else if (this.firstName == null && this.lastName == null) {
            null
        } else {
            val capitalizedFirstName = firstName?.replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(
                    Locale.getDefault()
                ) else it.toString()
            }
            val capitalizedLastName = lastName?.replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(
                    Locale.getDefault()
                ) else it.toString()
            }
            AgendaItemViewDto.Person(
                firstName = capitalizedFirstName ?: "",
                lastName = capitalizedLastName ?: "",
                descriptionIcon = DescriptionIcon(
                    iconPath = avatar,
                    initialsDrawable = getPersonAvatar(
                        firstName = capitalizedFirstName,
                        lastName = capitalizedLastName,
                        drawableConfig = textDrawableConfig,
                    )
                )
            )
        }
    }

    private fun getPersonAvatar(
        firstName: String?,
        lastName: String?,
        drawableConfig: TextDrawableConfig,
    ): CircularTextDrawable {
        // A null or blank name becomes a space, so first name "Anna" with no last name gives "A"
        // followed by two spaces.
        val initFirstName = if (firstName?.isNotBlank() == true) {
            firstName.first()
        } else {
            ' '
        }
        val initLastName = if (lastName?.isNotBlank() == true) {
            lastName.first()
        } else {
            ' '
        }

        // The radius is fixed at 50 for every avatar, whether for a person or a booking.
        return CircularTextDrawable(
            text = "$initFirstName $initLastName",
            radius = 50f,
            config = drawableConfig,
        )
    }

    /**
     * Returns null without logging for a null key; a missing appConfig is logged and also returns
     * null.
     */
    private fun getImageUrl(imageKey: String?): String? {
        if (imageKey == null) {
            return null
        }

        if (appConfig == null) {
            Log.e(TAG, "App config = null")
            return null
        }

        return ImageHelper.getAwsImageUrl(
            imageKey,
            appConfig.awsConfiguration,
        )
    }

}
