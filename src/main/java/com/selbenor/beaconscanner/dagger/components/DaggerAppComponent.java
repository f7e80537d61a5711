/*
 * Implements AppComponent by wiring one Provider per binding, where the provider for each module
 * binding keeps its first result. The providers are chained, so the first request for the
 * LoggingService builds PreferencesHelper, both interceptors, the OkHttpClient and Retrofit in
 * turn. Each build() makes a separate graph with its own cached objects.
 */
package com.selbenor.beaconscanner.dagger.components;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.selbenor.beaconscanner.API.LoggingService;
import com.selbenor.beaconscanner.dagger.modules.AnalyticsModule;
import com.selbenor.beaconscanner.dagger.modules.AnalyticsModule_ProvidesFirebaseAnalyticsFactory;
import com.selbenor.beaconscanner.dagger.modules.NetworkModule;
import com.selbenor.beaconscanner.dagger.modules.NetworkModule_ProvideInjectTokenInterceptorFactory;
import com.selbenor.beaconscanner.dagger.modules.NetworkModule_ProvideLoggingInterceptorFactory;
import com.selbenor.beaconscanner.dagger.modules.NetworkModule_ProvideLoggingServiceFactory;
import com.selbenor.beaconscanner.dagger.modules.NetworkModule_ProvideOkHttpClientFactory;
import com.selbenor.beaconscanner.dagger.modules.NetworkModule_ProvideRetrofitFactory;
import com.selbenor.beaconscanner.dagger.modules.PreferencesModule;
import com.selbenor.beaconscanner.dagger.modules.PreferencesModule_ProvidesPreferencesHelperFactory;
import com.selbenor.beaconscanner.dagger.modules.PreferencesModule_ProvidesRatingHelperFactory;
import com.selbenor.beaconscanner.events.RxBus;
import com.selbenor.beaconscanner.utils.PreferencesHelper;
import com.selbenor.beaconscanner.utils.RatingHelper;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Application-wide graph: every binding is a singleton, made on first use.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Filled once in initialize and never reassigned. The context, rxBus and realm providers return
   * the builder's objects, and the others hold their first result.
   */
  private Provider<Context> contextProvider;
  private Provider<PreferencesHelper> providesPreferencesHelperProvider;
  private Provider<RatingHelper> providesRatingHelperProvider;
  private Provider<RxBus> rxBusProvider;
  private Provider<Realm> realmProvider;
  private Provider<Interceptor> provideInjectTokenInterceptorProvider;
  private Provider<Interceptor> provideLoggingInterceptorProvider;
  private Provider<OkHttpClient> provideOkHttpClientProvider;
  private Provider<Retrofit> provideRetrofitProvider;
  private Provider<LoggingService> provideLoggingServiceProvider;
  private Provider<FirebaseAnalytics> providesFirebaseAnalyticsProvider;

  /**
   * Only Builder.build reaches this, after it has checked the three instances.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is created after every provider it is handed, because the factories keep the
   * Provider objects themselves. Moving a line above one of its inputs would pass a still-null
   * field into that factory. Nothing is built here; the providers are only wired together.
   */
  private void initialize(final Builder builder) {
    this.contextProvider = InstanceFactory.create(builder.context);
    // PreferencesHelper, RatingHelper and FirebaseAnalytics all receive the same Context through
    // contextProvider.
    this.providesPreferencesHelperProvider = DoubleCheck.provider(PreferencesModule_ProvidesPreferencesHelperFactory.create(builder.preferencesModule, contextProvider));
    this.providesRatingHelperProvider = DoubleCheck.provider(PreferencesModule_ProvidesRatingHelperFactory.create(builder.preferencesModule, contextProvider));
    this.rxBusProvider = InstanceFactory.create(builder.rxBus);
    this.realmProvider = InstanceFactory.create(builder.realm);
    // The token interceptor takes the PreferencesHelper provider, so building the network chain
    // also builds the preferences.
    this.provideInjectTokenInterceptorProvider = DoubleCheck.provider(NetworkModule_ProvideInjectTokenInterceptorFactory.create(builder.networkModule, providesPreferencesHelperProvider));
    this.provideLoggingInterceptorProvider = DoubleCheck.provider(NetworkModule_ProvideLoggingInterceptorFactory.create(builder.networkModule));
    // OkHttpClient needs both interceptors, Retrofit needs the client, and LoggingService needs
    // Retrofit. The first loggingService() call builds all of them, and later calls return the
    // cached service.
    this.provideOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(builder.networkModule, provideInjectTokenInterceptorProvider, provideLoggingInterceptorProvider));
    this.provideRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitFactory.create(builder.networkModule, provideOkHttpClientProvider));
    this.provideLoggingServiceProvider = DoubleCheck.provider(NetworkModule_ProvideLoggingServiceFactory.create(builder.networkModule, provideRetrofitProvider));
    this.providesFirebaseAnalyticsProvider = DoubleCheck.provider(AnalyticsModule_ProvidesFirebaseAnalyticsFactory.create(builder.analyticsModule, contextProvider));
  }

  @Override
  public Context context() {
    return contextProvider.get();
  }

  @Override
  public PreferencesHelper prefs() {
    return providesPreferencesHelperProvider.get();
  }

  @Override
  public RatingHelper rating() {
    return providesRatingHelperProvider.get();
  }

  @Override
  public RxBus rxBus() {
    return rxBusProvider.get();
  }

  @Override
  public Realm realm() {
    // Always the Realm given to the builder, so every caller shares that one instance.
    return realmProvider.get();
  }

  @Override
  public LoggingService loggingService() {
    return provideLoggingServiceProvider.get();
  }

  @Override
  public FirebaseAnalytics tracker() {
    return providesFirebaseAnalyticsProvider.get();
  }

  /**
   * The three instances must be set; the modules have defaults.
   */
  private static final class Builder implements AppComponent.Builder {
    private Context context;
    private Realm realm;
    private RxBus rxBus;
    /**
     * The modules hold no state, so fresh defaults serve, and only the three instances must come
     * from the caller.
     */
    private PreferencesModule preferencesModule = new PreferencesModule();
    private NetworkModule networkModule = new NetworkModule();
    private AnalyticsModule analyticsModule = new AnalyticsModule();

    @Override
    public AppComponent build() {
      // A missing instance fails here with IllegalStateException instead of as a null binding at
      // first use.
      if (context == null || realm == null || rxBus == null) {
        throw new IllegalStateException("context, realm and rxBus must be set");
      }
      return new DaggerAppComponent(this);
    }

    @Override
    public Builder context(Context context) {
      // checkNotNull throws NullPointerException at once, so a null argument never reaches build.
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public Builder realm(Realm realm) {
      this.realm = Preconditions.checkNotNull(realm);
      return this;
    }

    @Override
    public Builder rxBus(RxBus rxBus) {
      this.rxBus = Preconditions.checkNotNull(rxBus);
      return this;
    }
  }
}
