/*
 * Holds the configuration read from JSON: awsConfiguration must be present, and the other four
 * fields may be null.
 */
package com.selsano.core.model.dto.auth

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PartialConfiguration(
    val caregiverConfiguration: CaregiverConfiguration?,
    val awsConfiguration: AwsConfiguration,
    val geoConfigurations: List<GeoConfiguration>?,
    var betaMobileFeatures: List<FeatureFlag>?,
    var pendoConfiguration: PendoPlatform?,
)
