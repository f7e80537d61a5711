/*
 * Declares a getter and setter pair for each of five telemetry values, so an implementing class
 * can read and write them.
 */
package io.realm;

public interface TelemetryDataRealmProxyInterface {
    public long realmGet$batteryMilliVolts();
    public void realmSet$batteryMilliVolts(long value);
    public long realmGet$pduCount();
    public void realmSet$pduCount(long value);
    /**
     * Temperature alone is a float; the other four values are long.
     */
    public float realmGet$temperature();
    public void realmSet$temperature(float value);
    public long realmGet$uptime();
    public void realmSet$uptime(long value);
    public long realmGet$version();
    public void realmSet$version(long value);
}
