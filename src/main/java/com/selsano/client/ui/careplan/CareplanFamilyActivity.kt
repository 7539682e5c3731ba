/*
 * Lists the care plan's emergency contacts from its "emergency" array. For each entry it adds a
 * header with a gender icon and the capitalized relationship, then five label and value rows. A
 * missing array shows nothing.
 */
package com.selsano.client.ui.careplan

import android.os.Bundle

import com.selsano.client.R

import java.util.Locale

class CareplanFamilyActivity : CareplanBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.careplan_family)

        // careplan must be non-null here. optJSONArray returns null when the key is absent or not
        // an array, and the let block then skips the list.
        val emergencyArray = careplan!!.optJSONArray("emergency")

        emergencyArray?.let {
            for (i in 0 until it.length()) {
                // A non-object element makes getJSONObject throw JSONException, which nothing in
                // this method catches.
                val emergency = it.getJSONObject(i)

                val gender = emergency.optString("gender")
                val relationship = emergency.optString("rel")

                val iconDrawable: Int = when (gender) {
                    "male" -> R.drawable.cp_male
                    "female" -> R.drawable.cp_female
                    else -> R.drawable.ic_person_black_24dp
                }

                // Only relationships longer than two characters get a header. For example, "son"
                // becomes "Son", while "ex" adds no header.
                if (relationship.length > 2) addImageAndTextToLayout(iconDrawable, relationship.substring(0, 1).uppercase(Locale.ROOT) + relationship.substring(1))

                // optString returns "" for a missing key, so every row is still added, with an
                // empty value on the right.
                addLeftAndRightLabels(getString(R.string.cp_first_name), emergency.optString("fn"))
                addLeftAndRightLabels(getString(R.string.cp_last_name), emergency.optString("ln"))
                addLeftAndRightLabels(getString(R.string.cp_phone_number), emergency.optString("pn"))
                addLeftAndRightLabels(getString(R.string.cp_email), emergency.optString("email"))
                addLeftAndRightLabels(getString(R.string.cp_emergency_plan), emergency.optString("emergencyPlan"))
            }
        }
    }
}
