/*
 * Starts Realm, builds the app graph from this context, the default Realm instance and a new
 * RxBus, wraps it in the activity graph, injects itself and counts one app start. Screens reach
 * the graph through getActivityComponent.
 */
package com.selbenor.beaconscanner;

import android.app.Application;

import com.selbenor.beaconscanner.dagger.components.ActivityComponent;
import com.selbenor.beaconscanner.dagger.components.DaggerActivityComponent;
import com.selbenor.beaconscanner.dagger.components.DaggerAppComponent;
import com.selbenor.beaconscanner.events.RxBus;
import com.selbenor.beaconscanner.utils.RatingHelper;

import io.realm.Realm;

import javax.inject.Inject;

public class AppSingleton extends Application {
  @Inject RatingHelper ratingHelper;

  private ActivityComponent activityComponent;

  @Override
  public void onCreate() {
    super.onCreate();
    // Must run before Realm.getDefaultInstance below, which opens the Realm instance that the
    // graph hands to every injected class.
    Realm.init(this);
    activityComponent = DaggerActivityComponent.builder()
        .appComponent(DaggerAppComponent.builder()
            .context(this).realm(Realm.getDefaultInstance()).rxBus(new RxBus()).build())
        .build();
    activityComponent.inject(this);
    ratingHelper.countStart();
  }

  public ActivityComponent getActivityComponent() {
    return activityComponent;
  }
}
