/*
 * Shows the careplan's home section as labelled rows in this order: dwelling, entry code,
 * telephones, emergency preparation, pets, smoking, wifi, and free-text comments. A missing home
 * object shows a toast and closes the screen. String fields fall back to empty text. Boolean
 * fields use optBoolean, which reads a missing key as false, so an absent flag shows as "no". JSON
 * failures are recorded to Crashlytics without telling the user.
 */
package com.selsano.client.ui.careplan

import android.os.Bundle
import android.widget.Toast

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.selsano.client.R

import org.json.JSONException
import org.json.JSONObject

class CareplanHomeSummaryActivity : CareplanBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitle(R.string.careplan_home)

        try {
            val careplan: JSONObject = this.careplan!!

            // Wifi fields may hold a literal "null" string; those are shown as empty.
            val home = careplan.optJSONObject("home")
            if(home == null) {
                Toast.makeText(applicationContext, getString(R.string.no_info_avail), Toast.LENGTH_SHORT).show()
                finish()
                return
            }
            // put changes the home object taken from the careplan, so the blanked wifi value stays
            // in that object after this screen has read it.
            if(home.has("wifiName") && home.optString("wifiName") == "null") home.put("wifiName", "")
            if(home.has("wifiPassword") && home.optString("wifiPassword") == "null") home.put("wifiPassword", "")

            addImageAndTextToLayout(R.drawable.cp_house, getString(R.string.cp_summary_home))
            // The dwelling type is stored under the key "t". The "" default leaves the right-hand
            // label empty when the key is missing.
            addLeftAndRightLabels(R.drawable.cp_apartment, getString(R.string.cp_summary_house_type), home.optString("t", ""))
            addLeftAndRightLabels(R.drawable.cp_tels, getString(R.string.entry_code), home.optString("entryCode", ""))



            addLeftAndRightLabels(R.drawable.cp_tel_loc, getString(R.string.cp_summary_number_of_telephones), home.optString("numberOfTels", ""))
            addLeftAndRightLabels(R.drawable.cp_emergency, getString(R.string.cp_summary_telephone_locations), home.optString("telLocations", ""))
            // The yes and no strings come from com.selsano.client.mpluscare.R, while the row
            // captions come from this module's R.
            addLeftAndRightLabels(getString(R.string.cp_summary_emergency_numbers_near_phones), if (home.optBoolean("emergNumWritten")) getString(com.selsano.client.mpluscare.R.string.yes) else getString(com.selsano.client.mpluscare.R.string.no))
            addLeftAndRightLabels(getString(R.string.cp_summary_emergency_response_system), if(home.optBoolean("emergResponse")) getString(com.selsano.client.mpluscare.R.string.yes) else getString(com.selsano.client.mpluscare.R.string.no))


            addLeftAndRightLabels(R.drawable.cp_dogs, getString(R.string.dogs), home.optString("dogsNum", ""))
            addLeftAndRightLabels(R.drawable.cp_cats, getString(R.string.cats), home.optString("catsNum", ""))
            addLeftAndRightLabels(R.drawable.cp_pets, getString(R.string.other_pets), home.optString("otherPets", ""))
            addLeftAndRightLabels(getString(R.string.cp_summary_pet_care), if (home.optBoolean("petsCare")) getString(com.selsano.client.mpluscare.R.string.yes) else getString(com.selsano.client.mpluscare.R.string.no))
            addLeftAndRightLabels(getString(R.string.cp_summary_walk_pets), if (home.optBoolean("petsWalk")) getString(com.selsano.client.mpluscare.R.string.yes) else getString(com.selsano.client.mpluscare.R.string.no))
            addLeftAndRightLabels(getString(R.string.cp_summary_feed_pets), if (home.optBoolean("petsFeed")) getString(com.selsano.client.mpluscare.R.string.yes) else getString(com.selsano.client.mpluscare.R.string.no))
            // Pet notes get no caption row and appear as a bare text block under the pet rows.
            addTextViewToLayout(home.optString("petsNotes", ""), false)


            addLeftAndRightLabels(R.drawable.cp_smoke, getString(R.string.cp_summary_smokers), if (home.optBoolean("smoke")) getString(com.selsano.client.mpluscare.R.string.yes) else getString(com.selsano.client.mpluscare.R.string.no))


            // The wifi name and password rows that follow are added even when the wifi flag is
            // false, in which case they normally show empty text.
            addLeftAndRightLabels(R.drawable.cp_wifi, getString(R.string.cp_summary_wifi_available), if (home.optBoolean("wifi")) getString(com.selsano.client.mpluscare.R.string.yes) else getString(com.selsano.client.mpluscare.R.string.no))
            addLeftAndRightLabels(getString(R.string.cp_summary_wifi_name), home.optString("wifiName", ""))
            addLeftAndRightLabels(getString(R.string.cp_summary_wifi_password), home.optString("wifiPassword", ""))

            addImageAndTextToLayout(R.drawable.cp_comments, getString(R.string.cp_summary_comments))
            // optString without a default returns an empty string for a missing key, so the
            // comments heading is always shown, even with no text under it.
            addTextViewToLayout(home.optString("anythingElse"), false)
        } catch (e:JSONException) {
            // Rows added before a failure stay on screen, and the screen is not closed.
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
