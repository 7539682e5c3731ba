package com.google.android.gms.location;

// Stand-in for Play services location (com.google.android.gms:play-services-location, which needs the
// Play services app): the locations that an update intent carries, as Android's LocationManager puts
// them in it (the batch under KEY_LOCATIONS, or the one location under KEY_LOCATION_CHANGED).

import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LocationResult {
    private static final String KEY_LOCATIONS = "locations";

    private final List<Location> locations;

    private LocationResult(List<Location> locations) {
        this.locations = Collections.unmodifiableList(locations);
    }

    public List<Location> getLocations() {
        return locations;
    }

    public static boolean hasResult(Intent intent) {
        return intent != null
                && (intent.hasExtra(KEY_LOCATIONS) || intent.hasExtra(LocationManager.KEY_LOCATION_CHANGED));
    }

    public static LocationResult extractResult(Intent intent) {
        if (!hasResult(intent)) {
            return null;
        }
        List<Location> locations = new ArrayList<>();
        Parcelable[] batch = intent.getParcelableArrayExtra(KEY_LOCATIONS);
        if (batch != null) {
            for (Parcelable location : batch) {
                locations.add((Location) location);
            }
        } else {
            Location location = intent.getParcelableExtra(LocationManager.KEY_LOCATION_CHANGED);
            if (location != null) {
                locations.add(location);
            }
        }
        return new LocationResult(locations);
    }
}
