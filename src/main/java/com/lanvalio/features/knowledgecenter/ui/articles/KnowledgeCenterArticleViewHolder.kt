/*
 * Fills one article row with its title, summary, a relative "added" date that includes the
 * organization brand name, an image loaded from AWS storage, and a click listener. The date step
 * runs only when the article has a date, and the image step runs only when there is a non-blank
 * URI and an AWS configuration.
 */
package com.lanvalio.features.knowledgecenter.ui.articles

import android.text.format.DateUtils
import androidx.recyclerview.widget.RecyclerView
import com.selsano.core.model.caregiver.network.knowledgecenter.Article
import com.selsano.core.model.dto.auth.AwsConfiguration
import com.selsano.core.ui.ext.loadAwsImage
import com.lanvalio.core.preferences.features.organization.OrganizationHelper
import com.lanvalio.features.knowledgecenter.R
import com.lanvalio.features.knowledgecenter.databinding.ListItemKnowledgeCenterArticleBinding
import java.util.TimeZone

class KnowledgeCenterArticleViewHolder(
    private val binding: ListItemKnowledgeCenterArticleBinding,
    private val organizationHelper: OrganizationHelper,
    private val awsConfig: AwsConfiguration?,
    private val clickHandler: (Article) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(article: Article) {

        binding.listItemKcArticleTitle.text = article.title
        binding.listItemKcArticleSummary.text = article.summary

        article.date?.date?.let { date ->
            val timeZoneOffset = TimeZone.getDefault().getOffset(System.currentTimeMillis())
            // Both the minimum resolution and the transition threshold are one minute, and the
            // flags are 0.
            val relativeDateTimeText = DateUtils.getRelativeDateTimeString(
                binding.root.context,
                date.toInstant().toEpochMilli() + timeZoneOffset,
                DateUtils.MINUTE_IN_MILLIS,
                DateUtils.MINUTE_IN_MILLIS,
                0,
            )
            binding.listItemKcArticleDate.text = binding.root.context.getString(
                R.string.added_this,
                organizationHelper.generateOrganizationBrandName(),
                relativeDateTimeText
            )
        }

        article.imageURI?.takeIf { it.isNotBlank() }?.let { imageUri ->
            awsConfig?.let {
                val bucket = it.bucket
                val startIndex = imageUri.indexOf(bucket) + bucket.length + 1
                // Skips loading when nothing follows the bucket name.
                if (startIndex in 0..imageUri.lastIndex) {
                    val awsImageUri = imageUri.substring(startIndex)
                    binding.listItemKcArticleImage.loadAwsImage(awsImageUri, it)
                }
            }
        }

        // A click anywhere on the row passes this article to clickHandler, and each bind replaces
        // the previous listener.
        binding.root.setOnClickListener { clickHandler(article) }

    }
}
