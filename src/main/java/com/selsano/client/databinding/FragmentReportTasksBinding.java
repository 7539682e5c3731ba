/*
 * Binds fragment_report_tasks: a CoordinatorLayout root holding a header, exposed as its own
 * nested ItemTaskHeaderBinding, and a RecyclerView. bind finds the header view by id and binds it,
 * then finds the list. The first missing id is reported through a NullPointerException.
 */
package com.selsano.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.client.R;

public final class FragmentReportTasksBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Built by ItemTaskHeaderBinding.bind from the view found under R.id.header; the field holds
   * that binding, not the view itself.
   */
  @NonNull
  public final ItemTaskHeaderBinding header;

  @NonNull
  public final RecyclerView tasks;

  private FragmentReportTasksBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ItemTaskHeaderBinding header, @NonNull RecyclerView tasks) {
    this.rootView = rootView;
    this.header = header;
    this.tasks = tasks;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportTasksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_report_tasks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportTasksBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it by name.
    int id;
    missingId: {
      id = R.id.header;
      // Looked up as a plain View, because only ItemTaskHeaderBinding.bind needs its concrete
      // type.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // This runs before tasks is looked up. Any failure inside the nested bind surfaces first,
      // and a missing tasks list is reported only after the header has bound.
      ItemTaskHeaderBinding binding_header = ItemTaskHeaderBinding.bind(header);

      id = R.id.tasks;
      RecyclerView tasks = ViewBindings.findChildViewById(rootView, id);
      if (tasks == null) {
        break missingId;
      }

      return new FragmentReportTasksBinding((CoordinatorLayout) rootView, binding_header, tasks);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
