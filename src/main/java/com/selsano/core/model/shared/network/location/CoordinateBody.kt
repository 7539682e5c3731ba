package com.selsano.core.model.shared.network.location

import com.squareup.moshi.JsonClass

/**
 * - Данные о координатах, отправляемые в рамках API.
 * @property coords координаты местоположения.
 */
@JsonClass(generateAdapter = true)
data class CoordinateBody(
    val coords: List<Double>,
)
