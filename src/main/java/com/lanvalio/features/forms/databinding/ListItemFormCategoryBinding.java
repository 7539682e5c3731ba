/*
 * Binds the list_item_form_category layout. inflate builds the layout and forwards its root to
 * bind, and bind can also wrap a root inflated elsewhere. bind resolves seven child ids one after
 * another, including a nested RecyclerView and a plain View divider. It constructs the binding
 * only if every lookup succeeds. A missing id stops the sequence at that point and raises an
 * exception carrying its resource name.
 */
package com.lanvalio.features.forms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.features.forms.R;

/**
 * Represents the view for an individual form category.
 */
@SuppressWarnings("all")
public final class ListItemFormCategoryBinding implements ViewBinding {
  /**
   * The ConstraintLayout root handed to bind; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView listItemFormCategoryArrow;

  @NonNull
  public final ConstraintLayout listItemFormCategoryContent;

  @NonNull
  public final TextView listItemFormCategoryDescription;

  /**
   * Typed as plain View, so bind accepts a view of any class under the divider id without a cast
   * failure.
   */
  @NonNull
  public final View listItemFormCategoryDivider;

  @NonNull
  public final ConstraintLayout listItemFormCategoryHeader;

  /**
   * A RecyclerView nested inside each category row. This class only holds the reference and sets
   * no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView listItemFormCategoryQuestionList;

  @NonNull
  public final TextView listItemFormCategoryTitle;

  /**
   * Called only from bind, once all seven views are known to be non-null. It stores the references
   * without validating them.
   */
  private ListItemFormCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView listItemFormCategoryArrow,
      @NonNull ConstraintLayout listItemFormCategoryContent,
      @NonNull TextView listItemFormCategoryDescription, @NonNull View listItemFormCategoryDivider,
      @NonNull ConstraintLayout listItemFormCategoryHeader,
      @NonNull RecyclerView listItemFormCategoryQuestionList,
      @NonNull TextView listItemFormCategoryTitle) {
    this.rootView = rootView;
    this.listItemFormCategoryArrow = listItemFormCategoryArrow;
    this.listItemFormCategoryContent = listItemFormCategoryContent;
    this.listItemFormCategoryDescription = listItemFormCategoryDescription;
    this.listItemFormCategoryDivider = listItemFormCategoryDivider;
    this.listItemFormCategoryHeader = listItemFormCategoryHeader;
    this.listItemFormCategoryQuestionList = listItemFormCategoryQuestionList;
    this.listItemFormCategoryTitle = listItemFormCategoryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false to the full form, so the returned root is unattached and its
   * parent-dependent layout attributes are not resolved.
   */
  @NonNull
  public static ListItemFormCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFormCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the row's own root comes back. Adding it to parent happens
    // separately and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_form_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFormCategoryBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup skips the return and reaches the error path below the block.
    missingId: {
      id = R.id.list_item_form_category_arrow;
      // Null here means no descendant of rootView has the arrow id. id already holds that id for
      // the message.
      ImageView listItemFormCategoryArrow = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormCategoryArrow == null) {
        break missingId;
      }

      id = R.id.list_item_form_category_content;
      ConstraintLayout listItemFormCategoryContent = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormCategoryContent == null) {
        break missingId;
      }

      id = R.id.list_item_form_category_description;
      TextView listItemFormCategoryDescription = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormCategoryDescription == null) {
        break missingId;
      }

      id = R.id.list_item_form_category_divider;
      // No cast can fail here, since the declared type is View; only the absence of the id can
      // stop the bind.
      View listItemFormCategoryDivider = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormCategoryDivider == null) {
        break missingId;
      }

      id = R.id.list_item_form_category_header;
      ConstraintLayout listItemFormCategoryHeader = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormCategoryHeader == null) {
        break missingId;
      }

      id = R.id.list_item_form_category_question_list;
      RecyclerView listItemFormCategoryQuestionList = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormCategoryQuestionList == null) {
        break missingId;
      }

      id = R.id.list_item_form_category_title;
      TextView listItemFormCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormCategoryTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Otherwise it throws ClassCastException after
      // all the child lookups have passed.
      return new ListItemFormCategoryBinding((ConstraintLayout) rootView, listItemFormCategoryArrow,
          listItemFormCategoryContent, listItemFormCategoryDescription,
          listItemFormCategoryDivider, listItemFormCategoryHeader, listItemFormCategoryQuestionList,
          listItemFormCategoryTitle);
    }
    // For example, if the header is missing, the lookups stop right after the divider, and id is
    // list_item_form_category_header when its resource name is resolved for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
