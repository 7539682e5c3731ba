package com.selsano.client.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.selsano.client.R
import com.selsano.client.databinding.OfflineModeTagBinding

/**
 * A view that can be used to indicate that offline mode is turned on.
 * It contains a background, message and arrow.
 * Clicking it expands or collapses the message.
 * */
class OfflineModeTag @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0 ): ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this view as the parent puts the tag's layout inside this ConstraintLayout.
     */
    private val binding: OfflineModeTagBinding = OfflineModeTagBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.root.setBackgroundResource(R.drawable.offline_mode_tag_background)
        binding.root.setOnClickListener {
            // The message's visibility is the only expand state: visible means expanded with the
            // chevron turned 90 degrees, and collapsing turns it back to 0.
            if (binding.offlineModeTagMessage.visibility == View.VISIBLE) {
                binding.offlineModeTagMessage.visibility = View.GONE
                binding.offlineModeTagChevron.rotation = 0f
            } else {
                binding.offlineModeTagMessage.visibility = View.VISIBLE
                binding.offlineModeTagChevron.rotation = 90f
            }
        }
    }

}
