/*
 * Supplies the NetworkUserAgent to the graph; get() and the static method both call the
 * NetworkServiceComponentsProvider singleton on every call, so any reuse of one instance depends
 * on how the component scopes this binding.
 */
package com.selsano.client.di;

import com.selsano.core.model.NetworkUserAgent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkServiceComponentsProvider_ProvideNetworkUserAgentFactory implements Factory<NetworkUserAgent> {
  @Override
  public NetworkUserAgent get() {
    return provideNetworkUserAgent();
  }

  public static NetworkServiceComponentsProvider_ProvideNetworkUserAgentFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NetworkUserAgent provideNetworkUserAgent() {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(NetworkServiceComponentsProvider.INSTANCE.provideNetworkUserAgent());
  }

  private static final class InstanceHolder {
    static final NetworkServiceComponentsProvider_ProvideNetworkUserAgentFactory INSTANCE = new NetworkServiceComponentsProvider_ProvideNetworkUserAgentFactory();
  }
}
