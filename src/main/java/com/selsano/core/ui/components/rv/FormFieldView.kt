/*
 * Labelled input field built from an inflated binding, made of a label with an optional icon and a
 * value field. The init block reads the text, hint, colours, icon and sizes from XML attributes
 * once at construction. Each public setter forwards straight to the same label or value child, so
 * a setter call after inflation replaces what the XML supplied. getValue reads back the value
 * field's current text.
 */
package com.selsano.core.ui.components.rv

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.selsano.core.ui.R
import com.selsano.core.ui.databinding.ViewFormFieldBinding

class FormFieldView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Inflated with this view as parent, so the label and value views become children of this
     * LinearLayout. The init block below can use binding because Kotlin runs property initialisers
     * and init blocks in declaration order.
     */
    private val binding = ViewFormFieldBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Optional attributes go through let, so an absent one leaves the child view's own
        // default. The two size attributes are always written, with 0 when absent.
        getContext().obtainStyledAttributes(attrs, R.styleable.FormFieldView).apply {
            getString(R.styleable.FormFieldView_label)?.let {
                binding.label.setText(it)
            }

            binding.label.setTextSize(
                getDimension(R.styleable.FormFieldView_labelTextSize, 0f))

            getString(R.styleable.FormFieldView_valueHint)?.let {
                binding.value.hint = it
            }

            getColorStateList(R.styleable.FormFieldView_labelTextColor)?.let {
                binding.label.setTextColor(it)
            }

            getDrawable(R.styleable.FormFieldView_labelIconSrc)?.let {
                binding.label.setIcon(it)
            }

            getColorStateList(R.styleable.FormFieldView_labelIconTint)?.let {
                binding.label.setIconTint(it)
            }

            binding.label.setIconSize(
                getDimension(R.styleable.FormFieldView_labelIconSize, 0f)
            )

            binding.value.setText(getString(R.styleable.FormFieldView_value))

            // The typed array must be recycled after the last read, so any new attribute has to be
            // read above this call.
            recycle()
        }
    }

    fun setLabel(label: String) {
        this.binding.label.setText(label)
    }

    fun setLabelTextSize(textSize: Float) {
        this.binding.label.setTextSize(textSize)
    }

    fun setLabelTextColor(colorStateList: ColorStateList) {
        this.binding.label.setTextColor(colorStateList)
    }

    fun setLabelIconSrc(iconSrc: Int) {
        this.binding.label.setIconRes(iconSrc)
    }

    fun setLabelIconTint(colorStateList: ColorStateList) {
        this.binding.label.setIconTint(colorStateList)
    }

    fun setLabelIconSize(iconSize: Float) {
        this.binding.label.setIconSize(iconSize)
    }

    /**
     * Returns an empty string, not null, when the field holds no text.
     */
    fun getValue() = this.binding.value.text.toString()

    fun setValue(value: String?) {
        binding.value.setText(value)
    }

    fun setValueTextSize(textSize: Float) {
        this.binding.value.textSize = textSize
    }

    fun setValueTextColor(colorStateList: ColorStateList) {
        this.binding.value.setTextColor(colorStateList)
    }

    fun setValueHint(valueHint: String) {
        this.binding.value.hint = valueHint
    }
}
