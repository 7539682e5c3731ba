package com.google.android.gms.location;

// Stand-in for Play services location (com.google.android.gms:play-services-location, which needs the
// Play services app): a request for repeated location updates.

public final class LocationRequest {
    private final int priority;
    private final long intervalMillis;
    private final long durationMillis;
    private final long maxUpdateDelayMillis;
    private final boolean waitForAccurateLocation;

    private LocationRequest(Builder builder) {
        this.priority = builder.priority;
        this.intervalMillis = builder.intervalMillis;
        this.durationMillis = builder.durationMillis;
        this.maxUpdateDelayMillis = builder.maxUpdateDelayMillis;
        this.waitForAccurateLocation = builder.waitForAccurateLocation;
    }

    public int getPriority() {
        return priority;
    }

    /**
     * Package-private in this stub, while the library's getIntervalMillis, getDurationMillis and
     * getMaxUpdateDelayMillis are public.
     */
    long getIntervalMillis() {
        return intervalMillis;
    }

    long getDurationMillis() {
        return durationMillis;
    }

    long getMaxUpdateDelayMillis() {
        return maxUpdateDelayMillis;
    }

    public static final class Builder {
        private int priority = Priority.PRIORITY_BALANCED_POWER_ACCURACY;
        private long intervalMillis;
        private long durationMillis = Long.MAX_VALUE;
        private long maxUpdateDelayMillis = 0;
        private boolean waitForAccurateLocation;

        public Builder(long intervalMillis) {
            if (intervalMillis < 0) {
                throw new IllegalArgumentException("intervalMillis must be greater than or equal to 0");
            }
            this.intervalMillis = intervalMillis;
        }

        public Builder(int priority, long intervalMillis) {
            this(intervalMillis);
            setPriority(priority);
        }

        /**
         * This stub takes any int; the library's setPriority throws IllegalArgumentException for a
         * value that is not a Priority constant.
         */
        public Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder setDurationMillis(long durationMillis) {
            if (durationMillis <= 0) {
                throw new IllegalArgumentException("durationMillis must be greater than 0");
            }
            this.durationMillis = durationMillis;
            return this;
        }

        public Builder setMaxUpdateDelayMillis(long maxUpdateDelayMillis) {
            if (maxUpdateDelayMillis < 0) {
                throw new IllegalArgumentException("maxUpdateDelayMillis must be greater than or equal to 0");
            }
            this.maxUpdateDelayMillis = maxUpdateDelayMillis;
            return this;
        }

        /** A stand-in request delivers what the provider gives; the flag is kept as given. */
        public Builder setWaitForAccurateLocation(boolean waitForAccurateLocation) {
            this.waitForAccurateLocation = waitForAccurateLocation;
            return this;
        }

        public LocationRequest build() {
            return new LocationRequest(this);
        }
    }
}
