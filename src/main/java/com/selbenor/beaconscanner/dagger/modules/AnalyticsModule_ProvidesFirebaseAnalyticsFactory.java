/*
 * Supplies a FirebaseAnalytics instance by asking AnalyticsModule to build one from the Context
 * that ctxProvider returns on each get call.
 */
package com.selbenor.beaconscanner.dagger.modules;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvidesFirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  private final AnalyticsModule module;

  private final Provider<Context> ctxProvider;

  public AnalyticsModule_ProvidesFirebaseAnalyticsFactory(
      AnalyticsModule module,
      Provider<Context> ctxProvider) {
    this.module = module;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    // Nothing is cached here, so each call fetches the Context and calls the module again. A null
    // result throws NullPointerException here and never reaches an injection site.
    return Preconditions.checkNotNull(
        module.providesFirebaseAnalytics(ctxProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FirebaseAnalytics> create(
      AnalyticsModule module,
      Provider<Context> ctxProvider) {
    return new AnalyticsModule_ProvidesFirebaseAnalyticsFactory(module, ctxProvider);
  }
}
