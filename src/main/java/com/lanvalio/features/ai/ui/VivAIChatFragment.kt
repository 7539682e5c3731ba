/*
 * Hosts a chat screen where the user types or dictates messages and sees the conversation kept by
 * vM. onViewCreated wires the message list and input, then collects vM's flows to update the list,
 * the loading state, restored failed messages and error dialogs. Voice input runs as a chain:
 * recordVoiceInput checks API level, recognizer, permission and busy state, then asks the
 * on-device recognizer which languages it supports, and handleSupportResult either starts
 * listening, offers a model download or reports the language as unsupported. The recognizer and
 * text-to-speech engine live for the whole fragment, while dialogs and the snackbar are released
 * with the view.
 */
package com.lanvalio.features.ai.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Animatable
import android.os.Build
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognitionSupport
import android.speech.RecognitionSupportCallback
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.speech.tts.TextToSpeech
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.selsano.core.designsystem.R
import com.selsano.core.ui.base.BaseFragment
import com.selsano.core.ui.components.popup.SnackbarFactory
import com.selsano.core.ui.dialogs.MaterialDialogWrapper
import com.lanvalio.core.preferences.features.settings.LocalePreferences
import com.lanvalio.features.ai.databinding.FragmentVivAiChatBinding
import core.common.ext.getProgressBarDrawable
import core.common.ext.repeatOnViewLifecycle
import core.common.logger.appLogger
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * The binding type passed to the generated Hilt base class must match the type returned by
 * _ViewBindingInflater.
 */
@AndroidEntryPoint(BaseFragment::class)
class VivAIChatFragment :
    Hilt_VivAIChatFragment<FragmentVivAiChatBinding>() {
    override val _ViewBindingInflater: (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> FragmentVivAiChatBinding
        get() = FragmentVivAiChatBinding::inflate

    private val vM: VivAIChatViewModel by viewModels()
    /**
     * Lazy so the adapter is built on first use in onViewCreated; one instance is reused for every
     * view the fragment creates.
     */
    private val chatAdapter: AIChatUiDtoAdapter by lazy { AIChatUiDtoAdapter() }
    /**
     * Created in onCreate and only shut down in onDestroy, so it outlives any single view; stop()
     * is called when the user sends a message and in onStop.
     */
    private var textToSpeech: TextToSpeech? = null
    /**
     * Null when recognition is unavailable or the API level is below S; recordVoiceInput checks
     * for null and shows an init error dialog instead.
     */
    private var speechRecognizer: SpeechRecognizer? = null

    /**
     * Registered at construction, as the Activity Result API requires registration before the
     * fragment is started; the result re-enters the voice input flow through
     * onRecordAudioPermissionResult.
     */
    private val recordAudioPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        onRecordAudioPermissionResult(isGranted)
    }

    //region Dialogs
    private var recordAudioRationaleDialog: MaterialDialogWrapper? = null
    /**
     * Each dialog field holds the last dialog of its kind so onDestroyView can destroy it; showing
     * a dialog again replaces the reference.
     */
    private var recordAudioRejectedDialog: MaterialDialogWrapper? = null
    private var newConversationDialog: MaterialDialogWrapper? = null
    private var conversationErrorDialog: MaterialDialogWrapper? = null
    private var voiceNotSupportedDialog: MaterialDialogWrapper? = null
    private var speechRecognizerInitErrorDialog: MaterialDialogWrapper? = null
    private var speechDownloadRequestDialog: MaterialDialogWrapper? = null
    private var speechSupportCheckErrorDialog: MaterialDialogWrapper? = null
    private var languageNotSupportedDialog: MaterialDialogWrapper? = null
    /**
     * Dismissed in onDestroyView together with the dialogs.
     */
    private var speechErrorSnackbar: Snackbar? = null
    //endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both engines are built here rather than in onViewCreated, so they survive view
        // recreation and are released in onDestroy.
        textToSpeech = initTextToSpeech()
        speechRecognizer = initSpeechRecognizer()
    }

    /**
     * The init callback arrives asynchronously; only the ERROR status is handled, by logging and
     * showing a failure snackbar.
     */
    private fun initTextToSpeech(): TextToSpeech = TextToSpeech(
        requireContext()
    ) { status ->
        if (status == TextToSpeech.ERROR) {
            appLogger.e(TAG, "Failed to initialize TTS service")
            showSpeechErrorSnackbar()
        }
    }

    /**
     * Returns an on-device recognizer only when recognition is available and the API level is at
     * least S, where createOnDeviceSpeechRecognizer exists; every other case yields null.
     */
    private fun initSpeechRecognizer(): SpeechRecognizer? {
        val isAvailable = SpeechRecognizer.isRecognitionAvailable(requireContext())
        return if (isAvailable) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // The listener is attached once here, so results and errors from every later
                // startListening call go through it.
                val recognitionListener = getSpeechRecognitionListener()
                return SpeechRecognizer.createOnDeviceSpeechRecognizer(requireContext()).apply {
                    setRecognitionListener(recognitionListener)
                }
            } else {
                null
            }
        } else {
            null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Lets onCreateOptionsMenu add the voice input and new conversation items.
        setHasOptionsMenu(true)

        binding.fragmentAiChatMessageList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = chatAdapter
        }

        // Sending is triggered only by the input's end icon; the text is read at click time.
        binding.fragmentAiChatInput.also { chatInput ->
            chatInput.setEndIconOnClickListener {
                sendMessage(chatInput.editText?.text?.toString())
            }
        }

        // Starts in the loading state, with the input disabled, until vM.aiLoading emits its first
        // value.
        setAILoadingState(true)

        repeatOnViewLifecycle(state = Lifecycle.State.STARTED) {
            launch {
                // Scrolling runs in the submitList commit callback, after the diff is applied, so
                // the last position exists when the list scrolls to it.
                vM.chatUI.collect { chatUI ->
                    chatAdapter.submitList(chatUI) {
                        binding.fragmentAiChatMessageList.scrollToPosition(
                            chatUI.size-1
                        )
                    }
                }
            }

            launch {
                // Emitted replies are currently ignored.
                vM.say.collect { }
            }

            // Drives both the typing indicator and the send icon; recordVoiceInput also reads this
            // flow's current value to refuse dictation while a reply is pending.
            launch {
                vM.aiLoading.collect { isLoading ->
                    setAILoadingState(isLoading)
                }
            }

            launch {
                // Puts the failed text back into the input so the user can resend it without
                // retyping, since sendMessage cleared it.
                vM.sendError.collect { failedMessage ->
                    binding.fragmentAiChatInput.editText?.also {
                        it.setText(failedMessage)
                    }
                    Toast.makeText(
                        context,
                        com.lanvalio.features.ai.R.string.ai_chat_send_error,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            launch {
                vM.conversationError.collect { showConversationErrorDialog() }
            }

            // Called without force from inside this block; only the confirmed new conversation
            // dialog passes force = true.
            vM.startNewConversation()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(com.lanvalio.features.ai.R.menu.menu_ai_chat, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Both items consume the event by returning true; any other item falls back to the
            // superclass.
            com.lanvalio.features.ai.R.id.menu_ai_chat_voice_input -> {
                recordVoiceInput()
                true
            }

            com.lanvalio.features.ai.R.id.menu_ai_chat_new_conversation -> {
                showNewConversationDialog()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Null, empty or whitespace-only text is ignored. Otherwise the input is cleared and any
     * ongoing speech output is stopped before vM receives the message.
     */
    private fun sendMessage(message: String?) {
        if (message.isNullOrBlank()) return
        binding.fragmentAiChatInput.editText?.text?.clear()
        textToSpeech?.stop()
        vM.sendMessageToCurrentConversation(message)
    }

    /**
     * Each guard returns early, in this order: API level, recognizer, permission, busy state.
     * After a granted permission request this method runs again from the top, so every check is
     * repeated.
     */
    private fun recordVoiceInput() {
        // checkRecognitionSupport and triggerModelDownload exist only from API 33 (TIRAMISU), so
        // older devices get a not supported dialog even if a recognizer was created on S or S_V2.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            showVoiceInputNotSupportedDialog()
            return
        }

        if (speechRecognizer == null) {
            showSpeechRecognizerInitErrorDialog()
            return
        }

        if (!hasVoiceInputPermission()) {
            requestVoiceInputPermission()
            return
        }

        if (vM.aiLoading.value) {
            Toast.makeText(
                requireContext(),
                com.lanvalio.features.ai.R.string.ai_chat_speech_busy,
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        // The spinner covers the asynchronous support check and is hidden in both callbacks.
        binding.fragmentAiChatProgressSpinner.visibility = View.VISIBLE

        // The main executor delivers the callbacks on the UI thread, so they can change views and
        // show dialogs directly.
        speechRecognizer?.checkRecognitionSupport(
            getRecognizerIntent(),
            requireContext().mainExecutor,
            object : RecognitionSupportCallback {
                override fun onSupportResult(recognitionSupport: RecognitionSupport) {
                    binding.fragmentAiChatProgressSpinner.visibility = View.GONE
                    handleSupportResult(recognitionSupport)
                }

                override fun onError(error: Int) {
                    binding.fragmentAiChatProgressSpinner.visibility = View.GONE
                    showSpeechSupportCheckErrorDialog()
                }
            }
        )
    }

    /**
     * Installed languages are checked before supported ones, so a language that is both starts
     * listening at once instead of offering a download. Example: app locale "es" maps to "es-US";
     * if "es-US" is installed, listening starts; if it is only supported, the download dialog
     * appears; otherwise the dialog names the locale's display language.
     */
    private fun handleSupportResult(recognitionSupport: RecognitionSupport) {
        val appLocale = LocalePreferences.getDefaultAppLocale()
        val speechRecognitionLanguageTag = appLocale.getSpeechRecognitionLanguageTag()
        val onDeviceLanguages = recognitionSupport.supportedOnDeviceLanguages
        val offlineLanguages = recognitionSupport.installedOnDeviceLanguages
        // The intent carries the same mapped language tag that was just tested.
        val intent = getRecognizerIntent()
        when (speechRecognitionLanguageTag) {
            in offlineLanguages -> {
                // The language is available offline, start listening.
                speechRecognizer?.startListening(intent)
            }
            in onDeviceLanguages -> {
                // The language is available but needs to be downloaded.
                showSpeechDownloadRequestDialog()
            }
            else -> {
                // The locale language is not supported for on-device recognition.
                val displayLanguage = appLocale.displayLanguage
                showLanguageNotSupportedDialog(displayLanguage)
            }
        }
    }

    /**
     * Builds a fresh intent on each call; the language comes from the current app locale each
     * time, so both the support check and the model download use the latest setting.
     */
    private fun getRecognizerIntent(): Intent {
        val speechRecognitionLanguageTag = LocalePreferences.getDefaultAppLocale()
            .getSpeechRecognitionLanguageTag()
        return Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(RecognizerIntent.EXTRA_LANGUAGE, speechRecognitionLanguageTag)
        }
    }

    /**
     * Only the bare tags "en" and "es" are widened to a US region; any other tag, such as "en-GB"
     * or "fr-FR", passes through unchanged.
     */
    private fun Locale.getSpeechRecognitionLanguageTag(): String =
        when (val value = toLanguageTag()) {
            LANGUAGE_TAG_EN_ONLY -> LANGUAGE_TAG_EN_US
            LANGUAGE_TAG_ES_ONLY -> LANGUAGE_TAG_ES_US
            else -> value
        }

    private fun hasVoiceInputPermission(): Boolean =
        ContextCompat.checkSelfPermission(
            requireContext(),
            RECORD_AUDIO_PERMISSION
        ) == PackageManager.PERMISSION_GRANTED

    /**
     * When the system says a rationale should be shown, the dialog explains first and its OK
     * button launches the request; otherwise the request goes out directly.
     */
    private fun requestVoiceInputPermission() {
        val shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale(
            RECORD_AUDIO_PERMISSION
        )
        if (shouldShowRequestPermissionRationale) {
            showRecordAudioPermissionRationaleDialog()
        } else {
            recordAudioPermissionLauncher.launch(RECORD_AUDIO_PERMISSION)
        }
    }

    /**
     * A grant restarts recordVoiceInput so the user does not have to tap the menu item again.
     */
    private fun onRecordAudioPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            recordVoiceInput()
        } else {
            showRecordAudioPermissionRejectedDialog()
        }
    }

    /**
     * The progress drawable from getProgressBarDrawable may be null, in which case a static
     * hourglass icon is used instead.
     */
    fun setAILoadingState(isLoading: Boolean) {
        binding.fragmentAiChatTypingIndicator.visibility =
            if (isLoading) View.VISIBLE
            else View.GONE

        binding.fragmentAiChatInput.also { chatInput ->
            val progressBarOrSendButton = if (isLoading) {
                val progressBarDrawable = chatInput.context.getProgressBarDrawable()
                progressBarDrawable ?: ContextCompat.getDrawable(
                    chatInput.context,
                    R.drawable.fa_hourglass_solid
                )
            } else {
                ContextCompat.getDrawable(chatInput.context, R.drawable.fa_paper_plane_solid)
            }

            // Disabling the input stops editing while loading; the end icon still changes to show
            // progress.
            chatInput.isEnabled = !isLoading
            // An animatable drawable does not run on its own, so it is started before being set;
            // the static fallback is not Animatable and is skipped.
            if (isLoading) (progressBarOrSendButton as? Animatable)?.start()
            chatInput.endIconDrawable = progressBarOrSendButton
        }
    }

    private fun showRecordAudioPermissionRationaleDialog() {
        recordAudioRationaleDialog = MaterialDialogWrapper()
            .initDialog(
                context = requireContext()
            ) {
                setTitle(com.lanvalio.features.ai.R.string.ai_chat_record_audio_rationale_title)
                setMessage(com.lanvalio.features.ai.R.string.ai_chat_record_audio_rationale_message)
                // Accepting the rationale launches the system permission request; cancelling goes
                // straight to the rejected dialog without asking.
                setPositiveButton(android.R.string.ok) { _, _ ->
                    recordAudioPermissionLauncher.launch(RECORD_AUDIO_PERMISSION)
                }
                setNegativeButton(android.R.string.cancel) { _, _ ->
                    showRecordAudioPermissionRejectedDialog()
                }
            }
            .apply {
                showDialog()
            }
    }

    private fun showRecordAudioPermissionRejectedDialog() {
        recordAudioRejectedDialog = MaterialDialogWrapper()
            .initDialog(requireContext()) {
                setTitle(com.lanvalio.features.ai.R.string.ai_chat_record_audio_rejected_title)
                setMessage(com.lanvalio.features.ai.R.string.ai_chat_record_audio_rejected_message)
                setPositiveButton(android.R.string.ok, null)
            }
            .apply { showDialog() }
    }

    private fun showNewConversationDialog() {
        newConversationDialog = MaterialDialogWrapper()
            .initDialog(requireContext()) {
                setTitle(com.lanvalio.features.ai.R.string.ai_chat_new_conversation_title)
                setMessage(com.lanvalio.features.ai.R.string.ai_chat_new_conversation_message)
                // force = true is passed only after the user confirms; cancelling leaves the
                // current conversation as it is.
                setPositiveButton(android.R.string.ok) { _, _ ->
                    vM.startNewConversation(force = true)
                }
                setNegativeButton(android.R.string.cancel, null)
            }
            .apply {
                showDialog()
            }
    }

    fun showConversationErrorDialog() {
        conversationErrorDialog = MaterialDialogWrapper()
            .initDialog(requireContext()) {
                setTitle(com.lanvalio.features.ai.R.string.ai_chat_conversation_error_title)
                setMessage(com.lanvalio.features.ai.R.string.ai_chat_conversation_error_message)
                setPositiveButton(android.R.string.ok, null)
            }
            .apply {
                showDialog()
            }
    }

    private fun showVoiceInputNotSupportedDialog() {
        voiceNotSupportedDialog = MaterialDialogWrapper()
            .initDialog(requireContext()) {
                setTitle(com.lanvalio.features.ai.R.string.ai_chat_voice_input_not_supported_title)
                setMessage(com.lanvalio.features.ai.R.string.ai_chat_voice_input_not_supported_message)
                setPositiveButton(android.R.string.ok, null)
            }
            .apply {
                showDialog()
            }
    }

    private fun showSpeechRecognizerInitErrorDialog() {
        speechRecognizerInitErrorDialog = MaterialDialogWrapper()
            .initDialog(requireContext()) {
                setTitle(com.lanvalio.features.ai.R.string.ai_chat_speech_recognizer_init_error_title)
                setMessage(com.lanvalio.features.ai.R.string.ai_chat_speech_recognizer_init_error_message)
                setPositiveButton(android.R.string.ok, null)
            }
            .apply {
                showDialog()
            }
    }

    private fun showSpeechDownloadRequestDialog() {
        speechDownloadRequestDialog = MaterialDialogWrapper()
            .initDialog(requireContext()) {
                setTitle(com.lanvalio.features.ai.R.string.ai_chat_speech_download_request_title)
                setMessage(com.lanvalio.features.ai.R.string.ai_chat_speech_download_request_message)
                // Starts the download of the on-device model for the current language; listening
                // is not started here, so the user must choose voice input again afterwards.
                setPositiveButton(android.R.string.ok) { _, _ ->
                    speechRecognizer?.triggerModelDownload(getRecognizerIntent())
                }
                setNegativeButton(android.R.string.cancel, null)
            }
            .apply {
                showDialog()
            }
    }

    private fun showSpeechSupportCheckErrorDialog() {
        speechSupportCheckErrorDialog = MaterialDialogWrapper()
            .initDialog(requireContext()) {
                setTitle(com.lanvalio.features.ai.R.string.ai_chat_speech_support_check_error_title)
                setMessage(com.lanvalio.features.ai.R.string.ai_chat_speech_support_check_error_message)
                setPositiveButton(android.R.string.ok, null)
            }
            .apply {
                showDialog()
            }
    }

    private fun showLanguageNotSupportedDialog(language: String) {
        // The message is formatted before the dialog is built, because setMessage here takes the
        // finished string.
        val message = getString(
            com.lanvalio.features.ai.R.string.ai_chat_speech_support_language_error_message,
            language
        )
        languageNotSupportedDialog = MaterialDialogWrapper()
            .initDialog(requireContext()) {
                setTitle(com.lanvalio.features.ai.R.string.ai_chat_speech_support_language_error_title)
                setMessage(message)
                setPositiveButton(android.R.string.ok, null)
            }
            .apply {
                showDialog()
            }
    }

    /**
     * Built on the binding's root view, so it needs a live view binding when it is shown.
     */
    private fun showSpeechErrorSnackbar() {
        speechErrorSnackbar = SnackbarFactory.makeFailureSnackbarBuilder(
            view = binding.root,
            messageResId = com.lanvalio.features.ai.R.string.ai_chat_tts_error
        ).also { snackbar ->
            snackbar.show()
        }
    }

    private fun getSpeechRecognitionListener(): RecognitionListener =
        object : RecognitionListener {
            override fun onReadyForSpeech(params: Bundle?) {
                // No action needed here.
            }

            override fun onBeginningOfSpeech() {
                // No action needed here.
            }

            override fun onRmsChanged(rmsdB: Float) {
                // No action needed here.
            }

            override fun onBufferReceived(buffer: ByteArray?) {
                // No action needed here.
            }

            override fun onEndOfSpeech() {
                // No action needed here.
            }

            // Every recognizer error is passed to handleSpeechRecognizerError.
            override fun onError(error: Int) {
                handleSpeechRecognizerError(error)
            }

            // Only the first candidate is used. It goes into the input field rather than being
            // sent, so the user can edit it before tapping send.
            override fun onResults(results: Bundle?) {
                val spokenText = results
                    ?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                    ?.firstOrNull()
                binding.fragmentAiChatInput.editText?.setText(spokenText)
            }

            override fun onPartialResults(partialResults: Bundle?) {
                // No action needed here.
            }

            override fun onEvent(eventType: Int, params: Bundle?) {
                // No action needed here.
            }
        }

    /**
     * Only ERROR_NO_MATCH is shown to the user, as a long toast; every other code is only logged
     * with its number.
     */
    private fun handleSpeechRecognizerError(error: Int) {
        when (error) {
            SpeechRecognizer.ERROR_NO_MATCH -> {
                Toast.makeText(
                    requireContext(),
                    com.lanvalio.features.ai.R.string.ai_chat_speech_no_match,
                    Toast.LENGTH_LONG
                ).show()
            }

            else -> {
                appLogger.e(TAG, "Speech recognizer returned an error: $error")
            }
        }
    }

    /**
     * Stops any active listening and speech when the fragment leaves the screen; both engines stay
     * allocated and can be used again after a restart.
     */
    override fun onStop() {
        super.onStop()
        speechRecognizer?.stopListening()
        textToSpeech?.stop()
    }

    /**
     * Releases view-bound UI so no dialog or snackbar keeps a reference to a destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        recordAudioRationaleDialog?.destroy()
        recordAudioRejectedDialog?.destroy()
        newConversationDialog?.destroy()
        conversationErrorDialog?.destroy()
        voiceNotSupportedDialog?.destroy()
        speechRecognizerInitErrorDialog?.destroy()
        speechDownloadRequestDialog?.destroy()
        speechSupportCheckErrorDialog?.destroy()
        languageNotSupportedDialog?.destroy()
        speechErrorSnackbar?.dismiss()
    }

    /**
     * Pairs with onCreate: the engines are released here, and vM's conversation data is cleared
     * when the fragment is finally destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        vM.clearCurrentConversationData()
        textToSpeech?.shutdown()
        speechRecognizer?.destroy()
    }

    companion object {
        private val TAG = "VivAIChatFragment"
        private const val RECORD_AUDIO_PERMISSION = Manifest.permission.RECORD_AUDIO
        /**
         * Compared against the exact output of Locale.toLanguageTag, so only a locale with no
         * region or script matches.
         */
        private const val LANGUAGE_TAG_EN_ONLY = "en"
        private const val LANGUAGE_TAG_EN_US = "en-US"
        private const val LANGUAGE_TAG_ES_ONLY = "es"
        private const val LANGUAGE_TAG_ES_US = "es-US"
    }
}
