/*
 * Pairs a network status with a flag for whether its indicator is shown.
 */
package com.selsano.client.model.dto.network

import com.selsano.client.model.consts.NetworkStatus

data class NetworkIndicatorUiState(
    val networkStatus: NetworkStatus,
    val isVisible: Boolean,
)
