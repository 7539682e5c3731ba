/*
 * Binds list_item_form_category_new, a category row whose root is a LinearLayout and which has no
 * question list. inflate creates the layout and passes its root to bind. bind looks up five child
 * ids in order and builds the binding only if each is present. The first missing id ends the
 * lookups and is reported by resource name in the thrown exception.
 */
package com.lanvalio.features.forms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.features.forms.R;

/**
 * Represents the view for an individual form category, but without a question list.
 */
@SuppressWarnings("all")
public final class ListItemFormCategoryNewBinding implements ViewBinding {
  /**
   * The root is a LinearLayout here, so both getRoot and the cast in bind use that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView listItemFormCategoryArrowNew;

  @NonNull
  public final TextView listItemFormCategoryDescriptionNew;

  @NonNull
  public final View listItemFormCategoryDividerNew;

  @NonNull
  public final ConstraintLayout listItemFormCategoryHeaderNew;

  @NonNull
  public final TextView listItemFormCategoryTitleNew;

  /**
   * Only bind calls this, after checking that all five views are non-null.
   */
  private ListItemFormCategoryNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView listItemFormCategoryArrowNew,
      @NonNull TextView listItemFormCategoryDescriptionNew,
      @NonNull View listItemFormCategoryDividerNew,
      @NonNull ConstraintLayout listItemFormCategoryHeaderNew,
      @NonNull TextView listItemFormCategoryTitleNew) {
    this.rootView = rootView;
    this.listItemFormCategoryArrowNew = listItemFormCategoryArrowNew;
    this.listItemFormCategoryDescriptionNew = listItemFormCategoryDescriptionNew;
    this.listItemFormCategoryDividerNew = listItemFormCategoryDividerNew;
    this.listItemFormCategoryHeaderNew = listItemFormCategoryHeaderNew;
    this.listItemFormCategoryTitleNew = listItemFormCategoryTitleNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent given, layout attributes on the root that need a parent are left unresolved.
   */
  @NonNull
  public static ListItemFormCategoryNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFormCategoryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the row root. When attachToParent is true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.list_item_form_category_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFormCategoryNewBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this label skips construction and goes straight to the error path.
    missingId: {
      id = R.id.list_item_form_category_arrow_new;
      ImageView listItemFormCategoryArrowNew = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormCategoryArrowNew == null) {
        break missingId;
      }

      id = R.id.list_item_form_category_description_new;
      TextView listItemFormCategoryDescriptionNew = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormCategoryDescriptionNew == null) {
        break missingId;
      }

      id = R.id.list_item_form_category_divider_new;
      // Declared as View, so any view class under this id is accepted.
      View listItemFormCategoryDividerNew = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormCategoryDividerNew == null) {
        break missingId;
      }

      id = R.id.list_item_form_category_header_new;
      // The header is found as a descendant of the LinearLayout root rather than being the root
      // itself.
      ConstraintLayout listItemFormCategoryHeaderNew = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormCategoryHeaderNew == null) {
        break missingId;
      }

      id = R.id.list_item_form_category_title_new;
      TextView listItemFormCategoryTitleNew = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormCategoryTitleNew == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's top element is a LinearLayout.
      return new ListItemFormCategoryNewBinding((LinearLayout) rootView,
          listItemFormCategoryArrowNew, listItemFormCategoryDescriptionNew,
          listItemFormCategoryDividerNew, listItemFormCategoryHeaderNew,
          listItemFormCategoryTitleNew);
    }
    // For example, a layout missing only the title passes the first four lookups, leaving id as
    // list_item_form_category_title_new for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
