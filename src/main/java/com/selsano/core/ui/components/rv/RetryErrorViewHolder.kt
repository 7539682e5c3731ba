/*
 * Network-failure row with a retry button. setupView tints it, and bindView sets the title and
 * description and keeps the error. The retry listener then passes that kept error back to the
 * caller.
 */
package com.selsano.core.ui.components.rv

import android.view.View
import com.selsano.core.model.dto.rv.UiAdapterErrorState
import com.selsano.core.ui.databinding.ViewErrorStateBinding
import com.selsano.core.ui.ext.getColor
import com.selsano.core.ui.ext.getString

class RetryErrorViewHolder(itemView: View) : ErrorViewHolder(itemView) {
    private val binding = ViewErrorStateBinding.bind(itemView)

    /**
     * Stored by bindView and read when the button is clicked, so a listener set once follows
     * rebinds. Before the first bindView a click does nothing.
     */
    private var error: UiAdapterErrorState.NetworkFailure? = null

    /**
     * tintColour is a colour resource id. It is resolved with getColor for text and the icon, and
     * passed unresolved to the button's stroke and icon-tint resource setters.
     */
    override fun setupView(configuration: AdapterConfiguration) {
        configuration.tintColour
            .also {
                binding.title.setTextColor(binding.getColor(it))
                binding.extraInformation.setTextColor(binding.getColor(it))
                binding.errorDescription.setTextColor(binding.getColor(it))
                binding.retryBtn.setStrokeColorResource(it)
                binding.retryBtn.setTextColor(binding.getColor(it))
                binding.retryBtn.setIconTintResource(it)
                binding.icon.setColorFilter(binding.getColor(it))
            }
    }

    fun bindView(
        errorState: UiAdapterErrorState.NetworkFailure
    ) {
        this.error = errorState
        binding.title.text = binding.getString(errorState.title)
        binding.errorDescription.text = binding.getString(errorState.description)
    }

    fun retryClickListener(retryClickListener: (UiAdapterErrorState.NetworkFailure) -> Unit) {
        binding.retryBtn.setOnClickListener {
            error?.let(retryClickListener)
        }
    }
}
