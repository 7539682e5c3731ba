/*
 * Builds the medical-conditions screen by walking careplan medical.conds, which maps category
 * names to objects of named conditions. For each checked condition it looks up the display label,
 * prompt message, category title and value type in four tables of medicalConditionsSchema, keyed
 * by the companion constants. A category heading with an icon goes before the first checked
 * condition of a category listed in the icon map. Conditions that carry a value also get their
 * prompt, the formatted value and a divider. A missing schema opens an error dialog that closes
 * the activity. JSON errors are recorded to Crashlytics.
 */
package com.selsano.client.ui.careplan

import android.os.Bundle

import androidx.appcompat.app.AlertDialog

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.selsano.client.R
import com.lanvalio.core.analytics.log.Log

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class CareplanMedicalActivity : CareplanBaseActivity() {

    /**
     * The MEDICAL_ constants are keys of the four lookup tables inside medicalConditionsSchema.
     * Each table is read with getJSONObject, so a missing table throws before any row is added.
     */
    companion object {
        private const val TAG = "CareplanMedicalActivity"

        const val MEDICAL_CONDITION = "MEDICAL_CONDITION_MAP"
        const val MEDICAL_CONDITION_SCHEMA_TYPES = "MEDICAL_CONDITION_SCHEMA_TYPES_MAP"
        const val MEDICAL_CONDITION_MESSAGES = "MEDICAL_CONDITION_MESSAGES_MAP"
        const val MEDICAL_CONDITIONS_CATEGORIES = "MEDICAL_CONDITION_CATEGORIES_MAP"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitle(R.string.careplan_medical)

        // This check runs before the try block, so a missing schema gives the user a dialog
        // instead of an empty screen with only a recorded exception.
        if(this.medicalConditionsSchema == null) {
            onError()
            return
        }

        // Set up the header icons.
        try {
            // Categories absent from this map never get a heading, but their checked conditions
            // are still listed. Several categories share the cp_other icon.
            val iconsMap: MutableMap<String,Int> = HashMap()
            iconsMap["general"] = R.drawable.cp_general
            iconsMap["transportationAssistance"] = R.drawable.cp_other
            iconsMap["integumentary"] = R.drawable.cp_other
            iconsMap["neurologicalDisorders"] = R.drawable.cp_neuro
            iconsMap["psychiatricDisorders"] = R.drawable.cp_psyc
            iconsMap["cardiacConditions"] = R.drawable.cp_cardiac
            iconsMap["respiratorySystem"] = R.drawable.cp_other
            iconsMap["otherConditions"] = R.drawable.cp_other




            val conditionCategories: JSONObject = this.medicalConditionsSchema!!.getJSONObject(MEDICAL_CONDITIONS_CATEGORIES)
            val conditionLabels: JSONObject = this.medicalConditionsSchema!!.getJSONObject(MEDICAL_CONDITION)
            val conditionMessages: JSONObject = this.medicalConditionsSchema!!.getJSONObject(MEDICAL_CONDITION_MESSAGES)
            val conditionsSchemaTypes: JSONObject = this.medicalConditionsSchema!!.getJSONObject(MEDICAL_CONDITION_SCHEMA_TYPES)
            val careplan:JSONObject = this.careplan!!
            val conditions:JSONObject = careplan.getJSONObject("medical").getJSONObject("conds")

            // Categories and their conditions appear in the iteration order of the JSON object's
            // keys.
            val sectionIT: MutableIterator<String?> = conditions.keys() as MutableIterator<String?>
            while (sectionIT.hasNext()) {
                val category = sectionIT.next()
                val thisCategory: JSONObject = conditions.getJSONObject(category!!)
                val subcats: MutableIterator<String?> = thisCategory.keys() as MutableIterator<String?>
                // catTitleFound resets for each category. The heading is therefore added at most
                // once per category, and only once a checked condition is reached, so categories
                // with nothing checked show nothing.
                var catTitleFound = false
                while (subcats.hasNext()) {
                    val condition = subcats.next()
                    val thisCondition:JSONObject = thisCategory.getJSONObject(condition!!)

                    if (thisCondition.optBoolean("checked")) {
                        if(!catTitleFound) {
                            // For a category missing from iconsMap, catTitleFound stays false.
                            // This test then repeats for each checked condition and never adds a
                            // heading.
                            if(thisCategory.length() != 0 && iconsMap.containsKey(category)) {
                                addImageAndTextToLayout(iconsMap[category]!!, conditionCategories.getString(category))
                                catTitleFound = true
                            }
                        }
                        val conditionLabel: String = conditionLabels.getString(condition)
                        // Inside this branch the condition is checked, so the right-hand label is
                        // the literal "Yes".
                        val conditionContent: String = if (thisCondition.optBoolean("checked")) "Yes" else "No"
                        addLeftAndRightLabels(conditionLabel, conditionContent)

                        // The type comes from conditionsSchemaTypes[category][condition].paths.
                        // The value path's instance is used when it is present, otherwise the
                        // checked path's. For example, paths {"checked":{"instance":"Boolean"}}
                        // gives "Boolean".
                        val conditionSchemaType: String = conditionsSchemaTypes.getJSONObject(category).getJSONObject(condition).getJSONObject("paths").let{
                            if(it.has("value"))
                                return@let it.getJSONObject("value").getString("instance")
                            else
                                return@let it.getJSONObject("checked").getString("instance")
                        }

                        if (thisCondition.has("value")) {
                            addTextViewToLayout(conditionMessages.getString(condition), true)
                            var valueString = ""
                            // A type matching none of these branches leaves valueString empty. An
                            // empty text block and a divider are still added.
                            when (conditionSchemaType) {
                                "String" -> valueString =  thisCondition.getString("value")
                                "Array" -> {
                                    val conditionValuesArray: JSONArray = thisCondition.getJSONArray("value")
                                    val len = conditionValuesArray.length()
                                    for(i in 0 until len) {
                                        // Each element is followed by a newline, so ["a","b"]
                                        // builds "a\nb\n". The trim below reduces it to "a\nb".
                                        valueString += conditionValuesArray.getString(i) + "\n"
                                    }
                                }
                                "Number" -> valueString =  thisCondition.getInt("value").toString()
                                "Boolean" -> valueString = thisCondition.getBoolean("value").toString()
                            }
                            // trim('\n') removes only leading and trailing newlines. Inner
                            // newlines between array items stay.
                            valueString = valueString.trim('\n')
                            addTextViewToLayout(valueString, false)
                            // Only conditions with a value get a divider, so consecutive checked
                            // conditions without values run together.
                            addLineToLayout()
                        }
                    }
                }

            }
            val careplanWithOthers:JSONObject = this.careplan!!
            // The others text goes after all condition categories, under its own comments heading.
            if(careplanWithOthers.getJSONObject("medical").has("others")) {
                addImageAndTextToLayout(R.drawable.cp_comments, getString(R.string.cp_other_info))
                this.careplan!!.getJSONObject("medical").optString("others")
                addTextViewToLayout(this.careplan!!.getJSONObject("medical").optString("others"), false)
            }
        } catch (e: JSONException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Logs under TAG, then shows a dialog whose positive button closes the activity.
     */
    private fun onError() {
        Log.e(TAG, "Error setting up careplan medical activity.")
        val alert: AlertDialog.Builder = AlertDialog.Builder(this)
        alert.setMessage(getString(R.string.careplan_medical_error))
        alert.setPositiveButton(com.selsano.client.mpluscare.R.string.okay_short){ _, _ ->
            finish()
        }
        alert.create().show()
    }
}
