package com.selsano.client.ui.expenses.adapters.rv

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.selsano.client.R
import com.selsano.client.databinding.ExpenseItemImageBinding
import com.selsano.client.model.dto.expenses.ExpenseImage
import com.selsano.client.ui.base.BaseRvAdapter
import com.selsano.client.util.ext.inflateRvView

/**
 * An [androidx.recyclerview.widget.RecyclerView.Adapter] for handling a list of Expense Images
 *
 * @param deleteClickListener An event handler for delete btn on each Expense image item
 */
class ExpenseImagesAdapter(
    private val deleteClickListener: (expenseImage: ExpenseImage) -> Unit,
) : BaseRvAdapter<ExpenseImage, ExpenseImagesAdapter.ExpenseImageViewHolder>() {

    // Default is editable (not in read-only mode)
    private var isReadOnly: Boolean = false

    //region
    //===================================== Lifecycle Methods & Overriding Functions =============================================
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExpenseImageViewHolder {
        return ExpenseImageViewHolder(parent.inflateRvView(R.layout.expense_item_image))
    }

    override fun onBindViewHolder(holder: ExpenseImageViewHolder, position: Int) {
        holder.bindView(items[position])
    }
    //===================================== Lifecycle Methods & Overriding Functions =============================================
    //endregion

    //region
    //===================================== Inner Functions =============================================
    fun setReadOnly() {
        // This only sets the flag. Rows already bound keep their delete button until rebound, and
        // nothing here turns editing back on.
        isReadOnly = true
    }
    //===================================== Inner Functions =============================================
    //endregion

    //region
    //===================================== Inner Class (ExpenseImageViewHolder) =============================================
    /**
     * A [androidx.recyclerview.widget.RecyclerView.ViewHolder] for holding the view of each Expense Image Item
     * @param itemView The view which is bound to [ExpenseImageViewHolder]
     */
    inner class ExpenseImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The binding is created once per holder and reused on every bind.
         */
        private val binding: ExpenseItemImageBinding = ExpenseItemImageBinding.bind(itemView)

        /**
         * Bind the [ExpenseImage] element with the item's view
         *
         * @param expenseImage An [ExpenseImage] object passed from [ExpenseImagesAdapter]
         */
        fun bindView(expenseImage: ExpenseImage) {
            // Remote images load from their path and local ones from their uri. Coil accepts both
            // as image sources.
            when (expenseImage) {
                is ExpenseImage.RemoteImage -> {
                    binding.imageView.load(expenseImage.imagePath)
                }

                is ExpenseImage.LocalImage -> {
                    binding.imageView.load(expenseImage.uri)
                }
            }

            binding.deleteBtn.apply {
                // The listener is replaced on each bind, so a recycled holder deletes the item it
                // now shows.
                setOnClickListener {
                    deleteClickListener(expenseImage)
                }

                // GONE rather than INVISIBLE, so a read-only row gives up the button's space.
                visibility = if (!isReadOnly) View.VISIBLE else View.GONE
            }
        }
    }
    //===================================== Inner Class (ExpenseImageViewHolder) =============================================
    //endregion
}
