/*
 * Opens an address, or a route between two addresses, in the Google Maps app. When that app cannot
 * take the intent, the Maps website opens instead.
 */
package core.common

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import java.net.URLEncoder

object MapUtils {
    fun openGoogleMaps(context: Context, address: String) {
        // URLEncoder turns spaces into + and escapes & and =, so the whole address stays a single
        // query value.
        val encodedAddress = URLEncoder.encode(address, "UTF-8")
        val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=$encodedAddress"))
        // Tying the intent to this package makes startActivity throw ActivityNotFoundException
        // when that app is absent, and that exception triggers the web fallback.
        mapIntent.setPackage("com.google.android.apps.maps")

        try {
            context.startActivity(mapIntent)
        } catch (e: ActivityNotFoundException) {
            // Fallback to web-based maps
            val webUrl = "https://www.google.com/maps/search/?api=1&query=$encodedAddress"
            val webIntent = Intent(Intent.ACTION_VIEW, Uri.parse(webUrl))
            // This call is outside the try, so if nothing handles the web URL either, the
            // exception reaches the caller.
            context.startActivity(webIntent)
        }
    }

    fun openGoogleMapsWithDirections(context: Context, startAddress: String, endAddress: String) {
        val encodedStart = URLEncoder.encode(startAddress, "UTF-8")
        val encodedEnd = URLEncoder.encode(endAddress, "UTF-8")
        val mapIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("http://maps.google.com/maps?saddr=$encodedStart&daddr=$encodedEnd")
        )
        mapIntent.setPackage("com.google.android.apps.maps")


        try {
            context.startActivity(mapIntent)
        } catch (e: ActivityNotFoundException) {
            // Fallback to web-based maps
            val webUrl = "https://www.google.com/maps/dir/?api=1&origin=$encodedStart&destination=$encodedEnd"
            val webIntent = Intent(Intent.ACTION_VIEW, Uri.parse(webUrl))
            context.startActivity(webIntent)
        }
    }

}
