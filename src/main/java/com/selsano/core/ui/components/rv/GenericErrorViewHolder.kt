/*
 * Error row with a fixed unknown-error title and message, which inflates the no-data layout from
 * the parent itself. setupView ignores the configuration, so no tint is applied, and bindView is
 * open so subclasses can replace the texts.
 */
package com.selsano.core.ui.components.rv

import android.view.ViewGroup
import com.selsano.client.util.ext.inflateRvView
import com.selsano.core.ui.R
import com.selsano.core.ui.databinding.ViewNoDataStateBinding
import com.selsano.core.ui.ext.getString

open class GenericErrorViewHolder(
    parent: ViewGroup
) : ErrorViewHolder(parent.inflateRvView(R.layout.view_no_data_state)) {

    val binding = ViewNoDataStateBinding.bind(itemView)

    override fun setupView(configuration: AdapterConfiguration) {
        // no-op
    }

    open fun bindView() {
        binding.message.text = binding.getString(R.string.error_unknown_description)
        binding.title.text = binding.getString(R.string.error_unknown_title)
    }
}
