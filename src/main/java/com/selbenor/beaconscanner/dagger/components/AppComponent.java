/*
 * Application graph. Its provision methods list the bindings that dependent components such as
 * ActivityComponent may use. The builder takes three objects made outside Dagger, and the three
 * modules supply the rest.
 */
package com.selbenor.beaconscanner.dagger.components;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.selbenor.beaconscanner.API.LoggingService;
import com.selbenor.beaconscanner.dagger.modules.AnalyticsModule;
import com.selbenor.beaconscanner.dagger.modules.NetworkModule;
import com.selbenor.beaconscanner.dagger.modules.PreferencesModule;
import com.selbenor.beaconscanner.events.RxBus;
import com.selbenor.beaconscanner.utils.PreferencesHelper;
import com.selbenor.beaconscanner.utils.RatingHelper;

import dagger.BindsInstance;
import dagger.Component;

import io.realm.Realm;

import javax.inject.Singleton;

@Singleton
@Component(modules = {PreferencesModule.class, NetworkModule.class, AnalyticsModule.class})
public interface AppComponent {
  Context context();

  PreferencesHelper prefs();

  RatingHelper rating();

  RxBus rxBus();

  Realm realm();

  LoggingService loggingService();

  FirebaseAnalytics tracker();

  // Each @BindsInstance setter binds its argument unchanged, and all three must be called before
  // build, which the generated builder checks.
  @Component.Builder
  interface Builder {
    @BindsInstance Builder context(Context context);

    @BindsInstance Builder realm(Realm realm);

    @BindsInstance Builder rxBus(RxBus rxBus);

    AppComponent build();
  }
}
