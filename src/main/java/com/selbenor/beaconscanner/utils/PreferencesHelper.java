/*
 * Reads and writes each app setting in the private "settings" preferences file, with one getter
 * and setter pair per key. Writes use apply, which updates the in-memory values at once and saves
 * them to disk later, so a get straight after a set already sees the new value. The tests write
 * "tutorial_seen" into this same file directly, so file and key names must stay in step with them.
 */
package com.selbenor.beaconscanner.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.UUID;

/**
 * The app's settings, kept in shared preferences.
 */
public class PreferencesHelper {
  private final SharedPreferences prefs;

  public PreferencesHelper(Context context) {
    // BeaconListActivityTest opens this file by the same name to preset the tutorial flag.
    prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
  }

  public boolean isScanOnOpen() {
    return prefs.getBoolean("scan_open", false);
  }

  public void setScanOnOpen(boolean scanOnOpen) {
    prefs.edit().putBoolean("scan_open", scanOnOpen).apply();
  }

  /** Milliseconds between two scans. */
  public int getScanDelay() {
    // Until a delay is chosen, this reads as 0.
    return prefs.getInt("scan_delay", 0);
  }

  public void setScanDelay(int delay) {
    prefs.edit().putInt("scan_delay", delay).apply();
  }

  public boolean isPreventSleep() {
    return prefs.getBoolean("prevent_sleep", false);
  }

  public void setPreventSleep(boolean preventSleep) {
    prefs.edit().putBoolean("prevent_sleep", preventSleep).apply();
  }

  public boolean isLoggingEnabled() {
    return prefs.getBoolean("logging_enabled", false);
  }

  public void setLoggingEnabled(boolean enabled) {
    prefs.edit().putBoolean("logging_enabled", enabled).apply();
  }

  public String getLoggingEndpoint() {
    // An endpoint that was never set reads as the empty string.
    return prefs.getString("logging_endpoint", "");
  }

  public void setLoggingEndpoint(String endpoint) {
    prefs.edit().putString("logging_endpoint", endpoint).apply();
  }

  public String getLoggingDeviceName() {
    // Until a name is set, it falls back to the device's model name.
    return prefs.getString("logging_device_name", Build.MODEL);
  }

  public void setLoggingDeviceName(String name) {
    prefs.edit().putString("logging_device_name", name).apply();
  }

  /** Scans are posted every this many scans. */
  public int getLoggingFrequency() {
    // The default of 1 posts every scan, while 2 posts every second scan, as
    // BeaconListActivityTest checks.
    return prefs.getInt("logging_frequency", 1);
  }

  public void setLoggingFrequency(int frequency) {
    prefs.edit().putInt("logging_frequency", frequency).apply();
  }

  public boolean isTutorialSeen() {
    return prefs.getBoolean("tutorial_seen", false);
  }

  public void setTutorialSeen(boolean seen) {
    prefs.edit().putBoolean("tutorial_seen", seen).apply();
  }

  /** This install's token, made once. */
  public String getToken() {
    // The first call stores a random UUID. Because apply updates memory at once, the read below
    // returns it, and later calls return the same token.
    if (!prefs.contains("token")) prefs.edit().putString("token", UUID.randomUUID().toString()).apply();
    return prefs.getString("token", null);
  }
}
