/*
 * Rebuilds a geofencing event from the intent extras that GeofenceMonitor writes, giving null when
 * neither an error code nor a transition is present.
 */
package com.google.android.gms.location;

// Stand-in for Play services location (com.google.android.gms:play-services-location, which needs the
// Play services app): the geofence transition (or error) that GeofencingClient sent to a
// PendingIntent, read back from the intent's extras (see GeofenceMonitor).

import android.content.Intent;
import android.location.Location;

import java.util.ArrayList;
import java.util.List;

public class GeofencingEvent {
    private final int errorCode;
    private final int geofenceTransition;
    private final List<Geofence> triggeringGeofences;
    private final Location triggeringLocation;

    private GeofencingEvent(int errorCode, int geofenceTransition, List<Geofence> triggeringGeofences, Location triggeringLocation) {
        this.errorCode = errorCode;
        this.geofenceTransition = geofenceTransition;
        this.triggeringGeofences = triggeringGeofences;
        this.triggeringLocation = triggeringLocation;
    }

    /** Null for an intent that carries no geofencing event. */
    public static GeofencingEvent fromIntent(Intent intent) {
        if (intent == null) {
            return null;
        }
        int errorCode = intent.getIntExtra(GeofenceMonitor.EXTRA_ERROR_CODE, -1);
        int transition = intent.getIntExtra(GeofenceMonitor.EXTRA_TRANSITION, -1);
        if (errorCode == -1 && transition == -1) {
            return null;
        }
        List<Geofence> geofences = null;
        String[] ids = intent.getStringArrayExtra(GeofenceMonitor.EXTRA_IDS);
        if (ids != null) {
            double[] latitudes = intent.getDoubleArrayExtra(GeofenceMonitor.EXTRA_LATITUDES);
            double[] longitudes = intent.getDoubleArrayExtra(GeofenceMonitor.EXTRA_LONGITUDES);
            float[] radii = intent.getFloatArrayExtra(GeofenceMonitor.EXTRA_RADII);
            int[] transitionTypes = intent.getIntArrayExtra(GeofenceMonitor.EXTRA_TRANSITION_TYPES);
            geofences = new ArrayList<>();
            for (int i = 0; i < ids.length; i++) {
                // The intent carries no expiration, so each rebuilt geofence gets -1, unlike Play
                // services, whose event holds the geofences as they were added.
                geofences.add(new CircularGeofence(ids[i], transitionTypes[i], latitudes[i], longitudes[i], radii[i], -1));
            }
        }
        Location location = intent.getParcelableExtra(GeofenceMonitor.EXTRA_TRIGGERING_LOCATION);
        return new GeofencingEvent(errorCode, transition, geofences, location);
    }

    public boolean hasError() {
        return errorCode != -1;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getGeofenceTransition() {
        return geofenceTransition;
    }

    public List<Geofence> getTriggeringGeofences() {
        return triggeringGeofences;
    }

    public Location getTriggeringLocation() {
        return triggeringLocation;
    }
}
