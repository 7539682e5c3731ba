/*
 * Extension helpers for Android views and view bindings. They cover resource lookups through a
 * binding's root context, input errors with a short vibration, and see-more/see-less toggles that
 * clamp a TextView's line count. They also recursively enable or disable view trees, load images
 * with Coil from a URL built by getAwsImageUrl, emit a Flow of scroll-edge events and run a
 * centred rotate animation. State lives on the views themselves: the toggles read the collapsible
 * view's maxLines as their expanded flag, and rotate writes the final rotation once its animation
 * ends.
 */
package com.selsano.core.ui.ext

import android.annotation.SuppressLint
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import coil.Coil
import coil.request.ImageRequest
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.selsano.core.model.dto.auth.AwsConfiguration
import core.common.ext.getAwsImageUrl
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

fun ViewBinding.getColor(@ColorRes colorRes: Int): Int = ContextCompat.getColor(root.context, colorRes)

fun ViewBinding.getString(@StringRes stringRes: Int): String = root.context.getString(stringRes)

/**
 * A null resource clears the error without vibrating. A non-null resource sets the message and
 * vibrates on every call, even if the same error is already shown.
 */
fun TextInputLayout.setErrorRes(@StringRes errorRes: Int?) {
    if (errorRes != null) {
        error = context.getString(errorRes)
        vibrate()
    } else {
        error = null
    }
}

@SuppressLint("ServiceCast")
fun View.vibrate() {
    val vibrator: Vibrator =
        context.getSystemService(android.content.Context.VIBRATOR_SERVICE) as Vibrator
    // API 26 and later use a one-shot VibrationEffect of 300 ms at default amplitude. Older
    // releases use the duration-only call with the same 300 ms.
    if (SDK_INT >= Build.VERSION_CODES.O) {
        vibrator.vibrate(
            VibrationEffect.createOneShot(
                300,
                VibrationEffect.DEFAULT_AMPLITUDE
            )
        )
    } else {
        vibrator.vibrate(300)
    }
}

fun TextView.setUpAsSeeMoreLessButton(
    collapsibleTextView: TextView,
    lineThreshold: Int,
    @StringRes seeMoreTextRes: Int,
    @StringRes seeLessTextRes: Int
) {
    // Posting defers the work until after the view is laid out, when the collapsible view's
    // lineCount is measured. Before layout lineCount can be 0, which would hide the button.
    post {
        visibility = if (collapsibleTextView.lineCount > lineThreshold) View.VISIBLE
        else View.GONE

        collapsibleTextView.maxLines = lineThreshold
        setOnClickListener {
            // Int.MAX_VALUE is the expanded marker, and any other maxLines counts as collapsed, so
            // the first click expands. Example with a threshold of 3 and 5 lines of text: the
            // button is shown and maxLines is 3. A click sets MAX_VALUE and shows the see-less
            // text, and the next click restores 3 and the see-more text.
            if (collapsibleTextView.maxLines == Int.MAX_VALUE) {
                text = context.getString(seeMoreTextRes)
                collapsibleTextView.maxLines = lineThreshold
            } else {
                text = context.getString(seeLessTextRes)
                collapsibleTextView.maxLines = Int.MAX_VALUE
            }
        }
    }
}

fun MaterialButton.setUpAsSeeMoreLessButton(
    collapsibleTextView: TextView,
    lineThreshold: Int,
    @StringRes seeMoreTextRes: Int,
    @StringRes seeLessTextRes: Int,
    @DrawableRes seeMoreIconRes: Int,
    @DrawableRes seeLessIconRes: Int,
) {
    // Works like the TextView version, but each toggle also swaps the button icon along with its
    // text.
    post {
        visibility = if (collapsibleTextView.lineCount > lineThreshold) View.VISIBLE
        else View.GONE

        collapsibleTextView.maxLines = lineThreshold
        setOnClickListener {
            if (collapsibleTextView.maxLines == Int.MAX_VALUE) {
                setText(seeMoreTextRes)
                setIconResource(seeMoreIconRes)
                collapsibleTextView.maxLines = lineThreshold
            } else {
                setText(seeLessTextRes)
                setIconResource(seeLessIconRes)
                collapsibleTextView.maxLines = Int.MAX_VALUE
            }
        }
    }
}

/**
 * Disables the children of this ViewGroup, recursing into nested groups.
 * @param alpha - alpha applied to the direct children, 1.0f is opaque and 0.0f is transparent
 */
fun ViewGroup.disableChildViews(alpha: Float = 1f) {
    val childCount = this.childCount
    for (i in 0 until childCount) {
        val view = this.getChildAt(i)
        view.isEnabled = false
        view.alpha = alpha
        // The recursive call passes no alpha, so nested groups use the default 1f. Only direct
        // children get the caller's alpha: with disableChildViews(0.5f), children are at 0.5 and
        // grandchildren at 1.0, though all are disabled.
        if (view is ViewGroup) view.disableChildViews()
    }
}

/**
 * Enables the children of this ViewGroup, recursing into nested groups.
 */
fun ViewGroup.enableChildViews() {
    val childCount = this.childCount
    for (i in 0 until childCount) {
        val view = this.getChildAt(i)
        view.isEnabled = true
        view.alpha = 1f
        if (view is ViewGroup) view.enableChildViews()
    }
}

fun ImageView.loadAwsImage(
    key: String,
    awsConfiguration: AwsConfiguration?,
    builder: (ImageRequest.Builder.() -> Unit)? = null
) {
    // When the configuration or the built URL is null, nothing is enqueued and the ImageView keeps
    // whatever it already shows.
    val imageUrl = awsConfiguration?.getAwsImageUrl(key) ?: return

    if (builder != null) {
        val imageLoader = Coil.imageLoader(context)
        val request = ImageRequest.Builder(context)
            .data(imageUrl)
            .target(this)
        // The caller's block runs after data and target are set, so it can add options or replace
        // either of them before build.
        builder.invoke(request)
        imageLoader.enqueue(request.build())
    } else
        Coil.imageLoader(context).enqueue(
            ImageRequest.Builder(context)
                .data(imageUrl)
                .target(this)
                .build()
        )
}

/**
 * @return -1 when the top is reached and 1 when the bottom is reached
 */
fun RecyclerView.onLoadMore(): Flow<Int> {
    return callbackFlow {
        var scrollListener: RecyclerView.OnScrollListener? = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Edge checks run only when scrolling settles to IDLE. A list too short to scroll
                // either way emits -1 and then 1 on the same settle. trySend does not suspend, so
                // a value is dropped if it cannot be delivered.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!recyclerView.canScrollVertically(-1))
                        trySend(-1)
                    if (!recyclerView.canScrollVertically(1))
                        trySend(1)
                }
            }
        }
        scrollListener?.let { addOnScrollListener(it) }
        // The flow stays open until the collector cancels, and the listener is then removed from
        // the RecyclerView.
        awaitClose {
            scrollListener?.let { removeOnScrollListener(it) }
            scrollListener = null
        }
    }
}

fun View.rotate(to: Float, isReverse: Boolean, time: Long = 128) {
    // Drawn on top of the view's rotation, so it turns by only the rest of the way to [to].
    val animation = RotateAnimation(
        0f,
        to - this.rotation, Animation.RELATIVE_TO_SELF,
        0.5f,
        Animation.RELATIVE_TO_SELF,
        0.5f
    )
    animation.duration = time
    animation.interpolator = LinearInterpolator()
    animation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(p0: Animation?) {
        }

        override fun onAnimationRepeat(p0: Animation?) {

        }

        // RotateAnimation only transforms the drawing, so the rotation property is set here to
        // keep the view at the target after the animation is cleared.
        override fun onAnimationEnd(p0: Animation?) {
            this@rotate.rotation = to
        }
    })
    this.startAnimation(animation)
}

fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * VISIBLE when the predicate holds, GONE otherwise.
 */
fun View.visibleIf(predicate: () -> Boolean) {
    // The predicate is evaluated once, at call time, and is not observed afterwards.
    visibility = if (predicate()) View.VISIBLE else View.GONE
}
