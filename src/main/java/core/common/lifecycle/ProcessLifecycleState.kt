package core.common.lifecycle

/**
 * Whether the app process has a started activity (FOREGROUND) or none (BACKGROUND).
 */
enum class ProcessLifecycleState {
    FOREGROUND,
    BACKGROUND,
}
