/*
 * Supplies an okhttp3 Interceptor built by NetworkModule.provideInjectTokenInterceptor from the
 * PreferencesHelper held in prefsProvider.
 */
package com.selbenor.beaconscanner.dagger.modules;

import com.selbenor.beaconscanner.utils.PreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class NetworkModule_ProvideInjectTokenInterceptorFactory
    implements Factory<Interceptor> {
  private final NetworkModule module;

  private final Provider<PreferencesHelper> prefsProvider;

  public NetworkModule_ProvideInjectTokenInterceptorFactory(
      NetworkModule module, Provider<PreferencesHelper> prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public Interceptor get() {
    // Nothing is cached, so each get reads prefsProvider and calls the module again. A null
    // interceptor throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideInjectTokenInterceptor(prefsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Interceptor> create(
      NetworkModule module, Provider<PreferencesHelper> prefsProvider) {
    return new NetworkModule_ProvideInjectTokenInterceptorFactory(module, prefsProvider);
  }
}
