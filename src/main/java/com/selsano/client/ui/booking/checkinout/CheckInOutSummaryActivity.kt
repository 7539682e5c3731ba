/*
 * Shows the outcome of a check-in or check-out received by Intent and returns an updated
 * CheckInOutData as the activity result. onCreate reads the data and a list of required reasons,
 * then picks one of three modes: an error list when error codes exist, reason inputs when reasons
 * are required, or an immediate finish when both lists are empty. In reason mode one shared
 * watcher enables submit only while every shown input is non-blank. Submitting copies the text
 * into the data, marks the matching validations as success and returns RESULT_OK. Back presses are
 * ignored, so the screen closes only through its done or submit button or the empty case.
 */
package com.selsano.client.ui.booking.checkinout

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.selsano.client.R
import com.selsano.client.databinding.ActivityCheckInOutSummaryBinding
import com.selsano.client.model.network.requests.booking.CheckInOutData
import com.selsano.client.model.network.requests.booking.LocationValidation
import com.selsano.client.model.network.requests.booking.TimeValidation
import com.selsano.core.model.caregiver.consts.booking.CheckInOutReason
import com.selsano.core.model.caregiver.consts.booking.CheckInOutType
import com.selsano.core.model.caregiver.consts.booking.CheckInOutValidationStatus
import com.lanvalio.core.analytics.log.Log
import com.lanvalio.features.shared.ui.base.BaseActivity

class CheckInOutSummaryActivity : BaseActivity<ActivityCheckInOutSummaryBinding>() {

    companion object {
        private const val TAG = "CheckInOutSummaryActivity"
        /**
         * The same key names the incoming extra and the returned extra, so the caller reads the
         * result under the key it sent.
         */
        const val checkInOutDataKey = "checkInOutData"
        const val checkInOutReasonsKey = "checkInOutReasons"
    }

    /**
     * This is assigned once in onCreate and then changed in place by the submit handler before
     * being returned; reading it before onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var checkInOutData : CheckInOutData

    /**
     * Both inputs share this one watcher, so an edit to either field re-checks both fields.
     */
    private val watcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            validateReasonFields()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra yields null, and the cast to a non-null type then throws, so callers
        // must supply both extras; the List cast below is unchecked for its element type.
        checkInOutData = intent.getSerializableExtra(checkInOutDataKey) as CheckInOutData
        val checkInOutReasons = intent.getSerializableExtra(checkInOutReasonsKey) as List<CheckInOutReason>
        setSummaryModeAndPopulate(checkInOutData, checkInOutReasons)
    }

    private fun setSummaryModeAndPopulate(checkInOutData: CheckInOutData, reasonsRequired: List<CheckInOutReason>) {
        // Error codes take precedence over reasons: with errorCodes [x] and reasons [EARLY], only
        // the error list is shown. When both lists are empty, finish runs without setResult, so
        // the caller gets the default RESULT_CANCELED.
        if(checkInOutData.errorCodes.isNotEmpty()) {
            errorStateSetup(checkInOutData)
        } else if(reasonsRequired.isNotEmpty()) {
            reasonStateSetup(checkInOutData, reasonsRequired)
        } else {
            //Both are size 0, nothing to display.
            finish()
        }
    }

    private fun errorStateSetup(checkInOutData: CheckInOutData) {
        Log.i(TAG, "Displaying errors for ${checkInOutData.type}: ${checkInOutData.errorCodes}")
        binding.errorContainer.visibility = View.VISIBLE

        // The when expression must cover every CheckInOutType, so adding a type means adding a
        // title here and in each of the later when expressions on type.
        binding.errorTitle.text = when (checkInOutData.type) {
            CheckInOutType.CHECK_IN -> getString(R.string.check_in_summary_error_title)
            CheckInOutType.CHECK_OUT -> getString(R.string.check_out_summary_error_title)
        }

        setUpAdapter(checkInOutData)
        // The done button returns the data unchanged, still carrying its error codes, with
        // RESULT_OK.
        setUpDoneButton()
    }

    private fun setUpAdapter(checkInOutData: CheckInOutData) {
        val adapter = CheckInOutErrorCodeAdapter()
        binding.errorList.layoutManager = LinearLayoutManager(this)
        binding.errorList.adapter = adapter
        adapter.submitList(checkInOutData.errorCodes)
    }

    private fun setUpDoneButton() {
        binding.errorDoneButton.setOnClickListener {
            returnDataAndFinish()
        }
    }

    private fun reasonStateSetup(checkInOutData: CheckInOutData, reasonsRequired: List<CheckInOutReason>) {
        Log.i(TAG, "Requesting reasons for ${checkInOutData.type}: $reasonsRequired")
        binding.reasonContainer.visibility = View.VISIBLE

        binding.reasonContainerTitle.text = when(checkInOutData.type) {
            CheckInOutType.CHECK_IN -> getString(R.string.check_in_summary_reason_title)
            CheckInOutType.CHECK_OUT -> getString(R.string.check_out_summary_reason_title)
        }

        // EARLY and LATE share the single time input, so if both appear, the one later in the list
        // sets the prompt.
        reasonsRequired.forEach { reason ->
            when(reason) {
                CheckInOutReason.OUT_OF_FENCE -> {
                    binding.locationContainer.visibility = View.VISIBLE
                    binding.locationContainerPrompt.text = getReasonMessage(checkInOutData.type, reason)
                }
                CheckInOutReason.EARLY, CheckInOutReason.LATE -> {
                    binding.timeContainer.visibility = View.VISIBLE
                    binding.timeContainerPrompt.text = getReasonMessage(checkInOutData.type, reason)
                }
            }
        }

        // Validation runs only from the watcher, so the submit button keeps its current enabled
        // state until the first edit.
        setTextWatchers()
        setUpSubmitButton()
    }

    /**
     * The nested when expressions map each of the six type and reason pairs to its own prompt
     * string.
     */
    private fun getReasonMessage(type: CheckInOutType, reason: CheckInOutReason): String {
        return when (type) {
            CheckInOutType.CHECK_IN -> {
                when(reason) {
                    CheckInOutReason.OUT_OF_FENCE -> getString(R.string.check_in_out_of_fence_reason_prompt)
                    CheckInOutReason.EARLY -> getString(R.string.check_in_early_reason_prompt)
                    CheckInOutReason.LATE -> getString(R.string.check_in_late_reason_prompt)
                }
            }
            CheckInOutType.CHECK_OUT -> {
                when(reason) {
                    CheckInOutReason.OUT_OF_FENCE -> getString(R.string.check_out_out_of_fence_reason_prompt)
                    CheckInOutReason.EARLY -> getString(R.string.check_out_early_reason_prompt)
                    CheckInOutReason.LATE -> getString(R.string.check_out_late_reason_prompt)
                }
            }
        }
    }

    private fun setTextWatchers() {
        binding.locationContainerInput.addTextChangedListener(watcher)
        binding.timeContainerInput.addTextChangedListener(watcher)
    }

    private fun setUpSubmitButton() {
        binding.reasonSubmitButton.setOnClickListener {
            // Container visibility records which reasons were requested, so only those fields are
            // written; with only OUT_OF_FENCE requested, earlyLateReason and timeValidation are
            // returned as they were received.
            if(binding.locationContainer.visibility == View.VISIBLE) {
                this.checkInOutData.outOfFenceReason = binding.locationContainerInput.text?.toString()
                // The previous location validation is replaced with a success status, so the
                // returned data no longer carries the earlier location result.
                this.checkInOutData.locationValidation = LocationValidation(
                    CheckInOutValidationStatus.success, null, false
                )
            }

            if(binding.timeContainer.visibility == View.VISIBLE) {
                this.checkInOutData.earlyLateReason = binding.timeContainerInput.text?.toString()
                this.checkInOutData.timeValidation = TimeValidation(
                    CheckInOutValidationStatus.success, null
                )
            }

            returnDataAndFinish()
        }
    }

    /**
     * setResult must run before finish for the caller to receive the modified checkInOutData.
     */
    private fun returnDataAndFinish() {
        val returnIntent = Intent()
        returnIntent.putExtra(checkInOutDataKey, this.checkInOutData)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    /**
     * A hidden container counts as valid, so only the shown fields matter; for example, a visible
     * time input holding "  " is blank and disables submit.
     */
    private fun validateReasonFields() {
        var validLocation = true
        var validTime = true
        if(binding.locationContainer.visibility == View.VISIBLE) {
            validLocation = !binding.locationContainerInput.text?.toString().isNullOrBlank()
        }
        if(binding.timeContainer.visibility == View.VISIBLE) {
            validTime = !binding.timeContainerInput.text?.toString().isNullOrBlank()
        }
        setSubmitButtonState(validTime && validLocation)
    }

    /**
     * Besides toggling isEnabled, the button is tinted so its state is visible; the colors come
     * from the com.selsano.client.mpluscare resource package rather than this module's R.
     */
    private fun setSubmitButtonState(isValid: Boolean) {
        binding.reasonSubmitButton.isEnabled = isValid
        val colorId = if(isValid) {
            com.selsano.client.mpluscare.R.color.maven_blue
        } else {
            com.selsano.client.mpluscare.R.color.button_disabled_dark_gray
        }
        binding.reasonSubmitButton.backgroundTintList = ContextCompat.getColorStateList(this, colorId)
    }

    /**
     * This supplies the inflate function reference for ActivityCheckInOutSummaryBinding.
     */
    override val _ViewBindingInflater: (LayoutInflater) -> ActivityCheckInOutSummaryBinding
        get() = ActivityCheckInOutSummaryBinding::inflate


    /**
     * Disable back pressing.
     */
    override fun onBackPressed() {}
}
