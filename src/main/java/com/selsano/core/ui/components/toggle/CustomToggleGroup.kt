/*
 * Gives each visible button in a toggle group the same fixed corner radius on all four corners.
 * The shapes are set again after every measure pass and after a child is removed, so they replace
 * whatever shapes the parent group gave its buttons.
 */
package com.selsano.core.ui.components.toggle

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.children
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.shape.AbsoluteCornerSize
import com.selsano.core.designsystem.R

class CustomToggleGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MaterialButtonToggleGroup(context, attrs) {

    /**
     * Read once, on first use, from the dp8 dimension and turned into pixels.
     */
    private val cornerSize by lazy {
        AbsoluteCornerSize(context.resources.getDimensionPixelSize(R.dimen.dp8).toFloat())
    }

    override fun onViewRemoved(child: View?) {
        super.onViewRemoved(child)
        updateChildShapes()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Runs after super, so these corners replace any shapes set during the parent's measure.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        updateChildShapes()
    }

    fun updateChildShapes() {
        children.withIndex().firstOrNull()?.index
        for (i in 0 until childCount) {
            // Each child must be a MaterialButton, or this cast throws.
            val btn = getChildAt(i) as MaterialButton

            // Skip visibility=GONE children
            if (btn.visibility == View.GONE) continue

            // Built from the button's current model, so only the corner sizes change.
            val builder = btn.shapeAppearanceModel.toBuilder()

            builder.setTopLeftCornerSize(cornerSize)
                .setBottomLeftCornerSize(cornerSize)
                .setTopRightCornerSize(cornerSize)
                .setBottomRightCornerSize(cornerSize)

            btn.shapeAppearanceModel = builder.build()
        }
    }
}
