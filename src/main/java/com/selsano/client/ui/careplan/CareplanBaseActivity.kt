/*
 * Base class for care plan detail screens that build their content in code. Subclasses call the
 * add* helpers from onCreate, after super.onCreate. Each helper appends new views to
 * binding.careplanLayout, so the order of calls is the order on screen. The careplan and
 * medicalConditionsSchema fields are read from CareplanActivity once, when each instance is
 * constructed. Reassigning them in CareplanActivity later does not update an existing screen.
 */
package com.selsano.client.ui.careplan

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.util.Linkify
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.selsano.client.databinding.ActivityCareplanScrollableBinding
import com.selsano.client.mpluscare.R
import com.lanvalio.features.shared.ui.base.BaseActivity

import core.common.OldUtils

import org.json.JSONObject

open class CareplanBaseActivity : BaseActivity<ActivityCareplanScrollableBinding>() {

	var careplan : JSONObject? = CareplanActivity.careplan
	var medicalConditionsSchema : JSONObject? = CareplanActivity.medicalConditionsSchema

	override val usesLegacyActionBarBackButton: Boolean = true
	override val _ViewBindingInflater: (LayoutInflater) -> ActivityCareplanScrollableBinding
		get() = ActivityCareplanScrollableBinding::inflate

	/**
	 * Adds a bold section header with a 35dp square icon to the left of the text. The icon is
	 * separated from the text by 12dp of padding. For example, 12dp at a density of 2.0 gives
	 * 24px, and toInt truncates any fraction.
	 */
	fun addImageAndTextToLayout(imageId : Int, text : String?) {
		// Declaring bitmap as a non-null Bitmap makes Kotlin throw here if decodeResource returns
		// null. It does so for a resource it cannot decode as a bitmap, so imageId must name a
		// decodable image.
		val bitmap: Bitmap = BitmapFactory.decodeResource(resources, imageId)
		// Scale the icon to 35dp x 35dp
		val size = Math.round(OldUtils.convertDpToPixel(this, 35f))
		val image: Drawable = BitmapDrawable(resources, Bitmap.createScaledBitmap(bitmap, size, size, true))

		val textView = TextView(this)
		textView.setCompoundDrawablesWithIntrinsicBounds(image, null, null, null)
		textView.compoundDrawablePadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, resources.displayMetrics).toInt()
		// Linkify.ALL turns web addresses, email addresses and phone numbers in the text into
		// tappable links.
		textView.autoLinkMask = Linkify.ALL
		textView.text = text
		textView.layoutParams = LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.MATCH_PARENT,
			LinearLayout.LayoutParams.WRAP_CONTENT)
		// Padding is given in raw pixels, not dp, so its visible size changes with screen density.
		textView.setPadding(50, 50, 50, 20)
		// setTextAppearance sets its own typeface and color, so it must run before the bold
		// typeface and the color lines or it would overwrite them.
		textView.setTextAppearance(this, android.R.style.TextAppearance_Medium)
		textView.typeface = Typeface.DEFAULT_BOLD
		textView.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.very_dark_gray)))
		binding.careplanLayout.addView(textView)
	}

	/**
	 * Adds a plain body paragraph. Null or empty text adds no view at all, so callers can pass
	 * optional values directly.
	 */
	fun addTextViewToLayout(text : String?, isBold : Boolean) {
		if (text != null && !text.isEmpty()) {
			val textView : TextView = TextView(this);
			textView.autoLinkMask = Linkify.ALL
			textView.text = text
			textView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
			textView.setPadding(50, 20, 50, 20)
			textView.setTextAppearance(this, android.R.style.TextAppearance_Medium)

			if (isBold) textView.typeface = Typeface.DEFAULT_BOLD
			textView.setTextColor(ContextCompat.getColor(this, R.color.very_dark_gray))
			binding.careplanLayout.addView(textView)
		}
	}

	/**
	 * Passes 0 as the image id, which the overload below treats as "no icon".
	 */
	fun addLeftAndRightLabels(leftString : String?, rightString : String) {
		addLeftAndRightLabels(0, leftString, rightString)
	}

	/**
	 * Adds a divider, then a horizontal row with a normal-weight label on the left and a bold
	 * value on the right.
	 */
	fun addLeftAndRightLabels(imageId : Int, leftString : String?, rightString : String) {
		addLineToLayout()

		val linearLayout : LinearLayout = LinearLayout(this)
		linearLayout.orientation = LinearLayout.HORIZONTAL

		val textView1 : TextView = TextView(this)
		val textView2 : TextView = TextView(this)

		// 0 is never a valid resource id, so it serves as the marker for no icon.
		if (imageId != 0) {
			val bitmap: Bitmap = BitmapFactory.decodeResource(resources, imageId)
			// Scale the icon to 35dp x 35dp
			val size = Math.round(OldUtils.convertDpToPixel(this, 35f))
			val image: Drawable = BitmapDrawable(resources, Bitmap.createScaledBitmap(bitmap, size, size, true))
			textView1.setCompoundDrawablesWithIntrinsicBounds(image, null, null, null)
			textView1.compoundDrawablePadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, resources.displayMetrics).toInt()
		}

		textView1.autoLinkMask = Linkify.ALL
		textView2.autoLinkMask = Linkify.ALL
		textView1.text = leftString
		textView2.text = rightString
		textView1.setTextAppearance(this, android.R.style.TextAppearance_Medium)
		textView2.setTextAppearance(this, android.R.style.TextAppearance_Medium)
		textView2.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.very_dark_gray)))
		textView1.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.very_dark_gray)))
		textView2.typeface = Typeface.DEFAULT_BOLD
		textView2.gravity = Gravity.RIGHT

		val llp1 = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
		llp1.setMargins(20, 0, 0, 0)

		// The value view is MATCH_PARENT and takes the width left over after the label. Its RIGHT
		// gravity then pushes the value text against the right edge.
		val llp2 = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
		llp2.setMargins(0, 0, 20, 0)

		linearLayout.addView(textView1, llp1)
		linearLayout.addView(textView2, llp2)

		binding.careplanLayout.addView(linearLayout)
	}

	fun addLineToLayout() {
		val v = View(this)
		// A full-width view 1px high, drawn as a thin separator line.
		val llp1 = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
		llp1.setMargins(10, 0, 10, 0)
		v.layoutParams = llp1
		v.setBackgroundColor(ContextCompat.getColor(this, R.color.darker_gray));
		binding.careplanLayout.addView(v)
	}

}
