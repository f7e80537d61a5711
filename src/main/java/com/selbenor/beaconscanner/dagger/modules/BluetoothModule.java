/*
 * Supplies Bluetooth objects to the activity graph: the platform's default adapter, and the
 * app-wide BeaconManager with extra beacon layouts and the scan delay from the settings.
 */
package com.selbenor.beaconscanner.dagger.modules;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import com.selbenor.beaconscanner.utils.PreferencesHelper;

import dagger.Module;
import dagger.Provides;

import java.util.List;

import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.BeaconParser;

@Module
public class BluetoothModule {
  private static final String IBEACON_LAYOUT = "m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24";

  /**
   * Unscoped, so each injection asks the platform again.
   */
  @Provides
  BluetoothAdapter providesBluetoothAdapter() {
    return BluetoothAdapter.getDefaultAdapter();
  }

  /** The one BeaconManager of the app; it has AltBeacon's parser, and the others are added once. */
  @Provides
  BeaconManager providesBeaconManager(Context ctx, PreferencesHelper prefs) {
    BeaconManager beaconManager = BeaconManager.getInstanceForApplication(ctx);
    List<BeaconParser> parsers = beaconManager.getBeaconParsers();
    // A fresh manager holds one parser, so four are added and the list reaches five. Later calls
    // see five and skip the loop, which means no layout is registered twice.
    if (parsers.size() == 1) {
      for (String layout : new String[] {IBEACON_LAYOUT, BeaconParser.EDDYSTONE_UID_LAYOUT,
          BeaconParser.EDDYSTONE_URL_LAYOUT, BeaconParser.EDDYSTONE_TLM_LAYOUT}) {
        parsers.add(new BeaconParser().setBeaconLayout(layout));
      }
    }
    // Applied on every call, so a changed delay takes effect the next time a screen is injected.
    beaconManager.setForegroundBetweenScanPeriod(prefs.getScanDelay());
    return beaconManager;
  }
}
