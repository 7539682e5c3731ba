/*
 * Builds the care plan summary screen from the careplan JSON: text sections from "careplan.info",
 * allergy sections from "medical.allergy" and a list of checked conditions from "medical.conds".
 * Condition keys are turned into display text through the medicalConditionsSchema maps. Required
 * parts are read with getJSONObject, getString and getBoolean, so a missing key throws, is
 * recorded to Crashlytics and ends the build at that point. Optional parts use opt calls and are
 * skipped when absent or empty.
 */
package com.selsano.client.ui.careplan

import android.os.Bundle
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.selsano.client.R

class CareplanSummaryActivity : CareplanBaseActivity() {


    /***********************************
     * Lifecycle
     ***********************************/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitle(R.string.careplan_basic)
        if (this.careplan!!.has("careplan")) {
            try {
                // A missing "info" throws here, before any section is added, whereas the profile
                // screen tolerates it.
                val info = this.careplan!!.getJSONObject("careplan").getJSONObject("info")
                /* Summary */
                addImageAndTextToLayout(R.drawable.cp_summary_det, getString(R.string.cp_summary))
                addLineToLayout()
                addTextViewToLayout(info.optString("summary"), false)

                /* Important Notes */
                val important = info.optString("important")
                // Important notes and other information appear only when non-empty; the summary
                // above is added even when blank, since optString gives "" for a missing key.
                if (important.length > 0) {
                    addImageAndTextToLayout(
                        R.drawable.ic_incident,
                        getString(R.string.cp_important_notes)
                    )
                    addLineToLayout()
                    addTextViewToLayout(info.optString("important"), false)
                }

                /* Other Information */
                val otherInformation = info.optString("otherinfo")
                if (otherInformation.length > 0) {
                    addImageAndTextToLayout(
                        R.drawable.cp_comments,
                        getString(R.string.cp_other_information)
                    )
                    addLineToLayout()
                    addTextViewToLayout(info.optString("otherinfo"), false)
                }

                /* Medication and Allergies */
                val allergy = this.careplan!!.getJSONObject("medical").optJSONObject("allergy")
                if (allergy != null) {
                    addImageAndTextToLayout(
                        R.drawable.cp_medication_info,
                        getString(R.string.cp_medication_allergies)
                    )
                    addLineToLayout()
                    // getString throws if med, food or contact is absent, which also drops the
                    // medical conditions that follow.
                    addTextViewToLayout(allergy.getString("med"), false)

                    addImageAndTextToLayout(
                        R.drawable.cp_food_allergy,
                        getString(R.string.cp_food_allergies)
                    )
                    addLineToLayout()
                    addTextViewToLayout(allergy.getString("food"), false)

                    addImageAndTextToLayout(
                        R.drawable.cp_contact_allergy,
                        getString(R.string.cp_contact_allergies)
                    )
                    addLineToLayout()
                    addTextViewToLayout(allergy.getString("contact"), false)
                }

                /*** Medical Conditions***/
                addImageAndTextToLayout(
                    R.drawable.cp_client_medical,
                    getString(R.string.cp_medical_conditions)
                )

                val conditions = this.careplan!!.getJSONObject("medical").getJSONObject("conds")
                addLineToLayout()

                val jsonKeys = conditions.names()
                // categories maps a category key to its title and conditionNameSchema maps a
                // condition key to its display name; a key absent from either throws.
                val categories =
                    this.medicalConditionsSchema!!.getJSONObject(MEDICAL_CONDITIONS_CATEGORIES)
                val conditionNameSchema = this.medicalConditionsSchema!!.getJSONObject(MEDICAL_CONDITION)

                // For a category {"a":{"checked":true},"b":{"checked":false},"c":{"checked":true}}
                // this adds the category title once, passing true only for it, then one block
                // "name of a\nname of c"; a category with nothing checked adds nothing, and a
                // condition without "checked" throws.
                for (jsonKeysCounter in 0..jsonKeys.length() - 1) {
                    var categoryConditions = ""
                    var category = conditions.getJSONObject(jsonKeys.getString(jsonKeysCounter))
                    val conditionsNames = category.keys() as Iterator<String>
                    var addHeader = false
                    while (conditionsNames.hasNext()) {
                        val conditionName = conditionsNames.next()
                        val condition = category.getJSONObject(conditionName)
                        if (condition.getBoolean("checked") == true) {
                            // Set header only one time
                            if (addHeader == false) {
                                addTextViewToLayout(
                                    categories.getString(jsonKeys.get(jsonKeysCounter).toString()),
                                    true
                                )
                                addHeader = true
                            }
                            categoryConditions += conditionNameSchema.getString(conditionName) + "\n"
                        }
                    }
                    if (!categoryConditions.isBlank()) {
                        // trimEnd removes the newline left after the last name while keeping the
                        // separators between names.
                        addTextViewToLayout(categoryConditions.trimEnd('\n'), false)
                    }
                }
            } catch (err: Exception) {
                FirebaseCrashlytics.getInstance().recordException(err)
            }
        }
    }

    /***********************************
     * Properties
     **********************************/
    companion object {
        /**
         * Keys into medicalConditionsSchema for the category title map and the condition name map.
         */
        const val MEDICAL_CONDITIONS_CATEGORIES = "MEDICAL_CONDITION_CATEGORIES_MAP"
        const val MEDICAL_CONDITION = "MEDICAL_CONDITION_MAP"
    }

}
