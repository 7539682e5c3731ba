/*
 * Shows one completed item passed in through intent extras: either a photo with a timestamp, or a
 * task or report sent as a JSON string. onCreate calls setupTaskData, which takes the photo path
 * and returns early, or parses the "task" extra into currentTask, sets the header and hands off to
 * getReportData or getTaskData. Both of those read currentTask, add rows built by getTableRow to
 * taskCompletionContainer, and decide whether taskAdditionalDetails is shown. currentTask must be
 * assigned before either builder runs.
 */
package com.selsano.client.ui.booking.tasks

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

import com.selsano.client.R
import com.selsano.client.databinding.ActivityTaskDetailsBinding
import com.selsano.core.ui.ext.loadAwsImage
import com.lanvalio.features.shared.ui.base.BaseActivity

import org.json.JSONObject

class TaskDetailsActivity : BaseActivity<ActivityTaskDetailsBinding>() {
    override val usesLegacyActionBarBackButton: Boolean = true
    /**
     * Starts as an empty object so the has and opt reads in the builders never see null; it is
     * replaced only when a "task" extra is present.
     */
    private var currentTask: JSONObject = JSONObject()

    companion object {
        val TAG: String = "TaskDetailsActivity"
    }

    override val _ViewBindingInflater: (layoutInflater: LayoutInflater) -> ActivityTaskDetailsBinding
        get() = ActivityTaskDetailsBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupTaskData()
    }

    private fun setupTaskData() {
        // A missing "time" extra becomes an empty string, which is then formatted into whichever
        // description string is shown.
        val time = intent.getStringExtra("time") ?: ""
        // When "imageUrl" is present, any "task" extra is ignored and the early return keeps the
        // completed-task text below from replacing the photo text.
        if (intent.hasExtra("imageUrl")) {
            val string = this.getString(R.string.task_details_added_photo, time)
            binding.taskDetails.text = HtmlCompat.fromHtml(string, HtmlCompat.FROM_HTML_MODE_LEGACY)
            binding.taskImage.visibility = View.VISIBLE
            // hasExtra is also true for a key stored with a null value; in that case the image
            // view is shown but nothing is loaded into it.
            intent.getStringExtra("imageUrl")?.let {
                binding.taskImage.loadAwsImage(it, appUserConfigRepository.awsConfiguration)
            }
            return
        }

        intent.getStringExtra("task")?.let { taskString ->
            currentTask = JSONObject(taskString)
            // optString gives "" for a missing key, and trimming every character up to space
            // removes control characters too, so a missing or blank "cth" falls back to "th".
            val cth = currentTask.optString("cth")
            if (cth.trim { it <= ' ' }.isEmpty()) {
                binding.taskDetailsHeader.text = currentTask.optString("th")
            } else {
                binding.taskDetailsHeader.text = currentTask.optString("cth")
            }
            // Only the exact value "Report" selects the report layout; any other or missing "t" is
            // handled as a task.
            if (currentTask.optString("t") == "Report") {
                getReportData()
            } else {
                getTaskData()
            }
        }
        // Runs whether or not a "task" extra existed, so the completed-task text is always set on
        // this path.
        val string = this.getString(R.string.task_details_completed_task, time)
        binding.taskDetails.text = HtmlCompat.fromHtml(string, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    /**
     * Does nothing unless "ctrlValue" exists; "topt" then picks checkbox, radio or free-text
     * display.
     */
    private fun getTaskData() {
        if (currentTask.has("ctrlValue")) {
            if (currentTask.optString("topt") == "checkbox") {
                val value = currentTask.optString("ctrlValue")
                // Values are split on commas without trimming, so "Fed, Walked" gives the rows
                // "Fed" and " Walked", and an empty value gives one empty checked row.
                val options = value.split(",").toTypedArray()
                for (option in options) {
                    binding.taskCompletionContainer.addView(
                        getCheckedTableRow(
                            option,
                            this
                        ), LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                    )
                }
                binding.taskAdditionalDetails.visibility = View.VISIBLE
            } else if (currentTask.optString("topt") == "radio") {
                // A radio answer is a single value shown as one checked row, with no blank check.
                binding.taskCompletionContainer.addView(
                    getCheckedTableRow(
                        currentTask.optString("ctrlValue"), this@TaskDetailsActivity
                    ), LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                )
                binding.taskAdditionalDetails.visibility = View.VISIBLE
            } else {
                // The value may be stored as the literal text "null"
                if (currentTask.optString("ctrlValue")
                        .trim { it <= ' ' }.isNotEmpty() && currentTask.optString("ctrlValue")
                        .trim { it <= ' ' } != "null"
                ) {
                    // Free text goes to taskText rather than the row container, and the details
                    // section is shown only when the value is non-blank and not the literal
                    // "null".
                    binding.taskText.text = currentTask.optString("ctrlValue")
                    binding.taskAdditionalDetails.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Hides the details section first; it becomes visible only if at least one answered question
     * has addedToFeed set to true.
     */
    private fun getReportData() {
        binding.taskAdditionalDetails.visibility = View.GONE
        currentTask.optJSONArray("opt")?.let {
            (0 until it.length()).forEach { item ->
                val questionJson = it.getJSONObject(item)
                // Questions without "marked" are skipped. For a marked question, "header" must be
                // a string and "marked" an object holding a boolean "addedToFeed", because the get
                // calls throw JSONException where opt calls would return defaults.
                if (questionJson.has("marked")) {
                    // The header row is added for every marked question, even when its answer is
                    // not added to the feed.
                    binding.taskCompletionContainer.addView(
                        getTableRow(
                            questionJson.getString("header"),
                            this@TaskDetailsActivity
                        ), LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                    )
                    if (questionJson.has("marked") && questionJson.getJSONObject("marked")
                            .getBoolean("addedToFeed")
                    ) {
                        binding.taskAdditionalDetails.visibility = View.VISIBLE
                        // Each question carries its own type in "t", playing the role that "topt"
                        // plays for tasks.
                        if (questionJson.getString("t") == "checkbox") {
                            val value = questionJson.getJSONObject("marked").getString("markedValue")
                            // Same comma split as for tasks: "A,B" gives two checked rows under
                            // the header.
                            val options = value.split(",").toTypedArray()
                            for (option in options) {
                                binding.taskCompletionContainer.addView(
                                    getCheckedTableRow(
                                        option,
                                        this@TaskDetailsActivity
                                    ), LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.MATCH_PARENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT
                                    )
                                )
                            }
                        } else if (questionJson.getString("t") == "radio") {
                            binding.taskCompletionContainer.addView(
                                getCheckedTableRow(
                                    questionJson.getJSONObject("marked").getString("markedValue"),
                                    this@TaskDetailsActivity
                                ), LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                )
                            )
                        } else if (questionJson.has("marked") && questionJson.getJSONObject("marked")
                                .optString("markedValue").trim { it <= ' ' }.isNotEmpty() && questionJson.getJSONObject(
                                "marked"
                            ).optString("markedValue").trim { it <= ' ' } != "null"
                        ) {
                            binding.taskCompletionContainer.addView(
                                getCheckedTableRow(
                                    questionJson.getJSONObject(
                                        "marked"
                                    ).getString("markedValue"), this@TaskDetailsActivity
                                ), LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Unchecked rows are used for question headers.
     */
    private fun getTableRow(key: String, context: Context): LinearLayout {
        return getTableRow(key, false, context)
    }

    /**
     * Checked rows are used for selected options and answers.
     */
    private fun getCheckedTableRow(key: String, context: Context): LinearLayout {
        return getTableRow(key, true, context)
    }

    /**
     * Builds one horizontal row. A checked row puts a green check icon before the text; an
     * unchecked row has no icon and uses bold italic text.
     */
    private fun getTableRow(
        key: String,
        isChecked: Boolean,
        context: Context
    ): LinearLayout {
        val tableRow = LinearLayout(context)
        tableRow.orientation = LinearLayout.HORIZONTAL
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // These params are replaced when a caller passes its own params to addView, so task rows
        // end up with WRAP_CONTENT width.
        tableRow.layoutParams = layoutParams

        if (isChecked) {
            val checkedImageView = ImageView(context)
            checkedImageView.setImageResource(R.drawable.ic_check_black_24dp)
            checkedImageView.setColorFilter(
                ContextCompat.getColor(context, com.selsano.client.mpluscare.R.color.dark_green)
            )
            tableRow.addView(checkedImageView)
        }

        val keyTextView = TextView(context)
        keyTextView.text = key

        if (!isChecked) {
            // Passing the current typeface keeps the font family and changes only the style.
            keyTextView.setTypeface(keyTextView.typeface, Typeface.BOLD_ITALIC)
        }
        tableRow.addView(keyTextView)
        return tableRow
    }
}
