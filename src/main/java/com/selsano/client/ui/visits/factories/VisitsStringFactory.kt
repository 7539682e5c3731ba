/*
 * Turns the moment a visit was applied for or declined into user-facing text. The first overload
 * takes the date from VisitDetails according to OpenVisitType and sorts its age into a TimeSince
 * bucket. It then returns a finished localized string, filling in either the quantity or, past six
 * months, a formatted calendar date. The second overload maps buckets to the same resources, keyed
 * by OpenVisitReplyType, but returns only the string resource id. Both keep the applied and
 * declined resource sets in parallel, so a new TimeSince bucket needs a branch in all four inner
 * mappings.
 */
package com.selsano.client.ui.visits.factories

import android.content.Context
import com.selsano.client.R
import com.selsano.client.model.consts.visits.OpenVisitReplyType
import com.selsano.client.model.network.responses.visits.VisitDetails
import com.selsano.core.model.consts.TimeSince
import com.selsano.core.model.consts.TimeSinceDto
import com.selsano.core.model.consts.visits.OpenVisitType
import com.lanvalio.core.data.repository.LocalizedDateTimeFormatter
import java.time.ZoneId
import java.time.format.DateTimeFormatter

object VisitsStringFactory {

    /**
     * Full month name, day and four-digit year; used only for the MORE_THAN_SIX_MONTHS_AGO bucket.
     */
    private const val appliedDeclinedDateFormatPattern = "MMMM d, yyyy"
    /**
     * Creates a fresh formatter on each call; both long-ago branches below format with it.
     */
    fun getAppliedDeclinedDateFormatter(): DateTimeFormatter =
        LocalizedDateTimeFormatter.ofPattern(appliedDeclinedDateFormatPattern)

    /**
     * Returns a localized string of how much time has passed since the visit was applied or declined.
     * Older than six months shows the formatted date instead.
     */
    fun getVisitDetailsAppliedOrDeclinedMessage(
        context: Context,
        type: OpenVisitType,
        details: VisitDetails,
    ): String? {
        // Picks the timestamp that matches the type; any other OpenVisitType, or a missing date
        // for the chosen type, ends the call with null before any bucketing.
        val date = when (type) {
            OpenVisitType.APPLIED -> details.appliedDate
            OpenVisitType.DECLINED -> details.declinedDate
            else -> null
        } ?: return null
        // A null from timeSinceDate also makes the whole message null, so callers get no fallback
        // text in that case.
        val timeSince = TimeSince.timeSinceDate(date) ?: return null

        // The type is checked a second time to choose the applied or declined resource family; the
        // else branch cannot be reached here, because the first when already returned null for
        // every other type.
        when (type) {
            OpenVisitType.APPLIED -> {
                // Each inner when has no else, so it must name every TimeSince value to compile as
                // an expression. The X_ buckets pass timeSince.quantity as the format argument;
                // e.g. a quantity of 3 fills the placeholder of visit_details_applied_x_days_ago.
                return when (timeSince.type) {
                    TimeSince.TODAY -> context.getString(R.string.visit_details_applied_today)
                    TimeSince.YESTERDAY -> context.getString(R.string.visit_details_applied_yesterday)
                    TimeSince.X_DAYS_AGO -> context.getString(
                        R.string.visit_details_applied_x_days_ago,
                        timeSince.quantity
                    )

                    TimeSince.ONE_WEEK_AGO -> context.getString(R.string.visit_details_applied_one_week_ago)
                    TimeSince.X_WEEKS_AGO -> context.getString(
                        R.string.visit_details_applied_x_weeks_ago,
                        timeSince.quantity
                    )

                    TimeSince.ONE_MONTH_AGO -> context.getString(R.string.visit_details_applied_one_month_ago)
                    TimeSince.X_MONTHS_AGO -> context.getString(
                        R.string.visit_details_applied_x_months_ago,
                        timeSince.quantity
                    )

                    // Beyond six months the relative wording gives way to a date. The stored
                    // instant is first shifted into the device's default zone, so the printed day
                    // follows local time rather than the timestamp's own offset.
                    TimeSince.MORE_THAN_SIX_MONTHS_AGO -> context.getString(
                        R.string.visit_details_applied_long_ago,
                        getAppliedDeclinedDateFormatter()
                            .format(date.atZoneSameInstant(ZoneId.systemDefault()))
                    )
                }
            }

            OpenVisitType.DECLINED -> {
                return when (timeSince.type) {
                    TimeSince.TODAY -> context.getString(R.string.visit_details_declined_today)
                    TimeSince.YESTERDAY -> context.getString(R.string.visit_details_declined_yesterday)
                    TimeSince.X_DAYS_AGO -> context.getString(
                        R.string.visit_details_declined_x_days_ago,
                        timeSince.quantity
                    )

                    TimeSince.ONE_WEEK_AGO -> context.getString(R.string.visit_details_declined_one_week_ago)
                    TimeSince.X_WEEKS_AGO -> context.getString(
                        R.string.visit_details_declined_x_weeks_ago,
                        timeSince.quantity
                    )

                    TimeSince.ONE_MONTH_AGO -> context.getString(R.string.visit_details_declined_one_month_ago)
                    TimeSince.X_MONTHS_AGO -> context.getString(
                        R.string.visit_details_declined_x_months_ago,
                        timeSince.quantity
                    )

                    // Mirrors the applied long-ago branch with the declined resource; keep the two
                    // in step when changing the date handling.
                    TimeSince.MORE_THAN_SIX_MONTHS_AGO -> context.getString(
                        R.string.visit_details_declined_long_ago,
                        getAppliedDeclinedDateFormatter()
                            .format(date.atZoneSameInstant(ZoneId.systemDefault()))
                    )
                }
            }

            else -> return null
        }
    }

    /**
     * Returns a string resource Id of how much time has passed since the visit was applied or declined, chosen based on the replyType.
     */
    fun getVisitDetailsAppliedOrDeclinedMessage(
        timeSince: TimeSinceDto,
        replyType: OpenVisitReplyType,
    ): Int? {
        // Returns a bare resource id with no format arguments, so for the X_ buckets and the
        // long-ago bucket the caller must supply the quantity or formatted date itself. Reply
        // types other than apply and decline give null.
        return when (replyType) {
            OpenVisitReplyType.apply -> {
                when (timeSince.type) {
                    TimeSince.TODAY -> R.string.visit_details_applied_today
                    TimeSince.YESTERDAY -> R.string.visit_details_applied_yesterday
                    TimeSince.X_DAYS_AGO -> R.string.visit_details_applied_x_days_ago
                    TimeSince.ONE_WEEK_AGO -> R.string.visit_details_applied_one_week_ago
                    TimeSince.X_WEEKS_AGO -> R.string.visit_details_applied_x_weeks_ago
                    TimeSince.ONE_MONTH_AGO -> R.string.visit_details_applied_one_month_ago
                    TimeSince.X_MONTHS_AGO -> R.string.visit_details_applied_x_months_ago
                    TimeSince.MORE_THAN_SIX_MONTHS_AGO -> R.string.visit_details_applied_long_ago
                }
            }

            OpenVisitReplyType.decline -> {
                when (timeSince.type) {
                    TimeSince.TODAY -> R.string.visit_details_declined_today
                    TimeSince.YESTERDAY -> R.string.visit_details_declined_yesterday
                    TimeSince.X_DAYS_AGO -> R.string.visit_details_declined_x_days_ago
                    TimeSince.ONE_WEEK_AGO -> R.string.visit_details_declined_one_week_ago
                    TimeSince.X_WEEKS_AGO -> R.string.visit_details_declined_x_weeks_ago
                    TimeSince.ONE_MONTH_AGO -> R.string.visit_details_declined_one_month_ago
                    TimeSince.X_MONTHS_AGO -> R.string.visit_details_declined_x_months_ago
                    TimeSince.MORE_THAN_SIX_MONTHS_AGO -> R.string.visit_details_declined_long_ago
                }
            }

            else -> null
        }
    }


}
