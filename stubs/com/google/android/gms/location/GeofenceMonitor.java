package com.google.android.gms.location;

// Stand-in for Play services location (com.google.android.gms:play-services-location, which needs the
// Play services app): watches the added geofences. It listens to the GPS and network providers of
// Android's LocationManager while any geofence is added; on each location it drops expired geofences,
// works out which were entered or left (on adding, the request's initial trigger fires for a device
// already inside), and sends each PendingIntent one intent per transition, with the geofences, the
// transition and the location as extras (GeofencingEvent reads them). When every provider is turned
// off it sends GEOFENCE_NOT_AVAILABLE and drops all geofences, as Play services does.

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class GeofenceMonitor implements LocationListener {
    static final String EXTRA_ERROR_CODE = "gms_error_code";
    static final String EXTRA_TRANSITION = "com.google.android.location.intent.extra.transition";
    static final String EXTRA_TRIGGERING_LOCATION = "com.google.android.location.intent.extra.triggering_location";
    static final String EXTRA_IDS = "com.google.android.location.intent.extra.geofence_ids";
    static final String EXTRA_LATITUDES = "com.google.android.location.intent.extra.geofence_latitudes";
    static final String EXTRA_LONGITUDES = "com.google.android.location.intent.extra.geofence_longitudes";
    static final String EXTRA_RADII = "com.google.android.location.intent.extra.geofence_radii";
    static final String EXTRA_TRANSITION_TYPES = "com.google.android.location.intent.extra.geofence_transition_types";

    private static final int MAX_GEOFENCES = 100;
    private static final int MAX_PENDING_INTENTS = 5;
    private static GeofenceMonitor instance;

    private final Context context;
    private final LocationManager manager;
    /**
     * The geofences live only in this object in the app's process, so they are gone when that
     * process ends, unlike Play services, which keeps them registered outside the app and sends
     * the PendingIntent even when the app is not running.
     */
    private final List<Watched> watched = new ArrayList<>();
    private boolean listening;

    private static final class Watched {
        final CircularGeofence geofence;
        final PendingIntent pendingIntent;
        final long expiresAt;
        final int initialTrigger;
        Boolean inside;

        Watched(CircularGeofence geofence, PendingIntent pendingIntent, int initialTrigger) {
            this.geofence = geofence;
            this.pendingIntent = pendingIntent;
            this.initialTrigger = initialTrigger;
            this.expiresAt = geofence.expirationDuration < 0
                    ? Long.MAX_VALUE
                    : SystemClock.elapsedRealtime() + geofence.expirationDuration;
        }
    }

    private GeofenceMonitor(Context context) {
        this.context = context;
        this.manager = Providers.locationManager(context);
    }

    static synchronized GeofenceMonitor get(Context context) {
        if (instance == null || instance.context != context) {
            instance = new GeofenceMonitor(context);
        }
        return instance;
    }

    /** Adds the request's geofences (replacing those of the same ids); 0, or the error code. */
    synchronized int add(GeofencingRequest request, PendingIntent pendingIntent) {
        if (Providers.providerFor(manager, Priority.PRIORITY_BALANCED_POWER_ACCURACY) == null) {
            return GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE;
        }
        List<Watched> added = new ArrayList<>();
        Set<String> ids = new LinkedHashSet<>();
        for (Geofence geofence : request.getGeofences()) {
            added.add(new Watched((CircularGeofence) geofence, pendingIntent, request.getInitialTrigger()));
            ids.add(geofence.getRequestId());
        }
        List<Watched> kept = new ArrayList<>();
        Set<PendingIntent> pendingIntents = new LinkedHashSet<>();
        for (Watched w : watched) {
            if (!ids.contains(w.geofence.requestId)) {
                kept.add(w);
                pendingIntents.add(w.pendingIntent);
            }
        }
        pendingIntents.add(pendingIntent);
        if (kept.size() + added.size() > MAX_GEOFENCES) {
            return GeofenceStatusCodes.GEOFENCE_TOO_MANY_GEOFENCES;
        }
        if (pendingIntents.size() > MAX_PENDING_INTENTS) {
            return GeofenceStatusCodes.GEOFENCE_TOO_MANY_PENDING_INTENTS;
        }
        watched.clear();
        watched.addAll(kept);
        watched.addAll(added);
        startListening();
        Location known = Providers.lastKnownLocation(manager);
        if (known != null) {
            evaluate(known);
        }
        return 0;
    }

    synchronized void remove(PendingIntent pendingIntent) {
        watched.removeIf(w -> w.pendingIntent.equals(pendingIntent));
        if (watched.isEmpty()) {
            stopListening();
        }
    }

    @Override
    public synchronized void onLocationChanged(Location location) {
        evaluate(location);
    }

    @Override
    public synchronized void onProviderDisabled(String provider) {
        if (Providers.providerFor(manager, Priority.PRIORITY_BALANCED_POWER_ACCURACY) != null) {
            return;
        }
        Set<PendingIntent> pendingIntents = new LinkedHashSet<>();
        for (Watched w : watched) {
            pendingIntents.add(w.pendingIntent);
        }
        watched.clear();
        stopListening();
        for (PendingIntent pendingIntent : pendingIntents) {
            Intent intent = new Intent();
            intent.putExtra(EXTRA_ERROR_CODE, GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE);
            send(pendingIntent, intent);
        }
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    private void evaluate(Location location) {
        long now = SystemClock.elapsedRealtime();
        watched.removeIf(w -> w.expiresAt <= now);
        Map<PendingIntent, Map<Integer, List<CircularGeofence>>> fired = new LinkedHashMap<>();
        float[] distance = new float[1];
        for (Watched w : watched) {
            Location.distanceBetween(location.getLatitude(), location.getLongitude(),
                    w.geofence.latitude, w.geofence.longitude, distance);
            boolean inside = distance[0] <= w.geofence.radius;
            int transition = 0;
            if (w.inside == null) {
                // The initial transition is only ever 1 or 2 here, so an initial trigger of
                // INITIAL_TRIGGER_DWELL (4) never fires, unlike Play services, which reports a
                // dwell after the loitering delay.
                int initial = inside ? Geofence.GEOFENCE_TRANSITION_ENTER : Geofence.GEOFENCE_TRANSITION_EXIT;
                if ((w.initialTrigger & initial) != 0) {
                    transition = initial;
                }
            } else if (inside != w.inside) {
                transition = inside ? Geofence.GEOFENCE_TRANSITION_ENTER : Geofence.GEOFENCE_TRANSITION_EXIT;
            }
            w.inside = inside;
            if (transition != 0 && (w.geofence.transitionTypes & transition) != 0) {
                fired.computeIfAbsent(w.pendingIntent, p -> new LinkedHashMap<>())
                        .computeIfAbsent(transition, t -> new ArrayList<>())
                        .add(w.geofence);
            }
        }
        if (watched.isEmpty()) {
            stopListening();
        }
        for (Map.Entry<PendingIntent, Map<Integer, List<CircularGeofence>>> byIntent : fired.entrySet()) {
            for (Map.Entry<Integer, List<CircularGeofence>> byTransition : byIntent.getValue().entrySet()) {
                send(byIntent.getKey(), eventIntent(byTransition.getKey(), byTransition.getValue(), location));
            }
        }
    }

    private static Intent eventIntent(int transition, List<CircularGeofence> geofences, Location location) {
        int n = geofences.size();
        String[] ids = new String[n];
        double[] latitudes = new double[n];
        double[] longitudes = new double[n];
        float[] radii = new float[n];
        int[] transitionTypes = new int[n];
        for (int i = 0; i < n; i++) {
            CircularGeofence geofence = geofences.get(i);
            ids[i] = geofence.requestId;
            latitudes[i] = geofence.latitude;
            longitudes[i] = geofence.longitude;
            radii[i] = geofence.radius;
            transitionTypes[i] = geofence.transitionTypes;
        }
        Intent intent = new Intent();
        intent.putExtra(EXTRA_TRANSITION, transition);
        intent.putExtra(EXTRA_IDS, ids);
        intent.putExtra(EXTRA_LATITUDES, latitudes);
        intent.putExtra(EXTRA_LONGITUDES, longitudes);
        intent.putExtra(EXTRA_RADII, radii);
        intent.putExtra(EXTRA_TRANSITION_TYPES, transitionTypes);
        intent.putExtra(EXTRA_TRIGGERING_LOCATION, location);
        return intent;
    }

    private void send(PendingIntent pendingIntent, Intent fillIn) {
        try {
            pendingIntent.send(context, 0, fillIn);
        } catch (PendingIntent.CanceledException e) {
            watched.removeIf(w -> w.pendingIntent.equals(pendingIntent));
        }
    }

    private void startListening() {
        if (listening) {
            return;
        }
        for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (manager.getAllProviders().contains(provider)) {
                // While any geofence is added, GPS and network updates keep running with no
                // minimum interval or distance. Play services instead watches geofences with its
                // own low-power location.
                manager.requestLocationUpdates(provider, 0L, 0f, this, Looper.getMainLooper());
            }
        }
        listening = true;
    }

    private void stopListening() {
        if (listening) {
            manager.removeUpdates(this);
            listening = false;
        }
    }
}
