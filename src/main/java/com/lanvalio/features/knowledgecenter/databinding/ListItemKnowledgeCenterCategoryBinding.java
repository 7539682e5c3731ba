/*
 * Binds one row of the knowledge center category list, exposing a description text, an image and a
 * title under a ConstraintLayout root. The inflate overloads create the row and hand it to bind,
 * which can also wrap a row inflated elsewhere. bind checks the three children in a fixed order
 * and throws naming the first absent one, so no field of a returned binding is null. Fields are
 * final and set once by the private constructor.
 */
package com.lanvalio.features.knowledgecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.client.mpluscare.R;

public final class ListItemKnowledgeCenterCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView listItemKcCategoryDescription;

  @NonNull
  public final ImageView listItemKcCategoryImage;

  @NonNull
  public final TextView listItemKcCategoryTitle;

  private ListItemKnowledgeCenterCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView listItemKcCategoryDescription,
      @NonNull ImageView listItemKcCategoryImage, @NonNull TextView listItemKcCategoryTitle) {
    this.rootView = rootView;
    this.listItemKcCategoryDescription = listItemKcCategoryDescription;
    this.listItemKcCategoryImage = listItemKcCategoryImage;
    this.listItemKcCategoryTitle = listItemKcCategoryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemKnowledgeCenterCategoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the row is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemKnowledgeCenterCategoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attaching always off; addView below
    // attaches when asked and fails with NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.list_item_knowledge_center_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemKnowledgeCenterCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it names the first missing child among
    // description, image and title, in that order. Example: with the description present and both
    // image and title missing, list_item_kc_category_image is reported.
    missingId: {
      id = R.id.list_item_kc_category_description;
      TextView listItemKcCategoryDescription = ViewBindings.findChildViewById(rootView, id);
      if (listItemKcCategoryDescription == null) {
        break missingId;
      }

      id = R.id.list_item_kc_category_image;
      ImageView listItemKcCategoryImage = ViewBindings.findChildViewById(rootView, id);
      if (listItemKcCategoryImage == null) {
        break missingId;
      }

      id = R.id.list_item_kc_category_title;
      TextView listItemKcCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemKcCategoryTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ListItemKnowledgeCenterCategoryBinding((ConstraintLayout) rootView,
          listItemKcCategoryDescription, listItemKcCategoryImage, listItemKcCategoryTitle);
    }
    // Executed only after a break; the resource name makes the thrown message point at the view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
