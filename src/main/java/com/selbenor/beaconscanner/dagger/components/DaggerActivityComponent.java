/*
 * Builds the activity-level object graph on top of a parent AppComponent. The Builder collects a
 * BluetoothModule and the AppComponent, and the private constructor runs initialize once, which
 * wires providers into one members injector per target type. Context, preferences, rating, bus,
 * Realm, logging and analytics objects are fetched from the parent through small adapter
 * providers. The beacon manager, Bluetooth adapter and Bluetooth manager come from module and
 * class factories. Each inject method hands its target to the matching injector, and only the
 * Bluetooth adapter provider is wrapped in DoubleCheck.
 */
package com.selbenor.beaconscanner.dagger.components;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import com.selbenor.beaconscanner.API.LoggingService;
import com.selbenor.beaconscanner.AppSingleton;
import com.selbenor.beaconscanner.AppSingleton_MembersInjector;
import com.selbenor.beaconscanner.dagger.modules.BluetoothModule;
import com.selbenor.beaconscanner.dagger.modules.BluetoothModule_ProvidesBeaconManagerFactory;
import com.selbenor.beaconscanner.dagger.modules.BluetoothModule_ProvidesBluetoothAdapterFactory;
import com.selbenor.beaconscanner.events.RxBus;
import com.selbenor.beaconscanner.features.beaconList.BeaconListActivity;
import com.selbenor.beaconscanner.features.beaconList.BeaconListActivity_MembersInjector;
import com.selbenor.beaconscanner.features.beaconList.ControlsBottomSheetDialog;
import com.selbenor.beaconscanner.features.beaconList.ControlsBottomSheetDialog_MembersInjector;
import com.selbenor.beaconscanner.features.blockedList.BlockedActivity;
import com.selbenor.beaconscanner.features.blockedList.BlockedActivity_MembersInjector;
import com.selbenor.beaconscanner.features.settings.SettingsActivity;
import com.selbenor.beaconscanner.features.settings.SettingsActivity_MembersInjector;
import com.selbenor.beaconscanner.utils.BluetoothManager;
import com.selbenor.beaconscanner.utils.BluetoothManager_Factory;
import com.selbenor.beaconscanner.utils.PreferencesHelper;
import com.selbenor.beaconscanner.utils.RatingHelper;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

import org.altbeacon.beacon.BeaconManager;

public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Every provider and injector field is assigned once in initialize and only read afterwards by
   * the inject and providesBeaconManager methods.
   */
  private Provider<Context> contextProvider;
  private Provider<PreferencesHelper> prefsProvider;
  private Provider<BeaconManager> providesBeaconManagerProvider;
  private Provider<RatingHelper> ratingProvider;
  private MembersInjector<AppSingleton> appSingletonMembersInjector;
  private Provider<BluetoothAdapter> providesBluetoothAdapterProvider;
  private Provider<BluetoothManager> bluetoothManagerProvider;
  private Provider<RxBus> rxBusProvider;
  private Provider<Realm> realmProvider;
  private Provider<LoggingService> loggingServiceProvider;
  private Provider<FirebaseAnalytics> trackerProvider;
  private MembersInjector<BeaconListActivity> beaconListActivityMembersInjector;
  private MembersInjector<SettingsActivity> settingsActivityMembersInjector;
  private MembersInjector<BlockedActivity> blockedActivityMembersInjector;
  private MembersInjector<ControlsBottomSheetDialog> controlsBottomSheetDialogMembersInjector;

  /**
   * Private, so instances come only from Builder.build, which has already defaulted the module and
   * checked that appComponent is set.
   */
  private DaggerActivityComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters: each factory or injector receives the provider fields as they stand at that
   * moment, so a provider must be assigned before any line that passes it on, or null would be
   * captured; for example, contextProvider and prefsProvider are set before the beacon manager
   * factory that takes them.
   */
  private void initialize(final Builder builder) {
    // Adapter providers keep only the AppComponent reference; the parent's method runs on each
    // get, not here, so building this component creates none of those objects.
    this.contextProvider = new com_selbenor_beaconscanner_dagger_components_AppComponent_context(builder.appComponent);
    this.prefsProvider = new com_selbenor_beaconscanner_dagger_components_AppComponent_prefs(builder.appComponent);
    // Not wrapped in DoubleCheck, so this component keeps no beacon manager of its own; each
    // providesBeaconManager call asks the factory again.
    this.providesBeaconManagerProvider = BluetoothModule_ProvidesBeaconManagerFactory.create(builder.bluetoothModule, contextProvider, prefsProvider);
    this.ratingProvider = new com_selbenor_beaconscanner_dagger_components_AppComponent_rating(builder.appComponent);
    this.appSingletonMembersInjector = AppSingleton_MembersInjector.create(ratingProvider);
    // DoubleCheck keeps the first adapter returned and hands that same adapter to every later get
    // from this component, including each BluetoothManager built through bluetoothManagerProvider.
    this.providesBluetoothAdapterProvider = DoubleCheck.provider(BluetoothModule_ProvidesBluetoothAdapterFactory.create(builder.bluetoothModule));
    // No BluetoothManager is held here; every get goes to BluetoothManager_Factory, while the
    // adapter it receives comes from the cached provider above.
    this.bluetoothManagerProvider = BluetoothManager_Factory.create(providesBluetoothAdapterProvider, contextProvider);
    this.rxBusProvider = new com_selbenor_beaconscanner_dagger_components_AppComponent_rxBus(builder.appComponent);
    this.realmProvider = new com_selbenor_beaconscanner_dagger_components_AppComponent_realm(builder.appComponent);
    this.loggingServiceProvider = new com_selbenor_beaconscanner_dagger_components_AppComponent_loggingService(builder.appComponent);
    this.trackerProvider = new com_selbenor_beaconscanner_dagger_components_AppComponent_tracker(builder.appComponent);
    // The preference, rating and tracker providers are shared with the settings injector, so both
    // screens see whatever the parent AppComponent returns.
    this.beaconListActivityMembersInjector = BeaconListActivity_MembersInjector.create(bluetoothManagerProvider, rxBusProvider, realmProvider, loggingServiceProvider, prefsProvider, ratingProvider, trackerProvider);
    this.settingsActivityMembersInjector = SettingsActivity_MembersInjector.create(prefsProvider, ratingProvider, trackerProvider);
    // The blocked-list and bottom-sheet injectors take only the Realm provider, which asks the
    // parent component on each injection.
    this.blockedActivityMembersInjector = BlockedActivity_MembersInjector.create(realmProvider);
    this.controlsBottomSheetDialogMembersInjector = ControlsBottomSheetDialog_MembersInjector.create(realmProvider);
  }

  /**
   * Exposes the beacon manager outside of injection; each call goes through the uncached factory
   * with the module, context and preferences.
   */
  @Override
  public BeaconManager providesBeaconManager() {  
    return providesBeaconManagerProvider.get();
  }

  /**
   * Calling this again assigns a fresh ratingHelper fetched from the parent; a null target makes
   * the injector throw NullPointerException.
   */
  @Override
  public void inject(AppSingleton target) {
    appSingletonMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(BeaconListActivity target) {
    beaconListActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(SettingsActivity target) {
    settingsActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(BlockedActivity target) {
    blockedActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ControlsBottomSheetDialog target) {
    controlsBottomSheetDialogMembersInjector.injectMembers(target);
  }

  /**
   * Setters reject null at once through Preconditions.checkNotNull, so a missing value here can
   * only mean its setter was never called.
   */
  public static final class Builder {
    private BluetoothModule bluetoothModule;
    private AppComponent appComponent;
  
    private Builder() {  
    }
  
    /**
     * A missing BluetoothModule is replaced by a new default one, but the AppComponent has no
     * default, so build throws IllegalStateException naming its class.
     */
    public ActivityComponent build() {  
      if (bluetoothModule == null) {
        this.bluetoothModule = new BluetoothModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }
  
    public Builder bluetoothModule(BluetoothModule bluetoothModule) {  
      this.bluetoothModule = Preconditions.checkNotNull(bluetoothModule);
      return this;
    }
  
    public Builder appComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Forwards get to the parent's context method; checkNotNull turns a null return into a
   * NullPointerException with the given message rather than passing null on.
   */
  private static class com_selbenor_beaconscanner_dagger_components_AppComponent_context implements Provider<Context> {
    private final AppComponent appComponent;

    com_selbenor_beaconscanner_dagger_components_AppComponent_context(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(appComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_selbenor_beaconscanner_dagger_components_AppComponent_prefs implements Provider<PreferencesHelper> {
    private final AppComponent appComponent;

    com_selbenor_beaconscanner_dagger_components_AppComponent_prefs(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PreferencesHelper get() {
      return Preconditions.checkNotNull(appComponent.prefs(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_selbenor_beaconscanner_dagger_components_AppComponent_rating implements Provider<RatingHelper> {
    private final AppComponent appComponent;

    com_selbenor_beaconscanner_dagger_components_AppComponent_rating(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RatingHelper get() {
      return Preconditions.checkNotNull(appComponent.rating(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_selbenor_beaconscanner_dagger_components_AppComponent_rxBus implements Provider<RxBus> {
    private final AppComponent appComponent;

    com_selbenor_beaconscanner_dagger_components_AppComponent_rxBus(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxBus get() {
      return Preconditions.checkNotNull(appComponent.rxBus(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Realm is fetched from the parent on every get; whether the same instance comes back depends on
   * the parent component.
   */
  private static class com_selbenor_beaconscanner_dagger_components_AppComponent_realm implements Provider<Realm> {
    private final AppComponent appComponent;

    com_selbenor_beaconscanner_dagger_components_AppComponent_realm(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Realm get() {
      return Preconditions.checkNotNull(appComponent.realm(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_selbenor_beaconscanner_dagger_components_AppComponent_loggingService implements Provider<LoggingService> {
    private final AppComponent appComponent;

    com_selbenor_beaconscanner_dagger_components_AppComponent_loggingService(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LoggingService get() {
      return Preconditions.checkNotNull(appComponent.loggingService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The analytics tracker follows the same pattern: one parent call per get, with a null result
   * rejected using the shared message.
   */
  private static class com_selbenor_beaconscanner_dagger_components_AppComponent_tracker implements Provider<FirebaseAnalytics> {
    private final AppComponent appComponent;

    com_selbenor_beaconscanner_dagger_components_AppComponent_tracker(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FirebaseAnalytics get() {
      return Preconditions.checkNotNull(appComponent.tracker(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
