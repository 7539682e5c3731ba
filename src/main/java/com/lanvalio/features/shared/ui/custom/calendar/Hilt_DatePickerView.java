/*
 * Base for a FrameLayout date picker that injects its own fields during construction. Each of the
 * four constructors runs the matching FrameLayout constructor. Then, outside layout-editor
 * previews, it calls inject(), which reaches the view's Hilt component through a lazily created
 * ViewComponentManager and passes this view to the component's injector.
 */
package com.lanvalio.features.shared.ui.custom.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DatePickerView extends FrameLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  private boolean injected;

  Hilt_DatePickerView(Context context) {
    super(context);
    // Edit mode skips injection, because layout previews have no Hilt component to supply
    // dependencies.
    if (!isInEditMode()) {
      inject();
    }
  }

  Hilt_DatePickerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      inject();
    }
  }

  Hilt_DatePickerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (!isInEditMode()) {
      inject();
    }
  }

  Hilt_DatePickerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    if (!isInEditMode()) {
      inject();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Creates the component manager; called lazily from componentManager().
   */
  protected ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  @Override
  public final ViewComponentManager componentManager() {
    // Built on first request; in edit mode, where inject() is skipped, nothing in this class
    // requests it.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // Set before the injector call, so a later inject() returns without injecting again.
      injected = true;
      ((DatePickerView_GeneratedInjector) generatedComponent()).injectDatePickerView(UnsafeCasts.<DatePickerView>unsafeCast(this));
    }
  }
}
