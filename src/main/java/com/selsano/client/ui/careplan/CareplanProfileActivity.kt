/*
 * Builds the care plan profile screen from the careplan JSON held by CareplanBaseActivity.
 * onCreate reads the "careplan.info" notes and the "profile" object, then passes labelled rows and
 * sections to the inherited layout helpers in a fixed order. Profile fields are read with
 * optString, optInt and optBoolean, so missing keys become "", 0 or false rather than errors, and
 * a missing profile gives empty values. Any exception is recorded to Crashlytics and ends the
 * build at that step.
 */
package com.selsano.client.ui.careplan

import android.os.Bundle
import android.text.TextUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.selsano.client.R

class CareplanProfileActivity : CareplanBaseActivity() {

    /***********************************
     * Overridden Methods
     **********************************/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.careplan_profile)
        // careplan must be non-null once super.onCreate returns, since this !! sits outside the
        // try; without a "careplan" key only the title is set.
        if (careplan!!.has("careplan")) {
            try {
                var summary = ""
                var important = ""
                // Both levels use optJSONObject, so a missing "careplan.info" leaves summary and
                // important empty instead of throwing, and their sections below are still added
                // with empty text.
                val info = this.careplan!!.optJSONObject("careplan")?.optJSONObject("info")
                if (info != null) {
                    summary = info.optString("summary") ?: ""
                    important = info.optString("important") ?: ""
                }
                val clientNumber = this.careplan!!.optString("clientnum") ?: ""
                val profile = this.careplan!!.optJSONObject("profile")

                val firstName = profile?.optString("fn") ?: ""
                val lastName = profile?.optString("ln") ?: ""
                val dob = profile?.optString("birthdate") ?: ""
                val gender = profile?.optString("sex") ?: ""
                // The fallback to a plain "address" string applies only when there is no "address"
                // object; an object lacking "formatted" makes optString return "", not null.
                val address = profile?.optJSONObject("address")?.optString("formatted")
                    ?: profile?.optString("address") ?: ""
                val phoneNumber = profile?.optString("pn") ?: ""
                // livesAlone is null only when profile is missing; optBoolean gives false for an
                // absent key, so with a profile present the row is added and shows No when the key
                // is absent.
                val livesAlone = profile?.optBoolean("livesAlone")

                val weightJSON = profile?.optJSONObject("weight")
                val heightJSON = profile?.optJSONObject("height")
                val previousOccupation = profile?.optString("prevOccupation") ?: ""
                var hobbies = profile?.optString("hobbies") ?: ""
                var personality = profile?.optString("personality") ?: ""

                // Basic Information
                addImageAndTextToLayout(
                    R.drawable.cp_profile,
                    getString(R.string.cp_basic_information)
                )
                // These rows are added even for empty values, unlike the weight, height and
                // attribute rows, which depend on their data being present.
                addLeftAndRightLabels(getString(R.string.cp_client_number), clientNumber)
                addLeftAndRightLabels(getString(R.string.cp_first_name), firstName)
                addLeftAndRightLabels(getString(R.string.cp_last_name), lastName)
                addLeftAndRightLabels(getString(R.string.cp_dob), dob)
                addLeftAndRightLabels(getString(R.string.cp_gender), gender)
                addLeftAndRightLabels(getString(R.string.cp_address), address)
                addLeftAndRightLabels(getString(R.string.cp_phone_number), phoneNumber)
                if (livesAlone != null) {
                    addLeftAndRightLabels(
                        getString(R.string.cp_lives_alone),
                        if (livesAlone) getString(
                            com.selsano.client.mpluscare.R.string.yes
                        ) else getString(com.selsano.client.mpluscare.R.string.no)
                    )
                }

                if (weightJSON != null) {
                    // optInt gives 0 for a missing value, so {"value":70,"unit":"kg"} shows "70
                    // kg" and an object without value shows "0 kg".
                    val weightValue = weightJSON.optInt("value")
                    val weightUnit = weightJSON.optString("unit") ?: ""
                    addLeftAndRightLabels(
                        getString(R.string.cp_weight),
                        "" + weightValue + " " + weightUnit
                    )
                }

                if (heightJSON != null) {
                    // For {"feet":5,"inches":7} the label reads 5' 7''; a missing part shows as 0.
                    val heightFeet = heightJSON.optInt("feet")
                    val heightInches = heightJSON.optInt("inches")
                    addLeftAndRightLabels(
                        getString(R.string.cp_height),
                        "" + heightFeet + "' " + heightInches + "''"
                    )
                }
                val attrs = profile?.optJSONArray("attrs")
                if (attrs != null) {
                    var languages: ArrayList<String> = ArrayList<String>()
                    var ethnicity: ArrayList<String> = ArrayList<String>()
                    var cultures: ArrayList<String> = ArrayList<String>()
                    var religions: ArrayList<String> = ArrayList<String>()
                    // Entries that are not objects, or whose type is not one of the four handled,
                    // are skipped; text is kept even when empty.
                    for (i in 0..attrs.length() - 1) {
                        val attribute = attrs.optJSONObject(i)
                        if (attribute != null) {
                            val type = attribute.optString("type") ?: ""
                            val text = attribute.optString("text") ?: ""
                            when (type) {
                                "language" -> languages.add(text)
                                "culture" -> cultures.add(text)
                                "religion" -> religions.add(text)
                                "ethnicity" -> ethnicity.add(text)
                            }
                        }
                    }
                    // Each non-empty list becomes one comma-joined row, e.g. language entries
                    // English and Spanish give "English, Spanish"; rows follow languages,
                    // ethnicity, culture, religion order whatever the array order.
                    if (languages.size > 0) {
                        addLeftAndRightLabels(
                            getString(R.string.cp_languages),
                            TextUtils.join(", ", languages)
                        )
                    }
                    if (ethnicity.size > 0) {
                        addLeftAndRightLabels(
                            getString(R.string.cp_ethnicity),
                            TextUtils.join(", ", ethnicity)
                        )
                    }
                    if (cultures.size > 0) {
                        addLeftAndRightLabels(
                            getString(R.string.cp_culture),
                            TextUtils.join(", ", cultures)
                        )
                    }
                    if (religions.size > 0) {
                        addLeftAndRightLabels(
                            getString(R.string.cp_religion),
                            TextUtils.join(", ", religions)
                        )
                    }
                }
                addLeftAndRightLabels(getString(R.string.cp_previous_occupation), previousOccupation)
                addLeftAndRightLabels(getString(R.string.cp_hobbies), hobbies)
                addLeftAndRightLabels(getString(R.string.cp_personality), personality)


                // Both sections are added unconditionally, so they appear with empty text when
                // careplan.info is absent.
                addImageAndTextToLayout(R.drawable.cp_summary_det, getString(R.string.cp_summary))
                addLineToLayout()
                addTextViewToLayout(summary, false)
                addImageAndTextToLayout(
                    R.drawable.cp_comments,
                    getString(R.string.cp_important_notes)
                )
                addLineToLayout()
                addTextViewToLayout(important, false)
            } catch (err: Exception) {
                // Helper calls made before the failing step are not undone, so an error can leave
                // a partly built screen.
                FirebaseCrashlytics.getInstance().recordException(err)
            }
        }
    }
}
