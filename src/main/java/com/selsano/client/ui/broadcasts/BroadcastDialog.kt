package com.selsano.client.ui.broadcasts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.selsano.client.databinding.DialogBroadcastBinding
import com.selsano.client.mpluscare.R
import com.selsano.client.ui.widget.SlideToActView
import com.selsano.core.model.caregiver.consts.broadcasts.BroadcastAction
import com.selsano.core.model.caregiver.network.broadcast.Broadcast
import com.lanvalio.core.data.repository.LocalizedDateTimeFormatter
import com.lanvalio.features.shared.ui.base.BaseDialogFragment
import java.time.ZoneId

/**
 * A dialog to provide more information with [Broadcast] and respond to the broadcast if needed.
 *
 * This dialog has the responsibility to:
 *  - Show details to the client regarding the [Broadcast].
 *  - Allow users to complete the broadcast, sliding to acknowledge it when the broadcast
 *      requires the user to acknowledge.
 *  - Allow users to dismiss the broadcast.
 *
 */
class BroadcastDialog : BaseDialogFragment<DialogBroadcastBinding>(),
    SlideToActView.OnSlideCompleteListener {

    companion object {
        // Broadcast display format.
        private const val DATE_FORMAT: String = "EEEE MMMM d, yyyy"

        // Broadcast result key/identifiers.
        const val REQUEST_KEY = "ANNOUNCEMENT_DIALOG"
        /**
         * Listeners registered for REQUEST_KEY read the responded Broadcast as a Parcelable under
         * this key.
         */
        const val RESULT_KEY = "ANNOUNCEMENT_DIALOG_RESULT"
    }

    /**
     * Initializer for the dialog fragment, allows setting certain properties.
     */
    init {
        // Back and outside taps cannot close the dialog, so it closes only through setUserAction
        // with a response.
        isCancelable = false
    }

    /**
     * Helper method for creating [ViewBinding] for the dialogs.
     */
    override val _ViewBindingInflater: (LayoutInflater) -> DialogBroadcastBinding
        get() = { li -> DialogBroadcastBinding.inflate(li) }

    private val args: BroadcastDialogArgs by navArgs()
    /**
     * The view model is scoped to the activity, so it outlives this dialog's dismissal.
     */
    private val vM: BroadcastViewModel by activityViewModels()
    /**
     * The value is lazy, so the arguments are read only on first use.
     */
    private val broadcast: Broadcast by lazy { args.broadcast }

    //region Lifecycle
    override fun onDialogCreated(savedInstanceState: Bundle?) {
        val dateFormat = LocalizedDateTimeFormatter.ofPattern(DATE_FORMAT)
        // The start date is shown in the device zone, with full weekday and month names.
        val zdt = broadcast.startDate.atZoneSameInstant(ZoneId.systemDefault())

        binding.let {
            it.senderName.text = broadcast.sender
            it.broadcastDate.text = dateFormat.format(zdt)
            it.broadcastTitle.text = broadcast.title
            it.broadcastContent.text = broadcast.broadcastText

            // Only one completion control is shown: the done button, or slide-to-acknowledge when
            // acknowledgement is required.
            if (!broadcast.mustAcknowledge) {
                // If the broadcast does not require the client to acknowledge the broadcast, set
                // the "Done" button for the broadcast respectively.
                binding.slideToAcknowlege.visibility = View.GONE
                it.doneButton.let { btn ->
                    btn.text = broadcast.okBtnText ?: getString(R.string.done)
                    btn.setOnClickListener {
                        setUserAction(BroadcastAction.COMPLETED)
                    }
                }
            } else {
                // Client must slide to acknowledge the broadcast before proceeding.
                it.slideToAcknowlege.let { view ->
                    view.text = broadcast.acknowledgementText
                        ?: getString(com.selsano.client.R.string.action_slide_to_acknowledge)
                    // A finished slide reports COMPLETED through onSlideComplete.
                    view.setOnSlideCompleteListener(this)
                }
                binding.doneButton.visibility = View.GONE
            }
            it.dismissText.let { btn ->
                btn.text = broadcast.ignoreBtnText ?: getString(com.selsano.client.R.string.action_ignore_broadcast)
                btn.setOnClickListener {
                    setUserAction(BroadcastAction.DISMISSED)
                }
            }
        }
    }
    //endregion

    //region Actions
    /**
     * Invoked when slide complete
     */
    override fun onSlideComplete(view: SlideToActView) {
        setUserAction(BroadcastAction.COMPLETED)
    }

    /**
     * Sends the user's selected action for this broadcast, publishes the broadcast as a
     * fragment result and closes this dialog box.
     */
    private fun setUserAction(action: BroadcastAction) {
        // The response is sent first. The result is then published on the activity's fragment
        // manager, which is skipped if the activity is gone, and the dialog is dismissed last.
        vM.respondToBroadcast(broadcast.id, action)
        activity?.let {
            val bundle = Bundle().apply {
                putParcelable(BroadcastDialog.RESULT_KEY, broadcast)
            }
            it.supportFragmentManager.setFragmentResult(BroadcastDialog.REQUEST_KEY, bundle)
        }
        dismiss()
    }
    //endregion
}
