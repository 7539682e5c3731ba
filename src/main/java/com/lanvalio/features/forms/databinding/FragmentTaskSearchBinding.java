/*
 * Holds typed references to the views of the fragment_task_search layout, so callers do not repeat
 * id lookups. An instance comes from inflate, which builds the layout and hands its root to bind,
 * or from calling bind directly on a root inflated elsewhere. bind looks up eleven child ids in a
 * fixed order and constructs the binding only when every one is found. If an id is missing, bind
 * stops at that id and throws an exception that names it. The references never change after
 * construction.
 */
package com.lanvalio.features.forms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.lanvalio.features.forms.R;

/**
 * Represents the view for searching for a task.
 */
@SuppressWarnings("all")
public final class FragmentTaskSearchBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and exposed only through getRoot, which
   * narrows the return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fragmentTaskPrompt;

  @NonNull
  public final Button fragmentTaskSearchAddButton;

  @NonNull
  public final ConstraintLayout fragmentTaskSearchEmptyView;

  @NonNull
  public final ImageView fragmentTaskSearchEmptyViewImage;

  @NonNull
  public final TextView fragmentTaskSearchEmptyViewText;

  @NonNull
  public final ConstraintLayout fragmentTaskSearchFooter;

  @NonNull
  public final RecyclerView fragmentTaskSearchList;

  @NonNull
  public final CheckBox fragmentTaskSearchQuickModeToggle;

  @NonNull
  public final RecyclerView fragmentTaskSearchSelectedList;

  @NonNull
  public final TextView fragmentTaskSearchSelectedListTitle;

  @NonNull
  public final TextInputLayout fragmentTaskSearchText;

  /**
   * Private so that instances are made only by bind, after every view has been found non-null. The
   * constructor itself does no checks and only stores what it is given.
   */
  private FragmentTaskSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fragmentTaskPrompt, @NonNull Button fragmentTaskSearchAddButton,
      @NonNull ConstraintLayout fragmentTaskSearchEmptyView,
      @NonNull ImageView fragmentTaskSearchEmptyViewImage,
      @NonNull TextView fragmentTaskSearchEmptyViewText,
      @NonNull ConstraintLayout fragmentTaskSearchFooter,
      @NonNull RecyclerView fragmentTaskSearchList,
      @NonNull CheckBox fragmentTaskSearchQuickModeToggle,
      @NonNull RecyclerView fragmentTaskSearchSelectedList,
      @NonNull TextView fragmentTaskSearchSelectedListTitle,
      @NonNull TextInputLayout fragmentTaskSearchText) {
    this.rootView = rootView;
    this.fragmentTaskPrompt = fragmentTaskPrompt;
    this.fragmentTaskSearchAddButton = fragmentTaskSearchAddButton;
    this.fragmentTaskSearchEmptyView = fragmentTaskSearchEmptyView;
    this.fragmentTaskSearchEmptyViewImage = fragmentTaskSearchEmptyViewImage;
    this.fragmentTaskSearchEmptyViewText = fragmentTaskSearchEmptyViewText;
    this.fragmentTaskSearchFooter = fragmentTaskSearchFooter;
    this.fragmentTaskSearchList = fragmentTaskSearchList;
    this.fragmentTaskSearchQuickModeToggle = fragmentTaskSearchQuickModeToggle;
    this.fragmentTaskSearchSelectedList = fragmentTaskSearchSelectedList;
    this.fragmentTaskSearchSelectedListTitle = fragmentTaskSearchSelectedListTitle;
    this.fragmentTaskSearchText = fragmentTaskSearchText;
  }

  /**
   * Returns the exact root that was passed to bind, typed as ConstraintLayout rather than plain
   * View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout attributes that depend on a parent are
   * not resolved. Use the three-argument form when the view will sit inside a container.
   */
  @NonNull
  public static FragmentTaskSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, while a given parent still supplies layout parameters. Attaching is done by hand
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_task_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskSearchBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is assigned before each search so that, after a
    // break, it names exactly the view that was not found.
    int id;
    // Labeled block used as a forward jump: any break lands after the return, at the error path. A
    // successful bind leaves only through the constructor call.
    missingId: {
      id = R.id.fragment_task_prompt;
      // findChildViewById searches beneath rootView, not rootView itself, and yields null when no
      // view has the id. The result is assigned to the declared type without a check, so a view of
      // another class under this id fails with ClassCastException.
      TextView fragmentTaskPrompt = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTaskPrompt == null) {
        break missingId;
      }

      id = R.id.fragment_task_search_add_button;
      Button fragmentTaskSearchAddButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTaskSearchAddButton == null) {
        break missingId;
      }

      id = R.id.fragment_task_search_empty_view;
      ConstraintLayout fragmentTaskSearchEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTaskSearchEmptyView == null) {
        break missingId;
      }

      id = R.id.fragment_task_search_empty_view_image;
      ImageView fragmentTaskSearchEmptyViewImage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTaskSearchEmptyViewImage == null) {
        break missingId;
      }

      id = R.id.fragment_task_search_empty_view_text;
      TextView fragmentTaskSearchEmptyViewText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTaskSearchEmptyViewText == null) {
        break missingId;
      }

      id = R.id.fragment_task_search_footer;
      ConstraintLayout fragmentTaskSearchFooter = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTaskSearchFooter == null) {
        break missingId;
      }

      id = R.id.fragment_task_search_list;
      RecyclerView fragmentTaskSearchList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTaskSearchList == null) {
        break missingId;
      }

      id = R.id.fragment_task_search_quick_mode_toggle;
      CheckBox fragmentTaskSearchQuickModeToggle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTaskSearchQuickModeToggle == null) {
        break missingId;
      }

      id = R.id.fragment_task_search_selected_list;
      RecyclerView fragmentTaskSearchSelectedList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTaskSearchSelectedList == null) {
        break missingId;
      }

      id = R.id.fragment_task_search_selected_list_title;
      TextView fragmentTaskSearchSelectedListTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTaskSearchSelectedListTitle == null) {
        break missingId;
      }

      // Last required view: getting past this check means all eleven lookups succeeded.
      id = R.id.fragment_task_search_text;
      TextInputLayout fragmentTaskSearchText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTaskSearchText == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout. A root of any other type
      // throws ClassCastException here, even after every child was found.
      return new FragmentTaskSearchBinding((ConstraintLayout) rootView, fragmentTaskPrompt,
          fragmentTaskSearchAddButton, fragmentTaskSearchEmptyView, fragmentTaskSearchEmptyViewImage,
          fragmentTaskSearchEmptyViewText, fragmentTaskSearchFooter, fragmentTaskSearchList,
          fragmentTaskSearchQuickModeToggle, fragmentTaskSearchSelectedList,
          fragmentTaskSearchSelectedListTitle, fragmentTaskSearchText);
    }
    // Reached only through a break, with id still holding the failed lookup. For example, if the
    // footer is absent, the first five lookups pass, id is fragment_task_search_footer, and its
    // full resource name ends the message. getResourceName throws Resources.NotFoundException if
    // the resources in use do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
