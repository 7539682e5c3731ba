/*
 * Shows one image, loaded by Coil from a URL passed in the launching intent, and lets the user
 * pinch to scale it. onCreate finishes the screen when no URL is given; otherwise it queues the
 * load straight into the binding's image view. It then builds a ScaleGestureDetector whose
 * listener multiplies a running scale factor and applies it to the view. onTouchEvent passes every
 * touch to that detector, so the detector must exist before any touch arrives.
 */
package com.lanvalio.features.shared.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import coil.Coil
import coil.request.ImageRequest
import com.lanvalio.features.shared.databinding.ActivityImageViewerBinding
import com.lanvalio.features.shared.ui.base.BaseActivity

class ImageViewerActivity : BaseActivity<ActivityImageViewerBinding>() {

    companion object {

        const val URL_KEY = "URL_KEY"
    }

    override val _ViewBindingInflater: (inflater: LayoutInflater) -> ActivityImageViewerBinding
        get() = ActivityImageViewerBinding::inflate

    private lateinit var scaleGestureDetector: ScaleGestureDetector
    /**
     * Running zoom level shared across scale gestures, where 1.0 is the original size.
     */
    private var mScaleFactor = 1.0f

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        val imageUrl = intent.getStringExtra(URL_KEY)

        if (imageUrl == null) {
            finish()
        } else {
            with(binding.image) {

                val imageLoader = Coil.imageLoader(context)

                val request = ImageRequest.Builder(context)
                    .data(imageUrl)
                    .target(this)
                    .build()

                imageLoader.enqueue(request)
            }
        }

        scaleGestureDetector = ScaleGestureDetector(
            this,
            object : ScaleGestureDetector.SimpleOnScaleGestureListener() {

                override fun onScale(scaleGestureDetector: ScaleGestureDetector): Boolean {
                    // scaleFactor is the change since the previous scale event, so multiplying
                    // builds up the total. For example, 8.0 × 1.5 = 12.0, which the clamp below
                    // lowers to 10.0.
                    mScaleFactor *= scaleGestureDetector.scaleFactor

                    // Don't let the object get too small or too large.
                    mScaleFactor = Math.max(0.1f, Math.min(mScaleFactor, 10.0f))
                    binding.image.scaleX = mScaleFactor
                    binding.image.scaleY = mScaleFactor
                    return true
                }
            }
        )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {

        // Let the ScaleGestureDetector inspect all events.
        scaleGestureDetector.onTouchEvent(event)

        return super.onTouchEvent(event)
    }
}
