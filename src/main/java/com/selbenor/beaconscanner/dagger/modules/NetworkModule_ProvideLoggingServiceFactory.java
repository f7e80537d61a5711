/*
 * Supplies LoggingService by passing the Retrofit instance from retrofitProvider to
 * NetworkModule.provideLoggingService, and rejects a null result.
 */
package com.selbenor.beaconscanner.dagger.modules;

import com.selbenor.beaconscanner.API.LoggingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideLoggingServiceFactory
    implements Factory<LoggingService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideLoggingServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LoggingService get() {
    // Retrofit is fetched before the module method runs, so it must be resolvable whenever get is
    // called. Each call repeats both steps, so reuse of the service depends on how this binding is
    // scoped.
    return Preconditions.checkNotNull(
        module.provideLoggingService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoggingService> create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideLoggingServiceFactory(module, retrofitProvider);
  }
}
