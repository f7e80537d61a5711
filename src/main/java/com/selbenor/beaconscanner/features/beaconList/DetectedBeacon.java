/*
 * Realm row built from one AltBeacon Beacon. The constructor sorts the beacon into one of four
 * types, keys it by type and identifiers, and copies range, signal and any telemetry. title and
 * details format the row for the list.
 */
package com.selbenor.beaconscanner.features.beaconList;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.List;
import java.util.Locale;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.utils.UrlBeaconUrlCompressor;

/**
 * A beacon as last seen, one row a beacon.
 */
public class DetectedBeacon extends RealmObject {
  static final String IBEACON = "iBeacon";
  static final String ALTBEACON = "AltBeacon";
  static final String EDDYSTONE_UID = "Eddystone UID";
  static final String EDDYSTONE_URL = "Eddystone URL";
  private static final int EDDYSTONE_SERVICE_UUID = 0xfeaa;
  private static final int EDDYSTONE_URL_FRAME = 0x10;
  private static final int IBEACON_TYPE_CODE = 0x0215;

  /**
   * The same identifiers under two types make separate rows, and copyToRealmOrUpdate replaces the
   * row with an equal key.
   */
  @PrimaryKey String key;
  String type;
  String identifiers;
  String url;
  double distance;
  int rssi;
  int txPower;
  long lastSeen;
  boolean blocked;
  TelemetryData telemetry;

  public DetectedBeacon() {
  }

  public DetectedBeacon(Beacon beacon) {
    // Eddystone frames split into URL or UID by type code; other beacons are iBeacon when the type
    // code matches and AltBeacon otherwise.
    if (beacon.getServiceUuid() == EDDYSTONE_SERVICE_UUID) {
      type = beacon.getBeaconTypeCode() == EDDYSTONE_URL_FRAME ? EDDYSTONE_URL : EDDYSTONE_UID;
    } else {
      type = beacon.getBeaconTypeCode() == IBEACON_TYPE_CODE ? IBEACON : ALTBEACON;
    }
    identifiers = beacon.getIdentifiers().toString();
    key = type + " " + identifiers;
    // Only URL frames get a decompressed url; for the other types it stays null, and title then
    // shows the identifiers.
    if (type.equals(EDDYSTONE_URL)) url = UrlBeaconUrlCompressor.uncompress(beacon.getId1().toByteArray());
    distance = beacon.getDistance();
    rssi = beacon.getRssi();
    txPower = beacon.getTxPower();
    lastSeen = System.currentTimeMillis();
    // The TLM layout's fields: version, battery, temperature (signed 8.8 fixed point), PDU count, uptime.
    List<Long> tlm = beacon.getExtraDataFields();
    // Any other count leaves telemetry null, so details prints one line.
    if (tlm.size() == 5) {
      telemetry = new TelemetryData();
      telemetry.version = tlm.get(0);
      telemetry.batteryMilliVolts = tlm.get(1);
      // The short cast applies before the division and keeps the low 16 bits as a signed value, so
      // 6272 gives 24.5 and 65280 becomes -256, giving -1.0.
      telemetry.temperature = (short) (long) tlm.get(2) / 256f;
      telemetry.pduCount = tlm.get(3);
      telemetry.uptime = tlm.get(4);
    }
  }

  public String getKey() {
    return key;
  }

  public void setBlocked(boolean blocked) {
    this.blocked = blocked;
  }

  String title() {
    return url != null ? type + " " + url : type + " " + identifiers;
  }

  String details() {
    // Locale.US keeps a dot as the decimal separator on every device, so a distance of 1.234
    // prints as 1.23 m.
    String details = String.format(Locale.US, "%.2f m, RSSI %d dBm, Tx %d dBm", distance, rssi, txPower);
    if (telemetry == null) return details;
    // Uptime is divided by 10 before printing in seconds, so 36000 shows as up 3600 s.
    return details + String.format(Locale.US, "\nBattery %d mV, %.1f °C, %d frames, up %d s",
        telemetry.batteryMilliVolts, telemetry.temperature, telemetry.pduCount, telemetry.uptime / 10);
  }
}
