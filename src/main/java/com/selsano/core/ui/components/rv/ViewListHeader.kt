/*
 * Builds a list-header row from an inflated layout with a label, an optional subtitle, an icon, a
 * background and a bottom divider, all styled from XML attributes when the view is created. The
 * binding is inflated and attached to this view before init reads the attributes. Each attribute
 * is applied only if present, so any attribute left out keeps the look from the inflated layout.
 * After creation, only the label can be changed, through the setters.
 */
package com.selsano.core.ui.components.rv

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.selsano.core.ui.R
import com.selsano.core.ui.databinding.ViewListHeaderBinding

class ViewListHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Inflated with attachToRoot true, so the header's children are added to this LinearLayout
     * before init runs and can be styled at once.
     */
    val viewBinding: ViewListHeaderBinding = ViewListHeaderBinding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this, true
    )

    init {

        // The TypedArray must stay open until every attribute below is read; it is released only
        // by the recycle call at the end of init.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ViewListHeader)

        if (typedArray.hasValue(R.styleable.ViewListHeader_label)) {
            viewBinding.label.text = typedArray.getString(R.styleable.ViewListHeader_label)
        }

        if (typedArray.hasValue(R.styleable.ViewListHeader_labelTextColor)) {
            val textColor = typedArray.getColor(R.styleable.ViewListHeader_labelTextColor, 0)
            viewBinding.label.setTextColor(textColor)
        }

        if (typedArray.hasValue(R.styleable.ViewListHeader_labelTextSize)) {
            // getDimension already resolves sp or dp to pixels, for example 16sp becomes 48px at a
            // font scale of 3, so it is applied as COMPLEX_UNIT_PX to avoid scaling it twice.
            val textSize = typedArray.getDimension(R.styleable.ViewListHeader_labelTextSize, 0f)
            viewBinding.label.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }

        if (typedArray.hasValue(R.styleable.ViewListHeader_labelTextStyle)) {
            // The int is passed as a Typeface style, such as normal, bold or italic, and applied
            // to the label's current typeface family.
            val textStyle = typedArray.getInt(R.styleable.ViewListHeader_labelTextStyle, 0)
            viewBinding.label.setTypeface(null, textStyle)
        }

        if (typedArray.hasValue(R.styleable.ViewListHeader_headerBackground)) {
            viewBinding.root.background = typedArray.getDrawable(R.styleable.ViewListHeader_headerBackground)
        }

        if (typedArray.hasValue(R.styleable.ViewListHeader_headerBackgroundTint)) {
            viewBinding.root.backgroundTintList = typedArray.getColorStateList(R.styleable.ViewListHeader_headerBackgroundTint)
        }

        if (typedArray.hasValue(R.styleable.ViewListHeader_headerDividerColor)) {
            viewBinding.bottomBorder.setDividerColor(typedArray.getColor(R.styleable.ViewListHeader_headerDividerColor, 0))
        }

        if (typedArray.hasValue(R.styleable.ViewListHeader_iconSrc)) {
            viewBinding.icon.setImageDrawable(typedArray.getDrawable(R.styleable.ViewListHeader_iconSrc))
        }

        if (typedArray.hasValue(R.styleable.ViewListHeader_iconTint)) {
            viewBinding.icon.imageTintList = typedArray.getColorStateList(R.styleable.ViewListHeader_iconTint)
        }

        // One size is used for both height and width, so the icon is always square. The icon's
        // existing layout params are changed in place.
        if (typedArray.hasValue(R.styleable.ViewListHeader_iconSize)) {
            viewBinding.icon.layoutParams.height = typedArray.getDimensionPixelSize(
                R.styleable.ViewListHeader_iconSize, 0
            )
            viewBinding.icon.layoutParams.width = typedArray.getDimensionPixelSize(
                R.styleable.ViewListHeader_iconSize, 0
            )
        }

        // This is the only place the subtitle is made visible. Without the attribute, it keeps the
        // visibility set in the layout.
        if (typedArray.hasValue(R.styleable.ViewListHeader_subtitle)) {
            viewBinding.subtitle.text = typedArray.getString(R.styleable.ViewListHeader_subtitle)
            viewBinding.subtitle.visibility = View.VISIBLE
        }

        if (typedArray.hasValue(R.styleable.ViewListHeader_subtitleTextColor)) {
            val textColor = typedArray.getColor(R.styleable.ViewListHeader_subtitleTextColor, 0)
            viewBinding.subtitle.setTextColor(textColor)
        }

        if (typedArray.hasValue(R.styleable.ViewListHeader_subtitleTextSize)) {
            val textSize = typedArray.getDimension(R.styleable.ViewListHeader_subtitleTextSize, 0f)
            viewBinding.subtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }

        typedArray.recycle()
    }

    fun setLabel(text: String) {
        viewBinding.label.text = text
    }

    fun setLabelTextColor(color: Int) {
        viewBinding.label.setTextColor(color)
    }

    /**
     * Unlike the XML attribute, this value goes through TextView.textSize, which treats it as sp,
     * so 16f means 16sp and not 16px.
     */
    fun setLabelSize(size: Float) {
        viewBinding.label.textSize = size
    }

    fun setLabelStyle(style: Int) {
        viewBinding.label.setTypeface(null, style)
    }
}
