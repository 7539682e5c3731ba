package com.selsano.client.repository.timesheet

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.selsano.client.model.network.api.MiscApi
import com.selsano.core.model.caregiver.network.timesheet.Timesheet
import com.lanvalio.core.network.NetworkService

import java.time.OffsetDateTime

import javax.inject.Inject

import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

class TimesheetRepository @Inject constructor(
    private val networkService: NetworkService
) {
    private val miscApi = networkService.create(MiscApi::class.java)

    /**
     * Returns null when the request fails, and an empty list when nothing parses.
     */
    suspend fun getTimesheets(cgId: String): List<Timesheet>? =
        networkService.makeSuspendableNetworkRequest {
            miscApi.getTimesheets(cgId = cgId)
        }.getOrNull().let { responseBody ->
            responseBody?.let { processPaystubsApiResponse(it) }
        }

    /**
     * Every '#' in the body becomes its percent-encoding %23; other characters are left unchanged.
     */
    suspend fun getTimesheet(cgId: String, timesheetId: String): String? =
        networkService.makeSuspendableNetworkRequest {
            miscApi.getTimesheet(cgId = cgId, paystubId = timesheetId)
        }.getOrNull()?.let { responseBody ->
            responseBody.string().replace("#", "%23")
        }

    private fun processPaystubsApiResponse(responseBody: ResponseBody): List<Timesheet> {
        val responseString = responseBody.string()
        val paystubs = mutableListOf<Timesheet>()

        // A JSONException, such as a body that isn't a JSON object or a missing "paystubs" or
        // "_id", ends the loop; entries added before it are still returned.
        try {
            val jsonObject = JSONObject(responseString)
            // Extract the "paystubs" array from the root JSON object
            val paystubsArray = jsonObject.getJSONArray("paystubs")

            // Iterate through all paystub objects in the array
            for (i in 0 until paystubsArray.length()) {
                val paystubObject = paystubsArray.getJSONObject(i)

                // Parse each field
                val timesheetId = paystubObject.getString("_id")
                // An absent number becomes an empty string.
                val timesheetNumber = paystubObject.optString("timesheetnum")

                // Parse the date from the "d.c" field
                val dateCreated =
                    try {
                        // The value must be ISO-8601 with an offset; one without an offset fails
                        // to parse.
                        paystubObject.getJSONObject("d").getString("c")
                            .let { sqlDateString ->
                                OffsetDateTime.parse(sqlDateString)
                            }
                    } catch (_: Exception) {
                        // Only this entry is dropped; the loop carries on.
                        continue // Skip entries with data we can't parse
                    }

                // Parse detail fields (all numeric values)
                val detailTotal = paystubObject.optDouble("detailTotal", 0.0)
                // Missing or non-numeric values become 0.0 instead of dropping the entry.
                val detailHours = paystubObject.optDouble("detailHours", 0.0)
                val detailRate = paystubObject.optDouble("detailRate", 0.0)

                paystubs.add(
                    Timesheet(
                        id = timesheetId,
                        timesheetNum = timesheetNumber,
                        date = dateCreated,
                        total = detailTotal,
                        hours = detailHours,
                        rate = detailRate
                    )
                )
            }
        } catch (jsonException: JSONException) {
            FirebaseCrashlytics.getInstance().recordException(jsonException)
        }

        return paystubs
    }
}
