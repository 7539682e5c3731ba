/*
 * Renders the goals list from the inherited careplan JSON as one block per goal: a flag heading
 * with the title, start and end date rows, then the details text. If the info object or its goals
 * key is missing, the screen shows a short toast and closes. A JSONException is recorded to
 * Crashlytics, and any goal blocks already added stay on screen.
 */
package com.selsano.client.ui.careplan

import android.os.Bundle
import android.widget.Toast

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.selsano.client.R

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class CareplanGoalsActivity : CareplanBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitle(R.string.activity_goals)

        try {
            val careplan: JSONObject = this.careplan!!

            // getJSONObject throws when the careplan key is missing, which ends in the catch
            // below. optJSONObject returns null for a missing info, which leads to the toast
            // branch instead.
            val info = careplan.getJSONObject("careplan").optJSONObject("info")
            if(info == null || !info.has("goals")) {
                Toast.makeText(applicationContext, getString(R.string.no_info_avail), Toast.LENGTH_SHORT).show()
                finish()
                return
            }
            val goals: JSONArray = info.getJSONArray("goals")
            val len = goals.length()
            for (i in 0 until len) {
                val g: JSONObject = goals.getJSONObject(i)
                // The title is read with getString, so a goal without one throws and stops the
                // loop. Dates and details use optString and show empty text when absent.
                addImageAndTextToLayout(R.drawable.ic_flag_black_24dp, g.getString("title"))
                addLeftAndRightLabels(getString(R.string.cp_goals_start_date), g.optString("startDate"))
                addLeftAndRightLabels(getString(R.string.cp_goals_end_date), g.optString("endDate"))
                addTextViewToLayout(g.optString("details"), false)
            }
        } catch (e:JSONException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
