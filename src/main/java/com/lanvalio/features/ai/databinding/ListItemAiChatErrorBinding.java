/*
 * Wraps the list_item_ai_chat_error layout, whose root is a single TextView. inflate builds it,
 * and bind only checks and casts the root, with no children to find.
 */
package com.lanvalio.features.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvalio.features.ai.R;

public final class ListItemAiChatErrorBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ListItemAiChatErrorBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAiChatErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAiChatErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the TextView rather than parent. The flag is
    // honoured by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_ai_chat_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAiChatErrorBinding bind(@NonNull View rootView) {
    // Throws a NullPointerException naming rootView before the cast, so a null input never reaches
    // the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListItemAiChatErrorBinding((TextView) rootView);
  }
}
