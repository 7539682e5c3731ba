/*
 * Binds the list_item_document layout, a MaterialCardView root holding nine required children:
 * text views for title, type, additional info and progress value, an icon, a nested type card, a
 * linear progress indicator and two layouts named as progress and text containers. inflate loads
 * the layout and passes its root to bind, which looks each child up by id in a fixed order. The
 * first absent child ends the lookups and raises a NullPointerException naming that id. So a
 * layout that drops or renames a view fails at bind time rather than later, when the field is
 * used.
 */
package com.lanvalio.feature.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.lanvalio.feature.office.R;

public final class ListItemDocumentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as MaterialCardView rather
   * than as a plain View.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView listItemDocumentAdditionalInfo;

  @NonNull
  public final ImageView listItemDocumentIcon;

  @NonNull
  public final LinearProgressIndicator listItemDocumentProgressBar;

  @NonNull
  public final ConstraintLayout listItemDocumentProgressContainer;

  @NonNull
  public final TextView listItemDocumentProgressValue;

  @NonNull
  public final LinearLayout listItemDocumentTextContainer;

  @NonNull
  public final TextView listItemDocumentTitle;

  @NonNull
  public final TextView listItemDocumentType;

  /**
   * A second MaterialCardView inside the root card, looked up separately from it.
   */
  @NonNull
  public final MaterialCardView listItemDocumentTypeCard;

  /**
   * Private, so instances come only from bind, after every child was found non-null.
   */
  private ListItemDocumentBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView listItemDocumentAdditionalInfo, @NonNull ImageView listItemDocumentIcon,
      @NonNull LinearProgressIndicator listItemDocumentProgressBar,
      @NonNull ConstraintLayout listItemDocumentProgressContainer,
      @NonNull TextView listItemDocumentProgressValue,
      @NonNull LinearLayout listItemDocumentTextContainer, @NonNull TextView listItemDocumentTitle,
      @NonNull TextView listItemDocumentType, @NonNull MaterialCardView listItemDocumentTypeCard) {
    this.rootView = rootView;
    this.listItemDocumentAdditionalInfo = listItemDocumentAdditionalInfo;
    this.listItemDocumentIcon = listItemDocumentIcon;
    this.listItemDocumentProgressBar = listItemDocumentProgressBar;
    this.listItemDocumentProgressContainer = listItemDocumentProgressContainer;
    this.listItemDocumentProgressValue = listItemDocumentProgressValue;
    this.listItemDocumentTextContainer = listItemDocumentTextContainer;
    this.listItemDocumentTitle = listItemDocumentTitle;
    this.listItemDocumentType = listItemDocumentType;
    this.listItemDocumentTypeCard = listItemDocumentTypeCard;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching, when asked, happens after inflation
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDocumentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource id.
    int id;
    missingId: {
      // The order of lookups decides which id is reported when several are absent. For example,
      // with both the icon and the title missing, the message names the icon, because it is looked
      // up first.
      id = R.id.list_item_document_additional_info;
      TextView listItemDocumentAdditionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (listItemDocumentAdditionalInfo == null) {
        break missingId;
      }

      id = R.id.list_item_document_icon;
      ImageView listItemDocumentIcon = ViewBindings.findChildViewById(rootView, id);
      if (listItemDocumentIcon == null) {
        break missingId;
      }

      id = R.id.list_item_document_progress_bar;
      // findChildViewById takes its return type from the variable, so a view of another class
      // under this id throws ClassCastException instead of returning null.
      LinearProgressIndicator listItemDocumentProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (listItemDocumentProgressBar == null) {
        break missingId;
      }

      id = R.id.list_item_document_progress_container;
      ConstraintLayout listItemDocumentProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (listItemDocumentProgressContainer == null) {
        break missingId;
      }

      id = R.id.list_item_document_progress_value;
      TextView listItemDocumentProgressValue = ViewBindings.findChildViewById(rootView, id);
      if (listItemDocumentProgressValue == null) {
        break missingId;
      }

      id = R.id.list_item_document_text_container;
      LinearLayout listItemDocumentTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (listItemDocumentTextContainer == null) {
        break missingId;
      }

      id = R.id.list_item_document_title;
      TextView listItemDocumentTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemDocumentTitle == null) {
        break missingId;
      }

      id = R.id.list_item_document_type;
      TextView listItemDocumentType = ViewBindings.findChildViewById(rootView, id);
      if (listItemDocumentType == null) {
        break missingId;
      }

      id = R.id.list_item_document_type_card;
      MaterialCardView listItemDocumentTypeCard = ViewBindings.findChildViewById(rootView, id);
      if (listItemDocumentTypeCard == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several are TextViews, so a swap
      // would still compile but bind the wrong views.
      return new ListItemDocumentBinding((MaterialCardView) rootView, listItemDocumentAdditionalInfo,
          listItemDocumentIcon, listItemDocumentProgressBar, listItemDocumentProgressContainer,
          listItemDocumentProgressValue, listItemDocumentTextContainer, listItemDocumentTitle,
          listItemDocumentType, listItemDocumentTypeCard);
    }
    // Reached only through a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
