/*
 * Provides one FirebaseAnalytics per app graph, obtained from the graph's context through the
 * library's getInstance.
 */
package com.selbenor.beaconscanner.dagger.modules;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AnalyticsModule {
  @Provides
  @Singleton
  FirebaseAnalytics providesFirebaseAnalytics(Context ctx) {
    return FirebaseAnalytics.getInstance(ctx);
  }
}
