package com.google.android.gms.location;

// Stand-in for Play services location (com.google.android.gms:play-services-location, which needs the
// Play services app): adds and removes geofences, which GeofenceMonitor watches with the locations of
// Android's LocationManager. Adding needs the fine location permission (else SecurityException) and
// location on (else the task fails with GEOFENCE_NOT_AVAILABLE); at most 100 geofences and 5
// PendingIntents, as with Play services.

import android.app.PendingIntent;
import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GeofencingClient {
    private final Context context;

    GeofencingClient(Context context) {
        Context appContext = context.getApplicationContext();
        this.context = appContext != null ? appContext : context;
    }

    public Task<Void> addGeofences(GeofencingRequest request, PendingIntent pendingIntent) {
        Providers.checkFineLocationPermission(context);
        int error = GeofenceMonitor.get(context).add(request, pendingIntent);
        if (error != 0) {
            return Tasks.forException(new ApiException(new Status(error)));
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeGeofences(PendingIntent pendingIntent) {
        GeofenceMonitor.get(context).remove(pendingIntent);
        return Tasks.forResult(null);
    }
}
