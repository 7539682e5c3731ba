/*
 * Shows the sign-in account types as a RecyclerView list of cards, each tinted with its item's own
 * colors, and passes a tapped item to the caller's click listener. Item comparison is delegated to
 * Differ through ListAdapter. onCreateViewHolder inflates a fresh binding for each holder, and
 * onBindViewHolder hands the item at a position to bindData. bindData records that item, so a
 * later tap on the holder reports whatever it currently shows.
 */
package com.selsano.client.ui.auth.selector

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.selsano.client.databinding.ListItemAuthAccountTypeBinding
import com.selsano.client.model.dto.auth.LoginAccountTypeDto

class LoginAccountTypeSelectorAdapter(
    private val clickListener: (LoginAccountTypeDto) -> Unit
) : ListAdapter<LoginAccountTypeDto, LoginAccountTypeSelectorAdapter.LoginAccountTypeViewHolder>(Differ()) {

    /**
     * Declared inner so the holder can reach the adapter's clickListener.
     */
    inner class LoginAccountTypeViewHolder(
        private val binding: ListItemAuthAccountTypeBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The item bound most recently; it stays null until the first bind, so a tap before that
         * does nothing.
         */
        var dto: LoginAccountTypeDto? = null

        init {
            // The listener is set once per holder and reads dto only when tapped, so a recycled
            // holder reports its current item, not the one it was created for.
            binding.root.setOnClickListener {
                dto?.also(clickListener)
            }
        }

        fun bindData(data: LoginAccountTypeDto) {
            this.dto = data
            // Both color ids are resolved through the view's context: the accent tints the icon,
            // card stroke and chevron, and the text color applies to the title and description.
            val accent = binding.root.context.getColorStateList(data.outlineColorId)
            val text = binding.root.context.getColorStateList(data.onSurfaceColorId)

            binding.roleIcon.run {
                load(data.iconResId)
                imageTintList = accent
            }

            binding.roleTitle.run {
                setTextColor(text)
                setText(data.userTitle)
            }

            binding.roleDescription.run {
                isActivated = true
                setText(data.userDescription)
                setTextColor(text)
            }

            binding.root.run {
                setStrokeColor(accent)
            }

            binding.rightChevron.imageTintList = accent
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoginAccountTypeViewHolder {
        return LoginAccountTypeViewHolder(
            ListItemAuthAccountTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: LoginAccountTypeViewHolder, position: Int) {
        // The item comes from the list most recently submitted to the ListAdapter.
        val item = getItem(position)
        holder.bindData(item)
    }

}
