/*
 * Pairs each call outcome with the string resource of its label, so the display text travels with
 * the constant.
 */
package com.lanvalio.features.mar.model.consts

import androidx.annotation.StringRes
import com.lanvalio.features.mar.R

enum class CallOutcomeOption (@StringRes val textRes: Int){
    VOICEMAIL(R.string.medication_call_outcome_left_voicemail),
    CONNECTED(R.string.medication_call_outcome_connected),
    NOANSWER(R.string.medication_call_outcome_no_answer),
    WRONGNUMBER(R.string.medication_call_outcome_wrong_number),

}
