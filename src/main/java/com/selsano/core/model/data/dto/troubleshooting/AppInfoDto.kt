/*
 * Holds the app version plus optional environment and permissions text, all as strings.
 */
package com.selsano.core.model.data.dto.troubleshooting

data class AppInfoDto(
    val appVersion: String,
    val environment: String?,
    val permissionsGranted: String?
)
