/*
 * Binds the language dialog's views to public final fields: a LinearLayout root plus cancel and
 * confirm buttons, three language buttons and a toggle group. The inflate overloads create the
 * view tree and pass its root to bind. bind checks six ids in order and throws on the first
 * missing one, so a returned binding never holds null.
 */
package com.lanvalio.features.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.lanvalio.features.shared.R;

public final class DialogLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final MaterialButton languageDefault;

  @NonNull
  public final MaterialButton languageEnglish;

  @NonNull
  public final MaterialButton languageSpanish;

  /**
   * Typed as MaterialButtonToggleGroup rather than a RadioGroup, so the checked choice is read
   * through that class, for example with getCheckedButtonId.
   */
  @NonNull
  public final MaterialButtonToggleGroup radioGroup;

  private DialogLanguageBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton cancelButton,
      @NonNull MaterialButton confirmButton, @NonNull MaterialButton languageDefault,
      @NonNull MaterialButton languageEnglish, @NonNull MaterialButton languageSpanish,
      @NonNull MaterialButtonToggleGroup radioGroup) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.languageDefault = languageDefault;
    this.languageEnglish = languageEnglish;
    this.languageSpanish = languageSpanish;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, while a non-null parent still
    // supplies layout params; when attachToParent is true, parent must be non-null for addView to
    // work.
    View root = inflater.inflate(R.layout.dialog_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLanguageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      // Checks run from cancel_button to radio_group, so if both confirm_button and radio_group
      // are missing, only confirm_button is named.
      id = R.id.cancel_button;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.language_default;
      MaterialButton languageDefault = ViewBindings.findChildViewById(rootView, id);
      if (languageDefault == null) {
        break missingId;
      }

      id = R.id.language_english;
      MaterialButton languageEnglish = ViewBindings.findChildViewById(rootView, id);
      if (languageEnglish == null) {
        break missingId;
      }

      id = R.id.language_spanish;
      MaterialButton languageSpanish = ViewBindings.findChildViewById(rootView, id);
      if (languageSpanish == null) {
        break missingId;
      }

      id = R.id.radio_group;
      MaterialButtonToggleGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all six
      // lookups have passed.
      return new DialogLanguageBinding((LinearLayout) rootView, cancelButton, confirmButton,
          languageDefault, languageEnglish, languageSpanish, radioGroup);
    }
    // id still holds the id that failed, and getResourceName gives its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
