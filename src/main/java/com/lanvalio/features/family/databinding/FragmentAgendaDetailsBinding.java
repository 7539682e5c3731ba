/*
 * Binds the fragment_agenda_details layout. bind finds the details RecyclerView, the timezone text
 * and the card that contains it inside the given root, checking them in that order, and builds the
 * binding only when all three are found. inflate creates the layout and passes its root to bind.
 */
package com.lanvalio.features.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lanvalio.features.family.R;

public final class FragmentAgendaDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvDetails;

  @NonNull
  public final TextView timezoneIndicator;

  @NonNull
  public final MaterialCardView timezoneIndicatorContainer;

  private FragmentAgendaDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvDetails, @NonNull TextView timezoneIndicator,
      @NonNull MaterialCardView timezoneIndicatorContainer) {
    this.rootView = rootView;
    this.rvDetails = rvDetails;
    this.timezoneIndicator = timezoneIndicator;
    this.timezoneIndicatorContainer = timezoneIndicatorContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgendaDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgendaDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching, then adding the view separately, keeps the returned view equal
    // to the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_agenda_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgendaDetailsBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the error below reports exactly the view that stopped the
    // chain.
    int id;
    missingId: {
      id = R.id.rv_details;
      RecyclerView rvDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvDetails == null) {
        break missingId;
      }

      id = R.id.timezone_indicator;
      TextView timezoneIndicator = ViewBindings.findChildViewById(rootView, id);
      if (timezoneIndicator == null) {
        break missingId;
      }

      id = R.id.timezone_indicator_container;
      MaterialCardView timezoneIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (timezoneIndicatorContainer == null) {
        break missingId;
      }

      return new FragmentAgendaDetailsBinding((LinearLayout) rootView, rvDetails,
          timezoneIndicator, timezoneIndicatorContainer);
    }
    // getResourceName turns the recorded id into its full resource name for the message. The
    // failure surfaces as a NullPointerException even though nothing null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
