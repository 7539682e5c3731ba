/*
 * Shows a list of knowledge-center articles in a RecyclerView. Every view holder receives the same
 * helper, AWS configuration and click handler, and each row is filled by the holder's bind.
 * submitList swaps in a whole new list and redraws all rows, with no per-item diffing or
 * animations.
 */
package com.lanvalio.features.knowledgecenter.ui.articles

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selsano.core.model.caregiver.network.knowledgecenter.Article
import com.selsano.core.model.dto.auth.AwsConfiguration
import com.lanvalio.core.preferences.features.organization.OrganizationHelper
import com.lanvalio.features.knowledgecenter.databinding.ListItemKnowledgeCenterArticleBinding
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

class KnowledgeCenterArticleAdapter @AssistedInject constructor(
    private val organizationHelper: OrganizationHelper,
    @Assisted private val awsConfig: AwsConfiguration?,
    @Assisted private val clickHandler: (Article) -> Unit
) : RecyclerView.Adapter<KnowledgeCenterArticleViewHolder>() {

    /**
     * Starts empty, so getItemCount reports 0 until submitList is called.
     */
    private var data: List<Article> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KnowledgeCenterArticleViewHolder {
        val binding =
            ListItemKnowledgeCenterArticleBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return KnowledgeCenterArticleViewHolder(binding, organizationHelper, awsConfig, clickHandler)
    }

    override fun onBindViewHolder(holder: KnowledgeCenterArticleViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int = data.size

    fun submitList(list: List<Article>?) {
        // A null list clears all rows.
        data = list ?: emptyList()
        // Redraws every row because the adapter does not work out which items changed.
        notifyDataSetChanged()
    }
}
