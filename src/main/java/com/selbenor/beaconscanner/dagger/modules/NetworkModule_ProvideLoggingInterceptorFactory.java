/*
 * Dagger factory that creates the logging Interceptor by calling
 * NetworkModule.provideLoggingInterceptor.
 */
package com.selbenor.beaconscanner.dagger.modules;

import okhttp3.Interceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the Interceptor binding; every get() asks the module again.
 */
public final class NetworkModule_ProvideLoggingInterceptorFactory implements Factory<Interceptor> {
  private final NetworkModule module;

  public NetworkModule_ProvideLoggingInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    // Each call builds a new interceptor; DaggerAppComponent wraps this factory in DoubleCheck so
    // its graph keeps the first one.
    return Preconditions.checkNotNull(
        module.provideLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Used by the component while wiring.
   */
  public static Factory<Interceptor> create(NetworkModule module) {
    return new NetworkModule_ProvideLoggingInterceptorFactory(module);
  }
}
