/*
 * Provides the preferences and rating helpers, each built from the graph's context and kept as one
 * instance per app graph.
 */
package com.selbenor.beaconscanner.dagger.modules;

import android.content.Context;

import com.selbenor.beaconscanner.utils.PreferencesHelper;
import com.selbenor.beaconscanner.utils.RatingHelper;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class PreferencesModule {
  @Provides
  @Singleton
  PreferencesHelper providesPreferencesHelper(Context ctx) {
    return new PreferencesHelper(ctx);
  }

  @Provides
  @Singleton
  RatingHelper providesRatingHelper(Context ctx) {
    return new RatingHelper(ctx);
  }
}
