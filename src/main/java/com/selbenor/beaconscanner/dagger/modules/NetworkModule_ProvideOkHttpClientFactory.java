/*
 * Builds the OkHttpClient through NetworkModule.provideOkHttpClient, feeding it two Interceptor
 * instances drawn from separate providers. Both providers have the same type, so only their
 * position tells them apart. The value from injectTokenInterceptorProvider is always passed first
 * and the one from loggingInterceptorProvider second.
 */
package com.selbenor.beaconscanner.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory
    implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Interceptor> injectTokenInterceptorProvider;

  private final Provider<Interceptor> loggingInterceptorProvider;

  /**
   * Order matters here: swapping the two Interceptor providers still compiles but hands the module
   * its interceptors in reversed positions.
   */
  public NetworkModule_ProvideOkHttpClientFactory(
      NetworkModule module,
      Provider<Interceptor> injectTokenInterceptorProvider,
      Provider<Interceptor> loggingInterceptorProvider) {
    this.module = module;
    this.injectTokenInterceptorProvider = injectTokenInterceptorProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Both interceptors are fetched anew on every get, and a null client throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(
            injectTokenInterceptorProvider.get(), loggingInterceptorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(
      NetworkModule module,
      Provider<Interceptor> injectTokenInterceptorProvider,
      Provider<Interceptor> loggingInterceptorProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(
        module, injectTokenInterceptorProvider, loggingInterceptorProvider);
  }
}
