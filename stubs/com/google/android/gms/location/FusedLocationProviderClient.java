package com.google.android.gms.location;

// Stand-in for Play services location (com.google.android.gms:play-services-location, which needs the
// Play services app): locations from Android's LocationManager. getCurrentLocation answers with the
// newest known location when it is recent enough, else with the provider's next fix (null when
// location is off); updates for a PendingIntent are requested from the provider, which delivers them
// to it as LocationManager does (LocationResult reads them from the intent).

import android.app.PendingIntent;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

public class FusedLocationProviderClient {
    private final Context context;

    FusedLocationProviderClient(Context context) {
        Context appContext = context.getApplicationContext();
        this.context = appContext != null ? appContext : context;
    }

    public Task<Location> getCurrentLocation(CurrentLocationRequest request, CancellationToken cancellationToken) {
        Providers.checkLocationPermission(context);
        LocationManager manager = Providers.locationManager(context);
        String provider = Providers.providerFor(manager, request.getPriority());
        if (provider == null) {
            return Tasks.forResult(null);
        }
        Location known = Providers.lastKnownLocation(manager);
        if (known != null && Providers.ageMillis(known) <= request.getMaxUpdateAgeMillis()) {
            return Tasks.forResult(known);
        }
        TaskCompletionSource<Location> result = cancellationToken != null
                ? new TaskCompletionSource<>(cancellationToken)
                : new TaskCompletionSource<>();
        Handler mainHandler = new Handler(Looper.getMainLooper());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            CancellationSignal signal = new CancellationSignal();
            if (cancellationToken != null) {
                cancellationToken.onCanceledRequested(signal::cancel);
            }
            manager.getCurrentLocation(provider, signal, mainHandler::post, result::trySetResult);
        } else {
            LocationListener listener = result::trySetResult;
            if (cancellationToken != null) {
                cancellationToken.onCanceledRequested(() -> manager.removeUpdates(listener));
            }
            manager.requestSingleUpdate(provider, listener, Looper.getMainLooper());
        }
        return result.getTask();
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, PendingIntent pendingIntent) {
        Providers.checkLocationPermission(context);
        LocationManager manager = Providers.locationManager(context);
        String provider = Providers.providerFor(manager, request.getPriority());
        if (provider == null) {
            provider = Providers.preferredProvider(manager, request.getPriority());
        }
        manager.removeUpdates(pendingIntent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            android.location.LocationRequest frameworkRequest =
                    new android.location.LocationRequest.Builder(request.getIntervalMillis())
                            .setQuality(request.getPriority() == Priority.PRIORITY_HIGH_ACCURACY
                                    ? android.location.LocationRequest.QUALITY_HIGH_ACCURACY
                                    : android.location.LocationRequest.QUALITY_BALANCED_POWER_ACCURACY)
                            .setDurationMillis(request.getDurationMillis())
                            .setMaxUpdateDelayMillis(request.getMaxUpdateDelayMillis())
                            .build();
            manager.requestLocationUpdates(provider, frameworkRequest, pendingIntent);
        } else {
            // Before Android 12 this stub passes only the interval and a zero distance, so the
            // request's duration and maximum update delay have no effect there, while Play
            // services honours them on every Android version.
            manager.requestLocationUpdates(provider, request.getIntervalMillis(), 0f, pendingIntent);
        }
        // The task returned here has always succeeded, whereas the Play services task can fail
        // with an ApiException.
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(PendingIntent pendingIntent) {
        Providers.locationManager(context).removeUpdates(pendingIntent);
        return Tasks.forResult(null);
    }
}
