/*
 * A dialog asks the user to rate their day for the booking named by the bookingId navigation
 * argument, using a star bar and a free-text comment. The send button posts the rating and comment
 * to BookingApi.rateDayAsync through NetworkService. Both buttons publish an empty fragment result
 * under REQUEST_KEY, so a listener learns only that a button closed the dialog, not what was sent
 * or whether it succeeded. Moving the bar updates a label that describes the chosen mood.
 */
package com.selsano.client.ui.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.selsano.client.databinding.DialogRateYourDayBinding
import com.selsano.client.model.network.api.BookingApi
import com.selsano.client.model.network.requests.RateDayBody
import com.selsano.client.mpluscare.R
import com.lanvalio.core.analytics.log.Log
import com.lanvalio.core.network.NetworkService
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(DialogFragment::class)
class RateDayDialog : Hilt_RateDayDialog() {

    @Inject
    lateinit var networkService: NetworkService

    private val args by navArgs<RateDayDialogArgs>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = DialogRateYourDayBinding.inflate(layoutInflater)
        val dialog = MaterialAlertDialogBuilder(requireContext()).run {
            setView(binding.root)
            setPositiveButton(R.string.send_button_label) { p0: DialogInterface?, p1: Int ->
                val rating = "${binding.moodRatingBar.rating}"
                val comments = "${binding.commentsBox.text}"
                onClickSubmit(args.bookingId, rating, comments)
                // The result is published right after the request starts and before any reply, so
                // it does not signal a successful send.
                setFragmentResult(REQUEST_KEY, bundleOf())
            }
            setNegativeButton(com.selsano.client.R.string.ask_me_later) { _, _ ->
                setFragmentResult(REQUEST_KEY, bundleOf())
            }
            create()
        }

        binding.moodRatingBar.setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
            with(binding) {
                // Truncation groups fractional ratings with the star below, so 3.5 becomes 3 and
                // shows rating_ok. Zero or any value above 5 falls to the else branch and also
                // shows rating_ok.
                val ratingMessageRes = when (rating.toInt()) {
                    1 -> com.selsano.client.R.string.rating_bad
                    2 -> com.selsano.client.R.string.rating_not_too_good
                    3 -> com.selsano.client.R.string.rating_ok
                    4 -> com.selsano.client.R.string.rating_good
                    5 -> com.selsano.client.R.string.rating_great
                    else -> com.selsano.client.R.string.rating_ok
                }
                moodDescription.text = requireContext().getString(ratingMessageRes)
            }
        }
        return dialog
    }

    private fun onClickSubmit(bookingId: String, value: String, comment: String) {
        val body = RateDayBody(
            value = value,
            comment = comment,
        )
        val api = networkService.create(BookingApi::class.java)
        // Errors are only logged and a successful result is ignored, so the user gets no feedback
        // either way.
        networkService.makeNetworkRequest(api.rateDayAsync(bookingId, body)) { result, error ->
            if (error != null) {
                Log.e(TAG, "Error sending rating: $error")
                return@makeNetworkRequest
            }
        }
    }

    companion object {

        const val REQUEST_KEY = "rateDay"
        private const val TAG = "RateDayDialog"
        private const val BOOKING_ID_KEY = "bookingId"

        /**
         * The key matches the one RateDayDialogArgs.fromBundle reads, so navArgs can rebuild the
         * args from arguments set here.
         */
        fun newInstance(bookingId: String) = RateDayDialog().apply {
            arguments = bundleOf(BOOKING_ID_KEY to bookingId)
        }

    }
}
