/*
 * Binds the four child views of the fragment_text_photo_update layout, whose root is a ScrollView,
 * into final fields. inflate creates the tree and calls bind. bind looks up each id in turn, then
 * either builds the binding with all four views or throws a NullPointerException naming the first
 * missing id.
 */
package com.selsano.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selsano.client.R;

public final class FragmentTextPhotoUpdateBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Both photo controls are stored as ImageView, and the binding attaches no click handling to
   * either.
   */
  @NonNull
  public final ImageView selectPhotoButton;

  @NonNull
  public final MaterialButton submitPhotoTextButton;

  @NonNull
  public final ImageView takePhotoButton;

  /**
   * The binding keeps the EditText itself rather than its text, so reading it later always returns
   * the current contents.
   */
  @NonNull
  public final EditText textUpdate;

  private FragmentTextPhotoUpdateBinding(@NonNull ScrollView rootView,
      @NonNull ImageView selectPhotoButton, @NonNull MaterialButton submitPhotoTextButton,
      @NonNull ImageView takePhotoButton, @NonNull EditText textUpdate) {
    this.rootView = rootView;
    this.selectPhotoButton = selectPhotoButton;
    this.submitPhotoTextButton = submitPhotoTextButton;
    this.takePhotoButton = takePhotoButton;
    this.textUpdate = textUpdate;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTextPhotoUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTextPhotoUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned root is the ScrollView rather than parent. A
    // separate addView attaches it when requested, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_text_photo_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTextPhotoUpdateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If take_photo_button is missing, id still equals R.id.take_photo_button when the block is
    // left. The message then names that view, and text_update is never searched.
    missingId: {
      id = R.id.select_photo_button;
      ImageView selectPhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (selectPhotoButton == null) {
        break missingId;
      }

      id = R.id.submit_photo_text_button;
      MaterialButton submitPhotoTextButton = ViewBindings.findChildViewById(rootView, id);
      if (submitPhotoTextButton == null) {
        break missingId;
      }

      id = R.id.take_photo_button;
      ImageView takePhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoButton == null) {
        break missingId;
      }

      id = R.id.text_update;
      EditText textUpdate = ViewBindings.findChildViewById(rootView, id);
      if (textUpdate == null) {
        break missingId;
      }

      // This cast succeeds only when the view passed to bind is a ScrollView.
      return new FragmentTextPhotoUpdateBinding((ScrollView) rootView, selectPhotoButton,
          submitPhotoTextButton, takePhotoButton, textUpdate);
    }
    // Reports the name of the one id that stopped the lookups, not a list of every absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
