package com.google.android.gms.location;

// Stand-in for Play services location (com.google.android.gms:play-services-location, which needs the
// Play services app): the choice of a LocationManager provider for a priority, and the location
// permission checks the client methods make.

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;

final class Providers {
    private Providers() {
    }

    static LocationManager locationManager(Context context) {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** The enabled provider that serves the priority best, or null when location is off. */
    static String providerFor(LocationManager manager, int priority) {
        String[] order = priority == Priority.PRIORITY_HIGH_ACCURACY
                ? new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}
                : new String[] {LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER};
        for (String provider : order) {
            if (manager.getAllProviders().contains(provider) && manager.isProviderEnabled(provider)) {
                return provider;
            }
        }
        return null;
    }

    /** The provider that serves the priority best, enabled or not (for requests kept until it is). */
    static String preferredProvider(LocationManager manager, int priority) {
        String first = priority == Priority.PRIORITY_HIGH_ACCURACY ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        String second = priority == Priority.PRIORITY_HIGH_ACCURACY ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
        return manager.getAllProviders().contains(first) ? first : second;
    }

    /** Whether the location settings serve the priority: high accuracy needs GPS. */
    static boolean satisfies(LocationManager manager, int priority) {
        if (priority == Priority.PRIORITY_HIGH_ACCURACY) {
            return manager.getAllProviders().contains(LocationManager.GPS_PROVIDER)
                    && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        }
        return providerFor(manager, priority) != null;
    }

    /** The newest location any provider knows, or null. */
    static Location lastKnownLocation(LocationManager manager) {
        Location newest = null;
        for (String provider : manager.getAllProviders()) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (newest == null || ageMillis(location) < ageMillis(newest))) {
                newest = location;
            }
        }
        return newest;
    }

    static long ageMillis(Location location) {
        if (location.getElapsedRealtimeNanos() > 0) {
            return (SystemClock.elapsedRealtimeNanos() - location.getElapsedRealtimeNanos()) / 1_000_000L;
        }
        return System.currentTimeMillis() - location.getTime();
    }

    static void checkLocationPermission(Context context) {
        if (!granted(context, Manifest.permission.ACCESS_FINE_LOCATION)
                && !granted(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            throw new SecurityException("Client must have ACCESS_COARSE_LOCATION or ACCESS_FINE_LOCATION permission to perform any location operations.");
        }
    }

    static void checkFineLocationPermission(Context context) {
        if (!granted(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            throw new SecurityException("Geofencing needs the ACCESS_FINE_LOCATION permission.");
        }
    }

    private static boolean granted(Context context, String permission) {
        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid())
                == PackageManager.PERMISSION_GRANTED;
    }
}
