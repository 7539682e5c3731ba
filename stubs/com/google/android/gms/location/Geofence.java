package com.google.android.gms.location;

// Stand-in for Play services location (com.google.android.gms:play-services-location, which needs the
// Play services app): a circular region watched for entering and leaving (GeofencingClient).

public interface Geofence {
    /**
     * Only entering and leaving are defined here, while Play services also has
     * GEOFENCE_TRANSITION_DWELL (4) and the NEVER_EXPIRE constant (-1).
     */
    int GEOFENCE_TRANSITION_ENTER = 1;
    int GEOFENCE_TRANSITION_EXIT = 2;

    String getRequestId();

    /**
     * Unlike the Play services builder, this one has no setLoiteringDelay or
     * setNotificationResponsiveness.
     */
    final class Builder {
        private String requestId;
        private int transitionTypes;
        private boolean hasRegion;
        private double latitude;
        private double longitude;
        private float radius;
        private Long expirationDuration;

        public Builder() {
        }

        public Builder setRequestId(String requestId) {
            this.requestId = requestId;
            return this;
        }

        public Builder setTransitionTypes(int transitionTypes) {
            this.transitionTypes = transitionTypes;
            return this;
        }

        /** Milliseconds from now until the geofence is removed; a negative value never expires. */
        public Builder setExpirationDuration(long durationMillis) {
            this.expirationDuration = durationMillis;
            return this;
        }

        public Builder setCircularRegion(double latitude, double longitude, float radius) {
            if (latitude < -90 || latitude > 90 || longitude < -180 || longitude > 180 || radius <= 0) {
                throw new IllegalArgumentException("Invalid circular region: " + latitude + ", " + longitude + ", " + radius);
            }
            this.hasRegion = true;
            this.latitude = latitude;
            this.longitude = longitude;
            this.radius = radius;
            return this;
        }

        public Geofence build() {
            if (requestId == null) {
                throw new IllegalArgumentException("Request ID not set.");
            }
            if (transitionTypes == 0) {
                throw new IllegalArgumentException("Transitions types not set.");
            }
            if (!hasRegion) {
                throw new IllegalArgumentException("Geofence region not set.");
            }
            if (expirationDuration == null) {
                throw new IllegalArgumentException("Expiration not set.");
            }
            return new CircularGeofence(requestId, transitionTypes, latitude, longitude, radius, expirationDuration);
        }
    }
}
