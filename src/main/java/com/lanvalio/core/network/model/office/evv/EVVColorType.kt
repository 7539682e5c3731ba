/*
 * Lists four JSON color values, which Moshi reads and writes by their @Json names, with no
 * generated adapter.
 */
package com.lanvalio.core.network.model.office.evv

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class EVVColorType {
    @Json(name = "NONE")
    NONE,

    @Json(name = "SUCCESS")
    SUCCESS,

    @Json(name = "WARNING")
    WARNING,

    @Json(name = "DANGER")
    DANGER
}
