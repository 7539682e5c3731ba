/*
 * A compound view that shows an icon next to a label by inflating a binding into this
 * LinearLayout, then styling it from XML attributes in the init block. The public setters change
 * the icon image or the label after construction. The init block reuses setIconSize and
 * setTextSize, which skip zero values, so any attribute that is left unset leaves the inflated
 * layout's defaults as they are.
 */
package com.selsano.core.ui.components

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.Spanned
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.selsano.core.ui.R
import com.selsano.core.ui.databinding.ViewIconTextBinding

class IconTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The binding inflates straight into this layout, so it must exist before init runs; the
     * property initializer is placed above init so that it runs first.
     */
    val binding: ViewIconTextBinding =
        ViewIconTextBinding.inflate(LayoutInflater.from(context), this)

    init {
        // The typed array is recycled once every value has been read, and each setter call comes
        // after that point.
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.IconTextView)
        val iconSrc = typedArray.getResourceId(R.styleable.IconTextView_iconSrc, 0)
        val iconSize = typedArray.getDimension(R.styleable.IconTextView_iconSize, 0f)
        val text = typedArray.getString(R.styleable.IconTextView_text)
        val textSize = typedArray.getDimension(R.styleable.IconTextView_textSize, 0f)
        val textColorList = typedArray.getColorStateList(R.styleable.IconTextView_textColor)
        // The same attribute is read twice: once as a ColorStateList, and once as a resource id
        // that is 0 when the value is not a resource reference.
        val textColor = typedArray.getResourceId(R.styleable.IconTextView_textColor, 0)
        val iconTintList = typedArray.getColorStateList(R.styleable.IconTextView_iconTint)
        val iconTint = typedArray.getResourceId(R.styleable.IconTextView_iconTint, 0)
        val activated = typedArray.getBoolean(R.styleable.IconTextView_isActivated, false)
        val textStyle = typedArray.getInt(R.styleable.IconTextView_textStyle, 0)
        typedArray.recycle()
        // A zero size or a zero resource id means the attribute is absent, so the inflated layout
        // values are kept.
        if (iconSize != 0f) setIconSize(iconSize)
        if (iconSrc != 0) binding.iconImageView.setImageResource(iconSrc)
        if (textSize != 0f) setTextSize(textSize)
        if (text != null) binding.textView.text = text
        if (iconTintList != null) binding.iconImageView.setImageTintList(iconTintList)

        // For a resource-referenced tint, this replaces the list set just above with one color
        // from ContextCompat.getColor.
        if (iconTint != 0) {
            binding.iconImageView.setImageTintList(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        context,
                        iconTint
                    )
                )
            )
        }

        if (activated) binding.root.isActivated = true
        // A color state list takes priority, and the plain resource color is used only when no
        // list could be read.
        if (textColorList != null) {
            binding.textView.setTextColor(textColorList)
        } else if (textColor != 0) {
            binding.textView.setTextColor(ContextCompat.getColor(context, textColor))
        }
        // Maps the enum value 0, 1 or 2 to a Typeface style, and any other value leaves the
        // typeface untouched. Passing a null typeface makes the TextView choose its default family
        // with that style.
        when (textStyle) {
            0 -> Typeface.NORMAL
            1 -> Typeface.BOLD
            2 -> Typeface.ITALIC
            else -> null
        }?.let {
            binding.textView.setTypeface(null, it)
        }
    }

    fun setText(text: String?) {
        binding.textView.text = text
    }

    /**
     * Spanned and Spannable get their own overloads so that span-bearing text reaches the TextView
     * without first being turned into a String.
     */
    fun setText(spanned: Spanned) {
        binding.textView.text = spanned
    }

    fun setText(@StringRes resId: Int) {
        binding.textView.setText(resId)
    }

    fun setTextColor(colorStateList: ColorStateList) {
        binding.textView.setTextColor(colorStateList)
    }

    fun setTextColor(@ColorInt color: Int) {
        binding.textView.setTextColor(color)
    }

    fun setIconTint(colorStateList: ColorStateList) {
        binding.iconImageView.setImageTintList(colorStateList)
    }

    fun setIcon(icon: Drawable?) {
        binding.iconImageView.setImageDrawable(icon)
    }

    fun setIconRes(@DrawableRes iconRes: Int) {
        binding.iconImageView.setImageResource(iconRes)
    }

    fun setText(spannable: Spannable) {
        binding.textView.text = spannable
    }

    /**
     * Zero is ignored, so calling this from init with an unset size is a no-op.
     */
    fun setIconSize(iconSize: Float) {
        if (iconSize == 0f) return
        // Truncates to whole pixels, so 24.7f gives a 24×24 icon. The new LayoutParams replace any
        // margins, gravity or weight the icon had.
        binding.iconImageView.layoutParams =
            LayoutParams(iconSize.toInt(), iconSize.toInt())
    }

    /**
     * The size is in pixels, because getDimension already converts units: for example, 14sp at
     * density 2 gives 28f.
     */
    fun setTextSize(textSize: Float) {
        if (textSize == 0f) return
        binding.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }
}
