package com.lanvalio.features.chat.ui

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.BaseAdapter
import android.widget.FrameLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.selsano.core.designsystem.R
import com.selsano.core.model.shared.network.chat.ChatMessage
import com.lanvalio.features.chat.databinding.ChatItemRcvBinding
import com.lanvalio.features.chat.databinding.ChatItemSentBinding
import com.lanvalio.features.chat.databinding.ChatViewBinding

/**
 * A chat screen in one view: the messages, oldest at the top, above an input bar with a send
 * button. What the user does is reported through [ChatListener].
 */
class ChatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * Told when the user types, sends or scrolls to the top for older messages.
     */
    interface ChatListener {
        fun userIsTyping()
        fun userHasStoppedTyping()

        /**
         * Returning true shows the message at once as a pending sent message.
         */
        fun sendMessage(message: String, timestamp: Long): Boolean
        fun onMessageReceived(message: String, timestamp: Long)
        fun userScrolledForMoreMessages()
    }

    private val binding = ChatViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Kept in timestamp order; a message added on top goes first whatever its time.
     */
    private val messages = ArrayList<ChatMessage>()
    private val adapter = ChatMessageAdapter()
    private var chatListener: ChatListener? = null

    /**
     * The row that newMessageOnTop keeps in place, and its distance from the top of the list.
     */
    private var topAnchor = 0
    private var topAnchorOffset = 0

    val sendButton: FloatingActionButton
        get() = binding.sendButton

    /**
     * The send button's colour while sending is possible, from the sendBtnBackgroundTint attribute.
     */
    val sendButtonBackgroundTint: Int

    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.ChatView)
        sendButtonBackgroundTint =
            attributes.getColor(R.styleable.ChatView_sendBtnBackgroundTint, Color.DKGRAY)
        attributes.recycle()

        binding.chatList.adapter = adapter
        binding.sendButton.setOnClickListener { onSendTapped() }
        binding.inputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    chatListener?.userHasStoppedTyping()
                } else {
                    chatListener?.userIsTyping()
                }
            }
        })
        binding.chatList.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
                // Only a scroll the user ends at the very top asks for older messages.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE &&
                    messages.isNotEmpty() && !view.canScrollVertically(-1)
                ) {
                    chatListener?.userScrolledForMoreMessages()
                }
            }

            override fun onScroll(view: AbsListView, first: Int, visible: Int, total: Int) = Unit
        })
    }

    fun setChatListener(listener: ChatListener) {
        chatListener = listener
    }

    /**
     * Adds a message in time order and scrolls to the newest one.
     */
    fun newMessage(message: ChatMessage) {
        messages.add(message)
        messages.sort()
        adapter.notifyDataSetChanged()
        binding.chatList.setSelection(messages.lastIndex)
        if (message.type == ChatMessage.Type.RECEIVED) {
            chatListener?.onMessageReceived(message.message.orEmpty(), message.timestamp)
        }
    }

    /**
     * Puts an older message above the ones shown, keeping the scroll position.
     */
    fun newMessageOnTop(message: ChatMessage) {
        val list = binding.chatList
        // Until the list lays out again it still shows the rows from before the messages already
        // put on top in this pass, so the row kept in place is taken only once per layout.
        if (!list.isLayoutRequested) {
            topAnchor = list.firstVisiblePosition
            topAnchorOffset = list.getChildAt(0)?.let { it.top - list.paddingTop } ?: 0
        }
        messages.add(0, message)
        adapter.notifyDataSetChanged()
        list.setSelectionFromTop(++topAnchor, topAnchorOffset)
    }

    /**
     * Marks the oldest pending sent message with this text as delivered.
     */
    fun pendingMessageAck(message: String) {
        messages.firstOrNull {
            it.isSending && it.type == ChatMessage.Type.SENT && it.message == message
        }?.let {
            it.isSending = false
            adapter.notifyDataSetChanged()
        }
    }

    fun removeMessage(message: ChatMessage) {
        if (messages.remove(message)) {
            adapter.notifyDataSetChanged()
        }
    }

    fun removeAllMessages() {
        messages.clear()
        adapter.notifyDataSetChanged()
    }

    fun getCount(): Int = messages.size

    private fun onSendTapped() {
        val text = binding.inputEditText.text?.toString()?.trim().orEmpty()
        // A blank message is not sent and the field is left as it is.
        if (text.isEmpty()) return
        val timestamp = System.currentTimeMillis()
        if (chatListener?.sendMessage(text, timestamp) == true) {
            newMessage(ChatMessage(text, timestamp, ChatMessage.Type.SENT, "").apply { isSending = true })
            binding.inputEditText.text?.clear()
        }
    }

    private inner class ChatMessageAdapter : BaseAdapter() {
        override fun getCount(): Int = messages.size

        override fun getItem(position: Int): Any = messages[position]

        override fun getItemId(position: Int): Long = position.toLong()

        override fun getViewTypeCount(): Int = 2

        override fun getItemViewType(position: Int): Int =
            if (messages[position].type == ChatMessage.Type.SENT) SENT else RECEIVED

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val message = messages[position]
            // Links in a message are shown by their text.
            val text = message.message?.let { ChatUtils.parseChat(it).message }
            val inflater = LayoutInflater.from(parent.context)
            return if (getItemViewType(position) == SENT) {
                val item = convertView?.let { ChatItemSentBinding.bind(it) }
                    ?: ChatItemSentBinding.inflate(inflater, parent, false)
                item.messageTextView.text = text
                item.timestampTextView.text = message.getFormattedTime()
                // A message the server has not confirmed yet is shown faded.
                item.root.alpha = if (message.isSending) PENDING_ALPHA else 1f
                item.root
            } else {
                val item = convertView?.let { ChatItemRcvBinding.bind(it) }
                    ?: ChatItemRcvBinding.inflate(inflater, parent, false)
                item.messageTextView.text = text
                item.timestampTextView.text = message.getFormattedTime()
                item.userName.text = message.username
                item.newMessage.root.visibility = View.GONE
                item.root
            }
        }
    }

    private companion object {
        const val SENT = 0
        const val RECEIVED = 1
        const val PENDING_ALPHA = 0.5f
    }
}
