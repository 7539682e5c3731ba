/*
 * A LinearLayout that inflates a header binding into itself and, at construction, styles that
 * binding's label, background and bottom divider from XML attributes. Each attribute is applied
 * only when it is present, so the inflated layout's own values stay otherwise. The public setters
 * let code change the label afterwards.
 */
package com.lanvalio.office.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import com.selsano.core.ui.R as CoreUiR
import com.lanvalio.feature.office.R
import com.lanvalio.feature.office.databinding.ViewListHeaderBinding

class ViewListHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /**
     * Inflated with attach-to-parent true, so the header views become children of this layout.
     * This field must stay above init, because Kotlin runs initializers in declaration order and
     * init reads the binding.
     */
    val viewBinding = ViewListHeaderBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this, true)

    init {
        // Reads the header's styleable attributes; the typed array is recycled after the last
        // branch, so every read has to stay inside this block.
        context.obtainStyledAttributes(attrs, CoreUiR.styleable.ViewListHeader).apply {
            if (hasValue(CoreUiR.styleable.ViewListHeader_label)) {
                viewBinding.label.text = getString(CoreUiR.styleable.ViewListHeader_label)
            }
            if (hasValue(CoreUiR.styleable.ViewListHeader_labelTextColor)) {
                // The 0 fallback is never reached here, because hasValue has already confirmed an
                // entry.
                viewBinding.label.setTextColor(getColor(CoreUiR.styleable.ViewListHeader_labelTextColor, 0))
            }
            if (hasValue(CoreUiR.styleable.ViewListHeader_labelTextSize)) {
                // getDimension already returns pixels
                viewBinding.label.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimension(CoreUiR.styleable.ViewListHeader_labelTextSize, 0.0f))
            }
            if (hasValue(CoreUiR.styleable.ViewListHeader_labelTextStyle)) {
                // With a null base typeface, setTypeface applies the style flag to the default
                // family, so the label's current family is replaced.
                viewBinding.label.setTypeface(null, getInt(CoreUiR.styleable.ViewListHeader_labelTextStyle, 0))
            }
            if (hasValue(CoreUiR.styleable.ViewListHeader_headerBackground)) {
                viewBinding.root.background = getDrawable(CoreUiR.styleable.ViewListHeader_headerBackground)
            }
            if (hasValue(CoreUiR.styleable.ViewListHeader_headerBackgroundTint)) {
                // Runs after the background branch, so the tint applies to the drawable set just
                // above, or else to the layout's existing background.
                viewBinding.root.backgroundTintList = getColorStateList(CoreUiR.styleable.ViewListHeader_headerBackgroundTint)
            }
            if (hasValue(CoreUiR.styleable.ViewListHeader_headerDividerColor)) {
                viewBinding.bottomBorder.setDividerColor(getColor(CoreUiR.styleable.ViewListHeader_headerDividerColor, 0))
            }
        }.recycle()
    }

    fun setLabel(text: String) {
        viewBinding.label.text = text
    }

    fun setLabelTextColor(@ColorInt color: Int) {
        viewBinding.label.setTextColor(color)
    }

    /**
     * Unlike the XML path, which uses pixels, this setter goes through
     * TextView.setTextSize(float), which treats the value as sp. For example, 24f gives 24sp,
     * which is larger than 24px on dense screens.
     */
    fun setLabelSize(size: Float) {
        viewBinding.label.textSize = size
    }

    fun setLabelStyle(style: Int) {
        viewBinding.label.setTypeface(null, style)
    }
}
