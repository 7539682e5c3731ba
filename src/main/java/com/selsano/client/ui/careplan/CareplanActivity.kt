/*
 * Shows a client's care plan overview. It reads a client id from the launching intent and fetches
 * the care plan and a medical-condition map over the network. It fills the header views (name,
 * address, unit, entry code, pets, smoking, DNR) from the JSON and sends taps to the detail
 * screens. The fetched care plan is kept in the companion object, so every launch reads whatever
 * the last completed fetch stored; until then it is an empty object and the detail buttons show a
 * "no info" toast. The fetch callback writes the review state (diff, last-viewed text, up-to-date
 * flag) into instance fields before setupLastViewed reads them, and the two requests are started
 * back to back with no ordering between their replies.
 */
package com.selsano.client.ui.careplan

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.selsano.client.R
import com.selsano.client.databinding.CareplanDetailTableBinding
import com.selsano.client.model.network.api.CareplanApi
import com.lanvalio.core.analytics.log.Log
import com.lanvalio.core.network.NetworkService
import com.lanvalio.features.shared.ui.base.BaseActivity

import dagger.hilt.android.AndroidEntryPoint

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

import javax.inject.Inject

import org.json.JSONException
import org.json.JSONObject

@AndroidEntryPoint(BaseActivity::class)
class CareplanActivity : Hilt_CareplanActivity<CareplanDetailTableBinding>() {
    /**
     * Hilt fills this in during super.onCreate, so it can only be used after that call; both
     * fetches in onCreate rely on that order.
     */
    @Inject
    lateinit var networkService: NetworkService

    override val usesLegacyActionBarBackButton: Boolean = true

    /**
     * Holds the response's "diff" object. optJSONObject leaves it null when the key is missing or
     * is not an object, and the review button then shows a no-changes toast instead of opening the
     * diff screen.
     */
    private var diff: JSONObject? = JSONObject()

    /**
     * Last-viewed text from getDateString; it is empty when the server value is missing or cannot
     * be parsed.
     */
    private var lastReviewedString: String? = null

    /**
     * The server's "lastestViewed" flag, which picks which of the two review layouts
     * setupLastViewed shows.
     */
    private var lastestViewed = false

    override val _ViewBindingInflater: (LayoutInflater) -> CareplanDetailTableBinding
        get() = CareplanDetailTableBinding::inflate

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.activity_careplan)
        // A missing extra becomes an empty id, which is still sent to the care-plan request.
        val clientId = intent.getStringExtra(CLIENT_ID_INTENT_KEY) ?: ""

        // The listeners below are attached at once, so taps made before the care plan arrives use
        // the companion's earlier value.
        getCareplanAndPopulate(clientId)
        getMedicalConditionMap()
        binding.cpSummary.setOnClickListener {
            startCareplanBaseActivity(
                CareplanSummaryActivity::class.java
            )
        }
        binding.cpProfile.setOnClickListener {
            startCareplanBaseActivity(
                CareplanProfileActivity::class.java
            )
        }
        binding.cpEmergencyContacts.setOnClickListener {
            startCareplanBaseActivity(
                CareplanFamilyActivity::class.java
            )
        }
        binding.cpMedicationInfo.setOnClickListener {
            startCareplanBaseActivity(
                CareplanMedicationInfoActivity::class.java
            )
        }
        binding.cpHomeSummary.setOnClickListener {
            startCareplanBaseActivity(
                CareplanHomeSummaryActivity::class.java
            )
        }
        binding.cpMedicalHist.setOnClickListener { startCareplanMedicalActivity() }
        binding.cpAllergies.setOnClickListener { startCareplanAllergyActivity() }
        // The chart screen gets only the client id, not the care plan JSON.
        binding.cpChart.setOnClickListener {
            val intent = Intent(this, CareplanChartActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra(CLIENT_ID_INTENT_KEY, clientId)
            startActivity(intent)
        }
        binding.cpGoals.setOnClickListener {
            val intent = Intent(this, CareplanGoalsActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // careplan?.toString() puts a null extra when the companion care plan is null.
            intent.putExtra(CAREPLAN_INTENT_KEY, careplan?.toString())
            intent.putExtra(CLIENT_ID_INTENT_KEY, clientId)
            startActivity(intent)
        }
    }

    private fun getCareplanAndPopulate(clientId: String) {
        val api = networkService.create(CareplanApi::class.java)
        networkService.makeNetworkRequest(
            function = api.getCareplanAsync(clientId),
        ) { response, error ->
            if (error != null) {
                // An error ends the callback after logging and leaves the screen and the companion
                // care plan unchanged.
                Log.e(TAG, "Error getting careplan: ${error.message}")
                return@makeNetworkRequest
            }

            if (response == null) {
                Log.w(TAG, "Fetched careplan successfully but body is null")
                return@makeNetworkRequest
            }

            // Parse JSON response
            val cp =
                try {
                    // Malformed JSON gives an empty object, whose opt lookups all yield null,
                    // empty or false, so careplan becomes null and the header stays unfilled.
                    JSONObject(response.string())
                } catch (e: JSONException) {
                    // Fall back to an empty object on malformed JSON
                    JSONObject()
                }

            // All state and view writes below run on the UI thread, and this is the only place
            // shown that assigns careplan.
            runOnUiThread {
                careplan = cp.optJSONObject("careplan")
                diff = cp.optJSONObject("diff")
                // A missing "lastViewed" gives optString's empty string, which fails to parse and
                // becomes empty text.
                lastReviewedString =
                    getDateString(
                        cp.optString("lastViewed"),
                    )
                lastestViewed = cp.optBoolean("lastestViewed")
                // Must come after the three assignments above, because it reads diff,
                // lastestViewed and lastReviewedString.
                setupLastViewed()

                // getJSONObject throws when "medical" is missing. The broad catch turns that into
                // a Crashlytics report, and the DNR badge keeps its layout visibility.
                try {
                    // Set DNR
                    if (careplan?.getJSONObject("medical")?.has("ad") == true &&
                        careplan?.getJSONObject(
                            "medical",
                        )?.getJSONObject("ad")?.optBoolean("dnr") == true
                    ) {
                        binding.cpDnr.visibility = View.VISIBLE
                    }
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }

                // One try wraps every field below. A missing "profile", "fn" or "ln" makes
                // getJSONObject or getString throw, which skips the address, unit, entry code,
                // pets and smoking for this response.
                try {
                    val profile = careplan?.getJSONObject("profile")

                    // Set name
                    val fn = profile?.getString("fn")
                    val ln = profile?.getString("ln")
                    binding.cpName.text = "$fn $ln"

                    // Set address

                    val addressObj = profile?.optJSONObject("address")
                    // The structured address's "formatted" string wins. If it is blank or
                    // "address" is not an object, the code falls back to reading "address" as a
                    // plain string.
                    val formatted = addressObj?.optString("formatted").orEmpty()
                    if (formatted.isNotBlank()) {
                        binding.cpAddress.text = formatted
                    } else {
                        binding.cpAddress.text = profile?.optString("address")
                    }

                    // Set unit
                    val unit = profile?.optString("unit")
                    // The unit row is only ever made visible here, never hidden, so with no unit
                    // it keeps the visibility set in the layout.
                    if (!unit.isNullOrEmpty()) {
                        binding.cpUnit.text = unit
                        binding.cpUnitLayout.visibility = View.VISIBLE
                    }

                    // Set entry code
                    val home = careplan?.optJSONObject("home")
                    val entryCode = home?.optString("entryCode").orEmpty()
                    if (entryCode.isNotEmpty()) {
                        binding.cpEntrycode.text = entryCode
                        binding.cpEntrycodeLayout.visibility = View.VISIBLE
                    }

                    // Set pets
                    val dogs = home?.optInt("dogsNum") ?: 0
                    // optInt returns 0 for a missing key. For example, dogsNum 2, catsNum 0 and no
                    // otherPets gives a sum of 2, so only the dog line is set and the pets row is
                    // shown.
                    val cats = home?.optInt("catsNum") ?: 0
                    val otherPets = home?.optString("otherPets").orEmpty()

                    if (dogs + cats > 0 || otherPets.isNotEmpty()) {
                        if (dogs > 0) binding.cpDogs.text = getString(R.string.careplan_dogs_text, dogs)
                        if (cats > 0) binding.cpCats.text = getString(R.string.careplan_cats_text, cats)
                        if (otherPets.isNotEmpty()) binding.cpOtherPets.text = otherPets
                        binding.cpPetsLayout.visibility = View.VISIBLE
                    }

                    // Set smoking
                    if (home?.optBoolean("smoke") == true) {
                        var smokingDetailsString =
                            if (home?.optString("smoker") == "client") "Client smokes" else "Someone smokes"
                        // has guards the lookup, but a value that is not a boolean still makes
                        // getBoolean throw; the catch below handles that.
                        if (home != null && home.has("smokeInhome") && home.getBoolean("smokeInhome")) {
                            smokingDetailsString += " in the home"
                        }

                        binding.cpSmokingDetails.text = smokingDetailsString
                        binding.smokingLinearLayout.visibility = View.VISIBLE
                    }
                } catch (e: JSONException) {
                    // Log error to crashlytics
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }
    }

    private fun setupLastViewed() {
        // The fetch callback already runs this on the UI thread, so this nested runOnUiThread runs
        // its block at once.
        runOnUiThread {
            if (lastestViewed) {
                // User has viewed the latest version of the careplan
                binding.cpReviewNow.visibility = View.GONE
                binding.cpThumb.visibility = View.VISIBLE
                // Even when the plan is up to date, tapping the thumb only shows the no-changes
                // toast.
                binding.cpThumb.setOnClickListener {
                    Toast.makeText(
                        applicationContext,
                        getString(R.string.no_recent_changes),
                        Toast.LENGTH_SHORT,
                    ).show()
                }
                binding.cpPleaseReview.text = getString(R.string.cp_up_to_date)
                binding.cpHaveBeen.text = getString(R.string.cp_no_changes)
            } else {
                // User has not viewed the latest version of the careplan
                binding.cpReviewNow.visibility = View.VISIBLE
                binding.cpThumb.visibility = View.GONE
                binding.cpPleaseReview.text = getString(R.string.cp_pls_review)
                binding.cpHaveBeen.text = getString(R.string.cp_changes)

                binding.cpReviewNow.setOnClickListener {
                    // diff is read when the button is tapped, so it reflects the most recent
                    // response.
                    if (diff == null) {
                        Toast.makeText(
                            applicationContext,
                            getString(R.string.no_recent_changes),
                            Toast.LENGTH_SHORT,
                        ).show()
                    } else {
                        val intent = Intent(this, CareplanDiffActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        intent.putExtra("diff", diff.toString())
                        startActivity(intent)
                    }
                }
            }

            // When lastReviewedString is empty, the label shows only the prefix followed by a
            // space.
            val lastReviewed =
                getString(R.string.cp_last_reviewed) + " " + lastReviewedString
            binding.cpLastReviewed.text = lastReviewed
        }
    }

    /**
     * The result is not shown on this screen; it is only stored in the companion's
     * medicalConditionsSchema, and it is assigned without runOnUiThread.
     */
    private fun getMedicalConditionMap() {
        val api = networkService.create(CareplanApi::class.java)

        networkService.makeNetworkRequest(
            function = api.getMedicalConditionMapAsync(),
        ) { response, error ->
            if (error != null) {
                Log.e(TAG, "Error getting medical condition map: ${error.message}")
                return@makeNetworkRequest
            }

            if (response == null) {
                // A null body returns silently and keeps the previous schema, which starts as
                // null.
                return@makeNetworkRequest
            }

            // Parse JSON response
            val map =
                try {
                    // Malformed JSON stores an empty object rather than leaving the schema null.
                    JSONObject(response.string())
                } catch (e: JSONException) {
                    // Fall back to an empty object on malformed JSON
                    JSONObject()
                }

            // Save schema to companion object variable
            medicalConditionsSchema = map
        }
    }

    /**
     * Shared launcher for the five screens that extend CareplanBaseActivity; each gets only the
     * serialized care plan. Because the companion starts with an empty object, it shows a toast
     * until a fetch stores a non-empty plan.
     */
    private fun <T : CareplanBaseActivity> startCareplanBaseActivity(activity: Class<T>) {
        if (careplan == null || careplan?.length() == 0) {
            Toast.makeText(this, getString(R.string.no_info_avail), Toast.LENGTH_SHORT).show()
        } else {
            val intent = Intent(this, activity)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra(CAREPLAN_INTENT_KEY, careplan?.toString())
            startActivity(intent)
        }
    }

    private fun startCareplanMedicalActivity() {
        val str = getString(R.string.no_info_avail)
        // Launch is blocked when careplan is null or empty, or when "medical" exists but is empty;
        // a plan with no "medical" key still launches.
        if (careplan == null || careplan?.length()!! == 0 || (
                careplan?.has("medical")!! && careplan?.getJSONObject(
                    "medical",
                )?.length()!! == 0
            )
        ) {
            Toast.makeText(applicationContext, str, Toast.LENGTH_SHORT).show()
        } else {
            val intent = Intent(this, CareplanMedicalActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra(CAREPLAN_INTENT_KEY, careplan?.toString())
            startActivity(intent)
        }
    }

    private fun startCareplanAllergyActivity() {
        val str = getString(R.string.no_info_avail)
        // Stricter than the medical check: "medical" must exist and contain an "allergy" key,
        // otherwise the toast is shown.
        if (careplan == null || careplan?.length()!! == 0 || !(
                careplan?.has("medical")!! &&
                    careplan?.getJSONObject(
                        "medical",
                    )?.has("allergy")!!
            )
        ) {
            Toast.makeText(applicationContext, str, Toast.LENGTH_SHORT).show()
        } else {
            val intent = Intent(this, CareplanAllergyMedicationsActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra(CAREPLAN_INTENT_KEY, careplan?.toString())
            startActivity(intent)
        }
    }

    private fun getDateString(time: String): String {
        // trim with it <= ' ' strips leading and trailing spaces and control characters.
        val date = time.trim { it <= ' ' }
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        // Treats the input as UTC. The output formatter below uses the device's default zone and
        // locale.
        inputFormat.timeZone = TimeZone.getTimeZone("GMT")
        var dateObj: Date? = null
        try {
            // A parse failure is reported to Crashlytics and leaves dateObj null, so the method
            // returns an empty string.
            dateObj = inputFormat.parse(date)
        } catch (e: ParseException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        val outputFormat =
            if (date.length == 10) SimpleDateFormat("MM/dd/yyyy") else SimpleDateFormat("E, MMM d hh:mm a")
        return if (dateObj != null) outputFormat.format(dateObj) else ""
    }

    companion object {
        private val TAG = "CareplanActivity"
        const val CAREPLAN_INTENT_KEY = "careplan" // key for passing careplan to other activities
        const val CLIENT_ID_INTENT_KEY = "clientId"
        /**
         * As a companion field it is shared by every instance and survives recreating the activity
         * within the same process. A null from optJSONObject also makes the launch helpers show
         * their toasts.
         */
        var careplan: JSONObject? = JSONObject()
        /**
         * Stays null until the map request gets a non-null body.
         */
        var medicalConditionsSchema: JSONObject? = null
    }
}
