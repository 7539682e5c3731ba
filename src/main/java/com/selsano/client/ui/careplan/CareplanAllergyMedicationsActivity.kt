/*
 * Shows the allergy section of the care plan. It reads the "allergy" object nested under "medical"
 * in the careplan JSON inherited from CareplanBaseActivity. For each of the keys "med", "food" and
 * "contact" that is present, it appends a header with an icon, a divider and the stored text, in
 * that order. A JSONException stops rendering and is recorded to Crashlytics, and any sections
 * already added stay on screen.
 */
package com.selsano.client.ui.careplan

import android.os.Bundle

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.selsano.client.R

import org.json.JSONException

class CareplanAllergyMedicationsActivity : CareplanBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.allergies)
        try {
            // The !! requires careplan to be non-null, and the NullPointerException it would throw
            // is not caught below. A missing "medical" object throws JSONException, which is
            // caught. A missing "allergy" key just shows nothing.
            if (careplan!!.getJSONObject("medical").has("allergy")) {
                if (careplan!!.getJSONObject("medical").getJSONObject("allergy").has("med")) {
                    addImageAndTextToLayout(
                        R.drawable.cp_medication_info,
                        getString(R.string.cp_medication_allergies)
                    )
                    addLineToLayout()
                    // addTextViewToLayout skips null or empty text, so an empty "med" value leaves
                    // the header and divider with no body under them.
                    addTextViewToLayout(
                        careplan!!.getJSONObject("medical").getJSONObject("allergy").getString(
                            "med"
                        ), false
                    )
                }
                if (careplan!!.getJSONObject("medical").getJSONObject("allergy")
                        .has("food")
                ) {
                    addImageAndTextToLayout(
                        R.drawable.cp_food_allergy,
                        getString(R.string.cp_food_allergies)
                    )
                    addLineToLayout()
                    addTextViewToLayout(
                        careplan!!.getJSONObject("medical").getJSONObject("allergy").getString(
                            "food"
                        ), false
                    )
                }
                if (careplan!!.getJSONObject("medical").getJSONObject("allergy").has(
                        "contact"
                    )
                ) {
                    addImageAndTextToLayout(
                        R.drawable.cp_contact_allergy,
                        getString(R.string.cp_contact_allergies)
                    )
                    addLineToLayout()
                    addTextViewToLayout(
                        careplan!!.getJSONObject("medical").getJSONObject("allergy").getString(
                            "contact"
                        ), false
                    )
                }
            }
        } catch (je: JSONException) {
            // Only a JSONException reaches here, such as a non-object "allergy" value. The screen
            // keeps whatever was added before the failing call.
            FirebaseCrashlytics.getInstance().recordException(je)
        }
    }
}
