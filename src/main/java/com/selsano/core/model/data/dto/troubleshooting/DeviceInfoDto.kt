/*
 * Snapshot of device state for troubleshooting: OS version, battery, power saving, data, memory
 * and storage.
 */
package com.selsano.core.model.data.dto.troubleshooting

/**
 * Battery percentage and the storage pair may be null; the pair holds two Double values in
 * gigabytes.
 */
data class DeviceInfoDto(
    val androidVersion: String,
    val androidApiLevel: Int,
    val batteryPercentage: Int?,
    val powerSavingMode: Boolean,
    val dataStatus: Boolean,
    val memoryUsageInMB: Long,
    val remainingStorageInGB: Pair<Double, Double>?
)
