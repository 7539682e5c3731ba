package com.google.android.gms.location;

// Stand-in for Play services location (com.google.android.gms:play-services-location, which needs the
// Play services app): the answer of SettingsClient when the settings satisfy the requests.

public final class LocationSettingsResponse {
    LocationSettingsResponse() {
    }
}
