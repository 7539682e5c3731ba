/*
 * Gives typed access to the nine child views of the fragment_tasks layout, whose root must be a
 * LinearLayout. inflate builds the tree and passes its root to bind. bind looks up each view by id
 * and constructs the binding only when all nine are found; otherwise it throws, naming the first
 * id it could not find. Fields are final and set once, so a binding keeps pointing at the views it
 * was built with even if the tree is later changed.
 */
package com.selsano.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.selsano.client.R;

public final class FragmentTasksBinding implements ViewBinding {
  /**
   * The object given to bind, cast to LinearLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorMessage;

  /**
   * A circular indicator is kept here and a linear one in progressIndicator. Each must match its
   * own declared type, or bind fails with a ClassCastException.
   */
  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final TextView progressCount;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final MaterialButton submitButton;

  /**
   * Like every other view here, this one is found anywhere below the root, not necessarily as a
   * direct child. The binding does not connect it to the tasks list.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView tasks;

  @NonNull
  public final AppBarLayout tasksProgressContainer;

  /**
   * Private constructor, reached only from bind once all nine views are known to be non-null.
   */
  private FragmentTasksBinding(@NonNull LinearLayout rootView, @NonNull TextView errorMessage,
      @NonNull CircularProgressIndicator loadingIndicator,
      @NonNull TextView progressCount, @NonNull LinearProgressIndicator progressIndicator,
      @NonNull ImageView statusIcon, @NonNull MaterialButton submitButton,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView tasks,
      @NonNull AppBarLayout tasksProgressContainer) {
    this.rootView = rootView;
    this.errorMessage = errorMessage;
    this.loadingIndicator = loadingIndicator;
    this.progressCount = progressCount;
    this.progressIndicator = progressIndicator;
    this.statusIcon = statusIcon;
    this.submitButton = submitButton;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tasks = tasks;
    this.tasksProgressContainer = tasksProgressContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTasksBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is left to addView below, so the returned root
    // is the LinearLayout itself and not parent.
    View root = inflater.inflate(R.layout.fragment_tasks, parent, false);
    if (attachToParent) {
      // If attachToParent is true with a null parent, addView throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTasksBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id variable is overwritten before each lookup, so it holds the failing id when the block
    // is left early. For instance, if submit_button is absent, five lookups succeed and id becomes
    // R.id.submit_button. swipe_refresh_layout, tasks and tasks_progress_container are then never
    // searched.
    missingId: {
      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.progress_count;
      TextView progressCount = ViewBindings.findChildViewById(rootView, id);
      if (progressCount == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.submit_button;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tasks;
      RecyclerView tasks = ViewBindings.findChildViewById(rootView, id);
      if (tasks == null) {
        break missingId;
      }

      id = R.id.tasks_progress_container;
      AppBarLayout tasksProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (tasksProgressContainer == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout.
      return new FragmentTasksBinding((LinearLayout) rootView, errorMessage, loadingIndicator,
          progressCount, progressIndicator, statusIcon, submitButton, swipeRefreshLayout, tasks,
          tasksProgressContainer);
    }
    // Uses the resource name instead of the bare integer, so the message shows which entry is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
