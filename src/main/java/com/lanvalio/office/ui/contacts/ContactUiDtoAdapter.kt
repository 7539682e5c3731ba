/*
 * Adapts a mixed list of headers, contacts and empty rows for a RecyclerView. getItemViewType maps
 * each item's subtype to a private constant, onCreateViewHolder inflates the matching layout and
 * holder for that constant, and onBindViewHolder casts the holder back according to the item's
 * type. The AWS config and the three callbacks go to every contact holder. List updates are
 * computed by ContactUiDtoDiffer.
 */
package com.lanvalio.office.ui.contacts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selsano.core.model.dto.auth.AwsConfiguration
import com.lanvalio.feature.office.databinding.ListItemContactEmptyBinding
import com.lanvalio.feature.office.databinding.ListItemContactHeaderBinding
import com.lanvalio.feature.office.databinding.ListItemSearchDialogResultBinding
import com.lanvalio.office.model.dto.ContactUiDto
import com.lanvalio.office.model.dto.ContactUiDto.ContactData
import com.lanvalio.office.model.dto.ContactUiDto.ContactHeader
import com.lanvalio.office.model.dto.ContactUiDto.Empty

class ContactUiDtoAdapter(
    private val awsConfig: AwsConfiguration?,
    private val onChatPressed: (chatRoomId: String?, showAppSetupWarning: Boolean) -> Unit,
    private val onTextPressed: (unicomThreadId: String, title: String) -> Unit,
    private val onCallPressed: (phoneNumber: String) -> Unit
): ListAdapter<ContactUiDto, RecyclerView.ViewHolder>(ContactUiDtoDiffer()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_HEADER -> ContactHeaderViewHolder(
                binding = ListItemContactHeaderBinding.inflate(inflater, parent, false)
            )
            VIEW_TYPE_CONTACT -> ContactDataViewHolder(
                binding = ListItemSearchDialogResultBinding.inflate(inflater, parent, false),
                awsConfig = awsConfig,
                onChatPressed = onChatPressed,
                onTextPressed = onTextPressed,
                onCallPressed = onCallPressed
            )
            VIEW_TYPE_EMPTY -> ContactEmptyViewHolder(
                ListItemContactEmptyBinding.inflate(inflater, parent, false)
            )
            else -> {
                // Reached only for a view type other than the three constants, which
                // getItemViewType never returns.
                throw IllegalArgumentException("Provided contact list viewType does not exist.")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The as? casts skip binding when the holder's type does not match the item, instead of
        // throwing.
        when (val item = getItem(position)) {
            is ContactHeader -> (holder as? ContactHeaderViewHolder)?.bind(item)
            is ContactData -> (holder as? ContactDataViewHolder)?.bind(item)
            is Empty -> (holder as? ContactEmptyViewHolder)?.bind(item)
        }
    }

    /**
     * This when has no else branch and still compiles as an expression, so these three subtypes
     * cover every ContactUiDto.
     */
    override fun getItemViewType(position: Int): Int = when (currentList[position]) {
        is Empty -> VIEW_TYPE_EMPTY
        is ContactHeader -> VIEW_TYPE_HEADER
        is ContactData -> VIEW_TYPE_CONTACT
    }

    companion object {
        /**
         * The values only need to be distinct; RecyclerView uses them as keys to pick and recycle
         * holders.
         */
        private const val VIEW_TYPE_EMPTY = -1
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_CONTACT = 1
    }
}
