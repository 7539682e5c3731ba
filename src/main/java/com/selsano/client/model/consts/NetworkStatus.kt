/*
 * Pairs the offline and online states each with a tint color resource and a message string
 * resource, drawn from two different R classes.
 */
package com.selsano.client.model.consts

import androidx.annotation.StringRes
import com.selsano.client.mpluscare.R

enum class NetworkStatus(val tint: Int, @StringRes val messageRes: Int) {
    OFFLINE(R.color.maven_blue, com.selsano.client.R.string.network_status_offline_message),
    ONLINE(R.color.green_success, com.selsano.client.R.string.network_status_online_message)
}
