/*
 * Binds one card in the knowledge center article list, giving typed access to the date, image,
 * summary and title views inside a CardView root. inflate creates the card and passes it to bind,
 * and bind can be called alone to wrap a card view that already exists. bind requires all four
 * children and stops at the first missing one with an exception naming it. Fields are final and
 * set only in the private constructor.
 */
package com.lanvalio.features.knowledgecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.client.mpluscare.R;

public final class ListItemKnowledgeCenterArticleBinding implements ViewBinding {
  /**
   * Typed as CardView, the class bind casts the root to; getRoot returns it with that type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView listItemKcArticleDate;

  @NonNull
  public final ImageView listItemKcArticleImage;

  @NonNull
  public final TextView listItemKcArticleSummary;

  @NonNull
  public final TextView listItemKcArticleTitle;

  private ListItemKnowledgeCenterArticleBinding(@NonNull CardView rootView,
      @NonNull TextView listItemKcArticleDate, @NonNull ImageView listItemKcArticleImage,
      @NonNull TextView listItemKcArticleSummary, @NonNull TextView listItemKcArticleTitle) {
    this.rootView = rootView;
    this.listItemKcArticleDate = listItemKcArticleDate;
    this.listItemKcArticleImage = listItemKcArticleImage;
    this.listItemKcArticleSummary = listItemKcArticleSummary;
    this.listItemKcArticleTitle = listItemKcArticleTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemKnowledgeCenterArticleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached and with no container, so no parent layout params reach the card.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemKnowledgeCenterArticleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always off here so the inflater returns the card root; when the caller asks for
    // attaching, addView below does it and a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.list_item_knowledge_center_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemKnowledgeCenterArticleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The four lookups run in field order and the first null ends the block with id set to that
    // view. Example: if the image and the title are both absent, list_item_kc_article_image is
    // reported because it is checked before the title.
    missingId: {
      id = R.id.list_item_kc_article_date;
      TextView listItemKcArticleDate = ViewBindings.findChildViewById(rootView, id);
      if (listItemKcArticleDate == null) {
        break missingId;
      }

      id = R.id.list_item_kc_article_image;
      ImageView listItemKcArticleImage = ViewBindings.findChildViewById(rootView, id);
      if (listItemKcArticleImage == null) {
        break missingId;
      }

      id = R.id.list_item_kc_article_summary;
      TextView listItemKcArticleSummary = ViewBindings.findChildViewById(rootView, id);
      if (listItemKcArticleSummary == null) {
        break missingId;
      }

      id = R.id.list_item_kc_article_title;
      TextView listItemKcArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemKcArticleTitle == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here even when all four children
      // exist.
      return new ListItemKnowledgeCenterArticleBinding((CardView) rootView, listItemKcArticleDate,
          listItemKcArticleImage, listItemKcArticleSummary, listItemKcArticleTitle);
    }
    // Only reached after a break, with id holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
