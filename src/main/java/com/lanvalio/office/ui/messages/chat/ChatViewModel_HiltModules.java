/*
 * Registers ChatViewModel with Hilt's view model map through two Dagger modules. BindsModule binds
 * the instance under its class key, and KeyModule adds that key to the key set with a constant
 * true.
 */
package com.lanvalio.office.ui.messages.chat;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ChatViewModel_HiltModules {
  private ChatViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * This binding has no body: the ChatViewModel argument is resolved from the graph and stored
     * under the ViewModel type.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ChatViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ChatViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(ChatViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Constant true; what this method contributes is its key entry in the set.
      return true;
    }
  }
}
