package sdk.pendo.io;

// Stand-in for Pendo's PendoPhasesCallbackInterface (Pendo's Android SDK, which no registry serves):
// the phases of Pendo.setup.

public interface PendoPhasesCallbackInterface {
    void onInitStarted();

    void onInitComplete();

    void onInitFailed();
}
