package sdk.pendo.io;

// Stand-in for Pendo's Pendo (Pendo's Android SDK, which no registry serves): the members PendoWrapper
// calls. It records and sends no analytics; setup reports its phases to the callback (failure for a
// blank key), and a session keeps its visitor and account ids until endSession, so getAccountId
// answers as the SDK does.

import android.content.Context;

import java.util.Map;

public final class Pendo {
    private static String apiKey;
    private static String visitorId;
    private static String accountId;

    private Pendo() {
    }

    public static synchronized void setup(Context context, String apiKey, PendoOptions options, PendoPhasesCallbackInterface callback) {
        if (callback != null) {
            callback.onInitStarted();
        }
        if (context == null || apiKey == null || apiKey.trim().isEmpty()) {
            if (callback != null) {
                callback.onInitFailed();
            }
            return;
        }
        Pendo.apiKey = apiKey;
        if (callback != null) {
            callback.onInitComplete();
        }
    }

    public static synchronized void startSession(String visitorId, String accountId, Map<String, ?> visitorData, Map<String, ?> accountData) {
        Pendo.visitorId = visitorId;
        Pendo.accountId = accountId;
    }

    public static synchronized void endSession() {
        visitorId = null;
        accountId = null;
    }

    public static synchronized String getAccountId() {
        return accountId;
    }

    public static final class PendoOptions {
        private final boolean debugModeEnabled;
        private final String platformVersion;

        private PendoOptions(Builder builder) {
            this.debugModeEnabled = builder.debugModeEnabled;
            this.platformVersion = builder.platformVersion;
        }

        public static final class Builder {
            private boolean debugModeEnabled;
            private String platformVersion;

            public Builder setDebugModeEnabled(boolean debugModeEnabled) {
                this.debugModeEnabled = debugModeEnabled;
                return this;
            }

            public Builder setPlatformVersion(String platformVersion) {
                this.platformVersion = platformVersion;
                return this;
            }

            public PendoOptions build() {
                return new PendoOptions(this);
            }
        }
    }
}
