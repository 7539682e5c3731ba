package core.common.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Observes the process lifecycle (ProcessLifecycleOwner) and reports each move between foreground
 * and background to the one listener set last.
 */
object ProcessLifecycleObserver : DefaultLifecycleObserver {

    private var lifecycleListener: ((ProcessLifecycleState) -> Unit)? = null

    /**
     * Replaces any earlier listener.
     */
    fun setLifecycleListener(listener: (ProcessLifecycleState) -> Unit) {
        lifecycleListener = listener
    }

    override fun onStart(owner: LifecycleOwner) {
        lifecycleListener?.invoke(ProcessLifecycleState.FOREGROUND)
    }

    override fun onStop(owner: LifecycleOwner) {
        lifecycleListener?.invoke(ProcessLifecycleState.BACKGROUND)
    }
}
