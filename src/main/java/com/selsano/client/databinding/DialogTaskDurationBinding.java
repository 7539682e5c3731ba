/*
 * Wraps the task duration dialog layout, exposing its two NumberPicker fields and two TextViews
 * beneath a LinearLayout root. Both inflate overloads end in bind, which resolves all four
 * children by id in declaration order and throws a NullPointerException naming the first one it
 * cannot find. The class only locates views; picker ranges and values are not set here and are
 * left to callers.
 */
package com.selsano.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.client.R;

public final class DialogTaskDurationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker hoursPicker;

  @NonNull
  public final NumberPicker minutesPicker;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  private DialogTaskDurationBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPicker hoursPicker, @NonNull NumberPicker minutesPicker,
      @NonNull TextView textView4, @NonNull TextView textView5) {
    this.rootView = rootView;
    this.hoursPicker = hoursPicker;
    this.minutesPicker = minutesPicker;
    this.textView4 = textView4;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskDurationBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent for layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_task_duration, parent, false);
    // Attaching after inflation rather than through the inflater keeps the return value as the
    // layout's own root, which bind needs. A null parent with attachToParent true fails at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskDurationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id being searched. So when hours_picker is present but minutes_picker is
    // missing, the break leaves minutes_picker in id for the error message, and textView4 and
    // textView5 are never looked up.
    missingId: {
      id = R.id.hours_picker;
      NumberPicker hoursPicker = ViewBindings.findChildViewById(rootView, id);
      if (hoursPicker == null) {
        break missingId;
      }

      id = R.id.minutes_picker;
      NumberPicker minutesPicker = ViewBindings.findChildViewById(rootView, id);
      if (minutesPicker == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // Only reached once all four views were found; the cast requires the layout root to be a
      // LinearLayout.
      return new DialogTaskDurationBinding((LinearLayout) rootView, hoursPicker, minutesPicker,
          textView4, textView5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
