/*
 * Binds the fragment_chat_tabstrip layout, whose CoordinatorLayout root holds a TabLayout, a
 * ViewPager and a RelativeLayout. inflate builds the tree and bind checks each child in a fixed
 * order before storing all three in final fields, and an instance is returned only when none is
 * missing.
 */
package com.lanvalio.features.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lanvalio.features.chat.R;

@SuppressWarnings("CheckResult")
public final class FragmentChatTabstripBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TabLayout chatSlidingTabs;

  @NonNull
  public final ViewPager chatViewPager;

  @NonNull
  public final RelativeLayout layoutAnchor;

  /**
   * Only reachable from bind, so every field is assigned once and never holds null.
   */
  private FragmentChatTabstripBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TabLayout chatSlidingTabs, @NonNull ViewPager chatViewPager,
      @NonNull RelativeLayout layoutAnchor) {
    this.rootView = rootView;
    this.chatSlidingTabs = chatSlidingTabs;
    this.chatViewPager = chatViewPager;
    this.layoutAnchor = layoutAnchor;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  @SuppressWarnings("unused")
  public static FragmentChatTabstripBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  @SuppressWarnings("unused")
  public static FragmentChatTabstripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root rather than parent, which
    // is what bind must receive; addView then attaches it when asked, and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_chat_tabstrip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressWarnings("unused")
  public static FragmentChatTabstripBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // Lookup order decides the error: with both the pager and the anchor missing, id was last set
    // to chat_view_pager, so that name is reported.
    missingId: {
      id = R.id.chat_sliding_tabs;
      TabLayout chatSlidingTabs = ViewBindings.findChildViewById(rootView, id);
      if (chatSlidingTabs == null) {
        break missingId;
      }

      id = R.id.chat_view_pager;
      ViewPager chatViewPager = ViewBindings.findChildViewById(rootView, id);
      if (chatViewPager == null) {
        break missingId;
      }

      id = R.id.layoutAnchor;
      RelativeLayout layoutAnchor = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnchor == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a CoordinatorLayout.
      return new FragmentChatTabstripBinding((CoordinatorLayout) rootView, chatSlidingTabs,
          chatViewPager, layoutAnchor);
    }
    // getResourceName turns the stored integer id into its package-qualified name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
