/*
 * Lists each medication entry from careplan medical.medication that is not flagged deleted, as a
 * heading with the name followed by labelled rows. The start and stop dates pass through
 * getDateString for display. Nothing is shown when the careplan has no medical section. JSON
 * errors are recorded to Crashlytics, leaving any blocks already added.
 */
package com.selsano.client.ui.careplan

import android.os.Bundle

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.selsano.client.R

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class CareplanMedicationInfoActivity : CareplanBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitle(R.string.careplan_medication)

        try {
            val careplan: JSONObject = this.careplan!!
            if(careplan.has("medical")) {
                // If medical exists but has no medication array, getJSONArray throws. The
                // exception is recorded and the screen stays empty.
                val reports: JSONArray = this.careplan!!.getJSONObject("medical").getJSONArray("medication")
                val len = reports.length()
                for(i in 0 until len) {
                    val report: JSONObject = reports.getJSONObject(i)

                    // Skip if deleted.
                    if(report.optBoolean("deleted", false)) continue

                    val name: String = report.optString("name")
                    val strength: String = report.optString("strength")
                    val route: String = report.optString("route")
                    val ingredients: String = report.optString("activeIngredient")
                    val frequency: String = report.optString("frequency")
                    val reason: String = report.optString("reason")
                    val dateStarted: String = getDateString(report.optString("dateStart"))
                    val dateStopped: String = getDateString(report.optString("dateStop"))

                    // The icon colour follows the raw array index, which still counts deleted
                    // entries. If entry 1 is deleted, entries 0 and 2 are both shown green.
                    addImageAndTextToLayout(if(i%2==0) R.drawable.cp_med_green else R.drawable.cp_med_orange, name)
                    addLeftAndRightLabels(R.drawable.cp_dosage, getString(R.string.careplan_medication_strength), strength)
                    addLeftAndRightLabels(R.drawable.cp_dosage, getString(R.string.careplan_medication_route), route)
                    addLeftAndRightLabels(R.drawable.cp_dosage, getString(R.string.careplan_medication_ingredients), ingredients)
                    addLeftAndRightLabels(R.drawable.ic_access_time_black_24dp, getString(R.string.careplan_medication_frequency), frequency)
                    addLeftAndRightLabels(R.drawable.cp_reason, getString(R.string.careplan_medication_reason), reason)
                    addLeftAndRightLabels(R.drawable.ic_access_time_black_24dp, getString(R.string.careplan_medication_date_started), dateStarted)
                    addLeftAndRightLabels(R.drawable.ic_access_time_black_24dp, getString(R.string.careplan_medication_date_stopped), dateStopped)
                }
            }
        } catch (e:JSONException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Expects a UTC timestamp with milliseconds and a trailing Z, or a plain MM/dd/yyyy date. An empty or unparsable value is
     * recorded and returns an empty string.
     */
    private fun getDateString(rawDate:String): String {
        var dt: Date? = null
        // Removes leading and trailing characters up to and including space, which covers control
        // characters as well as blanks.
        val utcDate = rawDate.trim { it <= ' '}
        // The pattern is chosen only by length: exactly 10 characters is read as month/day/year,
        // and any other length as the millisecond UTC timestamp.
        val formatter = SimpleDateFormat(if(utcDate.length == 10) "MM/dd/yyyy" else "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        // Only the timestamp is parsed in GMT. The output formatter uses the device's default zone
        // and locale, so timestamps are shown in local time with localized day and month names.
        if(utcDate.length != 10) formatter.timeZone = TimeZone.getTimeZone("GMT")
        try {
            // An empty value, which optString gives for a missing key, has length 0. It takes the
            // timestamp path, fails to parse, and is recorded before the method returns an empty
            // string.
            dt = formatter.parse(utcDate)
        } catch (e: ParseException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        // A 10-character value is shown as a plain date, anything else with weekday and time.
        val simpleDate: SimpleDateFormat = if(utcDate.length == 10) SimpleDateFormat("MM/dd/yyyy") else SimpleDateFormat("E, MMM d hh:mm a")
        return if(dt != null) simpleDate.format(dt) else ""
    }
}
