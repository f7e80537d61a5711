/*
 * Graph for screens. It sees only the bindings that AppComponent exposes plus BluetoothModule's,
 * fills the @Inject fields of each listed target, and hands out the BeaconManager directly.
 */
package com.selbenor.beaconscanner.dagger.components;

import com.selbenor.beaconscanner.AppSingleton;
import com.selbenor.beaconscanner.dagger.modules.BluetoothModule;
import com.selbenor.beaconscanner.features.beaconList.BeaconListActivity;
import com.selbenor.beaconscanner.features.beaconList.ControlsBottomSheetDialog;
import com.selbenor.beaconscanner.features.blockedList.BlockedActivity;
import com.selbenor.beaconscanner.features.settings.SettingsActivity;

import dagger.Component;

import org.altbeacon.beacon.BeaconManager;

@Component(dependencies = AppComponent.class, modules = BluetoothModule.class)
public interface ActivityComponent {
  /**
   * Unscoped, so each call runs the module's provider again and applies the scan delay again.
   */
  BeaconManager providesBeaconManager();

  void inject(AppSingleton target);

  void inject(BeaconListActivity target);

  void inject(SettingsActivity target);

  void inject(BlockedActivity target);

  void inject(ControlsBottomSheetDialog target);
}
