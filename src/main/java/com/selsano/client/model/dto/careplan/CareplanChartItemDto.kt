/*
 * Sealed row types for a care plan chart: feed items, date headers and a divider.
 */
package com.selsano.client.model.dto.careplan

sealed class CareplanChartItemDto {
    data class Item(val feedItem: FeedItem) : CareplanChartItemDto()
    data class Header(val date: String) : CareplanChartItemDto()
    /**
     * Divider holds no data, so one shared instance serves every divider row.
     */
    data object Divider : CareplanChartItemDto()
}
