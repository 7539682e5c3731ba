/*
 * Binds the note-method dialog layout, exposing a header include, a radio group and seven radio
 * buttons for the contact methods. Either inflate overload inflates the layout and passes the root
 * to bind, or bind wraps a root inflated elsewhere. bind looks up the nine ids in a fixed order,
 * wraps the header in its own binding, and throws naming the first id it cannot find. Otherwise
 * the resulting object only keeps final references to the views it found.
 */
package com.lanvalio.feature.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.feature.office.R;

public final class DialogNoteMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each button is held as its own field alongside the group, so each can be checked or read
   * directly without searching the group's children.
   */
  @NonNull
  public final RadioButton dialogNoteMethodChat;

  @NonNull
  public final RadioButton dialogNoteMethodEmail;

  @NonNull
  public final RadioButton dialogNoteMethodFax;

  /**
   * A nested binding for the included header rather than a view; its getRoot is the view found
   * under dialog_note_method_header.
   */
  @NonNull
  public final ViewBottomSheetHeaderBinding dialogNoteMethodHeader;

  @NonNull
  public final RadioButton dialogNoteMethodInPerson;

  /**
   * The group is kept separately from its buttons; its checked id can be compared against the ids
   * of the button fields.
   */
  @NonNull
  public final RadioGroup dialogNoteMethodOptions;

  @NonNull
  public final RadioButton dialogNoteMethodOther;

  @NonNull
  public final RadioButton dialogNoteMethodPhone;

  @NonNull
  public final RadioButton dialogNoteMethodText;

  /**
   * Private, so instances are built only by bind after all nine lookups succeed.
   */
  private DialogNoteMethodBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton dialogNoteMethodChat, @NonNull RadioButton dialogNoteMethodEmail,
      @NonNull RadioButton dialogNoteMethodFax,
      @NonNull ViewBottomSheetHeaderBinding dialogNoteMethodHeader,
      @NonNull RadioButton dialogNoteMethodInPerson, @NonNull RadioGroup dialogNoteMethodOptions,
      @NonNull RadioButton dialogNoteMethodOther, @NonNull RadioButton dialogNoteMethodPhone,
      @NonNull RadioButton dialogNoteMethodText) {
    this.rootView = rootView;
    this.dialogNoteMethodChat = dialogNoteMethodChat;
    this.dialogNoteMethodEmail = dialogNoteMethodEmail;
    this.dialogNoteMethodFax = dialogNoteMethodFax;
    this.dialogNoteMethodHeader = dialogNoteMethodHeader;
    this.dialogNoteMethodInPerson = dialogNoteMethodInPerson;
    this.dialogNoteMethodOptions = dialogNoteMethodOptions;
    this.dialogNoteMethodOther = dialogNoteMethodOther;
    this.dialogNoteMethodPhone = dialogNoteMethodPhone;
    this.dialogNoteMethodText = dialogNoteMethodText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoteMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and a false flag mean no layout parameters from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoteMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only for layout parameters; the returned root is the layout's
    // own, never the parent.
    View root = inflater.inflate(R.layout.dialog_note_method, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoteMethodBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each search, so a break leaves it naming the failed view. Example: if
    // dialog_note_method_fax is missing, chat and email pass, the exception names fax, and the
    // header and later ids are never checked.
    missingId: {
      id = R.id.dialog_note_method_chat;
      RadioButton dialogNoteMethodChat = ViewBindings.findChildViewById(rootView, id);
      if (dialogNoteMethodChat == null) {
        break missingId;
      }

      id = R.id.dialog_note_method_email;
      RadioButton dialogNoteMethodEmail = ViewBindings.findChildViewById(rootView, id);
      if (dialogNoteMethodEmail == null) {
        break missingId;
      }

      id = R.id.dialog_note_method_fax;
      RadioButton dialogNoteMethodFax = ViewBindings.findChildViewById(rootView, id);
      if (dialogNoteMethodFax == null) {
        break missingId;
      }

      id = R.id.dialog_note_method_header;
      View dialogNoteMethodHeader = ViewBindings.findChildViewById(rootView, id);
      if (dialogNoteMethodHeader == null) {
        break missingId;
      }
      // Binding the include may itself throw for views missing inside the header layout, before
      // in_person is checked.
      ViewBottomSheetHeaderBinding binding_dialogNoteMethodHeader = ViewBottomSheetHeaderBinding.bind(dialogNoteMethodHeader);

      id = R.id.dialog_note_method_in_person;
      RadioButton dialogNoteMethodInPerson = ViewBindings.findChildViewById(rootView, id);
      if (dialogNoteMethodInPerson == null) {
        break missingId;
      }

      id = R.id.dialog_note_method_options;
      RadioGroup dialogNoteMethodOptions = ViewBindings.findChildViewById(rootView, id);
      if (dialogNoteMethodOptions == null) {
        break missingId;
      }

      id = R.id.dialog_note_method_other;
      RadioButton dialogNoteMethodOther = ViewBindings.findChildViewById(rootView, id);
      if (dialogNoteMethodOther == null) {
        break missingId;
      }

      id = R.id.dialog_note_method_phone;
      RadioButton dialogNoteMethodPhone = ViewBindings.findChildViewById(rootView, id);
      if (dialogNoteMethodPhone == null) {
        break missingId;
      }

      id = R.id.dialog_note_method_text;
      RadioButton dialogNoteMethodText = ViewBindings.findChildViewById(rootView, id);
      if (dialogNoteMethodText == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new DialogNoteMethodBinding((LinearLayout) rootView, dialogNoteMethodChat,
          dialogNoteMethodEmail, dialogNoteMethodFax, binding_dialogNoteMethodHeader,
          dialogNoteMethodInPerson, dialogNoteMethodOptions, dialogNoteMethodOther,
          dialogNoteMethodPhone, dialogNoteMethodText);
    }
    // getResourceName turns the failed id into its full package:type/entry name, which the
    // exception message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
