/*
 * Stores a beacon's decoded telemetry readings as a Realm object, and DetectedBeaconTest shows
 * which frame values end up in each field.
 */
package com.selbenor.beaconscanner.features.beaconList;

import io.realm.RealmObject;

/**
 * An Eddystone TLM frame.
 */
public class TelemetryData extends RealmObject {
  long batteryMilliVolts;
  long pduCount;
  float temperature;
  long uptime;
  long version;
}
