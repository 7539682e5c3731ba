/*
 * Maps Knowledge Center categories and articles from the server into UI display models. Each
 * category gets a tag color from a fixed palette, and each article's date becomes local, formatted
 * text. The two methods share no state and can be called in any order. Both return null when given
 * a null list.
 */
package com.lanvalio.features.knowledgecenter.ui

import com.selsano.core.designsystem.R
import com.selsano.core.model.caregiver.network.knowledgecenter.Article
import com.selsano.core.model.caregiver.network.knowledgecenter.KnowledgeCenterCategory
import com.lanvalio.core.data.repository.LocalizedDateTimeFormatter
import com.lanvalio.features.knowledgecenter.model.KCArticleDto
import com.lanvalio.features.knowledgecenter.model.KCCategoryUiDto

import java.time.ZoneId

/**
 * Class to generate Knowledge Center UI models based on the data type
 * received from server
 */
internal class KnowledgeCenterUiFactory {

    /**
     * Colors cycle by position. With five colors, the category at index 7 gets palette index 7 % 5
     * = 2, which is the third color. The fallback to the first color only matters if the palette
     * held fewer than five entries.
     */
    fun generateCategoryList(categories: List<KnowledgeCenterCategory>?): List<KCCategoryUiDto>? {
        return categories?.mapIndexed { idx, item ->
            KCCategoryUiDto(
                item.name,
                item.description,
                tagColorRes = categoryTagColors.getOrNull(idx % 5) ?: categoryTagColors.first(),
            )
        }
    }

    /**
     * The formatter is built once per call and reused for every article, and the same organization
     * string is set on each item.
     */
    fun generateArticleList(articles: List<Article>?, organization: String): List<KCArticleDto>? {
        val format = LocalizedDateTimeFormatter.ofPattern(ARTICLE_DATE_FORMAT)
        // An article with no date, or no inner date value, gets a null date string. Otherwise the
        // instant is moved into the device's time zone before formatting, so 14:05 UTC on a UTC+2
        // device prints as a time such as 4:05 PM.
        return articles?.map { item ->
            KCArticleDto(
                id = item.id,
                title = item.title,
                summary = item.summary,
                organization = organization,
                date = item.date?.date?.atZoneSameInstant(ZoneId.systemDefault())?.let { format.format(it) },
                imageURI = item.imageURI,
            )
        }
    }

    companion object {
        /**
         * Zero-padded month and day and a four-digit year, then an unpadded 12-hour time with an
         * AM/PM marker.
         */
        private const val ARTICLE_DATE_FORMAT = "MM/dd/yyyy h:mm a"

        /**
         * Categories map onto this list by index modulo 5, so any color added beyond the fifth
         * stays unused unless that modulus changes too.
         */
        val categoryTagColors = listOf(
            R.color.maven_blue,
            R.color.brown,
            R.color.yellow,
            R.color.cream,
            R.color.teal
        )
    }
}
