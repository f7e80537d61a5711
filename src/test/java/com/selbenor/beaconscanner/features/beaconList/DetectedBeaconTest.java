/*
 * Builds DetectedBeacon from AltBeacon Beacon objects and checks how it picks a beacon type from
 * the service UUID and type code. It also checks that Eddystone-URL identifiers are expanded and
 * that the extra data fields are decoded into TelemetryData.
 */
package com.selbenor.beaconscanner.features.beaconList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import org.altbeacon.beacon.Beacon;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DetectedBeaconTest {
  /**
   * Uses the Eddystone service UUID, the frame type as the type code and the TLM values as extra
   * data fields, so each test chooses frame, identifier and telemetry.
   */
  static DetectedBeacon eddystone(int frame, String id1, Long... tlm) {
    return new DetectedBeacon(new Beacon.Builder().setServiceUuid(0xfeaa).setBeaconTypeCode(frame)
        .setId1(id1).setExtraDataFields(Arrays.asList(tlm)).build());
  }

  @Test
  public void typeComesFromServiceUuidAndTypeCode() {
    assertEquals(DetectedBeacon.IBEACON, new DetectedBeacon(BeaconListActivityTest.beacon(BeaconListActivityTest.UUID_1, 0x0215, -70)).type);
    assertEquals(DetectedBeacon.ALTBEACON, new DetectedBeacon(BeaconListActivityTest.beacon(BeaconListActivityTest.UUID_1, 0xbeac, -70)).type);
    assertEquals(DetectedBeacon.EDDYSTONE_UID, eddystone(0x00, "0x00112233445566778899").type);
  }

  @Test
  public void eddystoneUrlIsExpandedAndTelemetryDecoded() {
    // The extra fields are version, battery, raw temperature, PDU count and uptime, in that order.
    // The asserts expect 2950, -0.5 from 0xff80, 1200 and 36000 back.
    DetectedBeacon url = eddystone(0x10, "0x036578616d706c6507", 0L, 2950L, 0xff80L, 1200L, 36000L);
    assertEquals(DetectedBeacon.EDDYSTONE_URL, url.type);
    assertEquals("https://example.com", url.url);
    assertEquals(2950, url.telemetry.batteryMilliVolts);
    assertEquals(-0.5f, url.telemetry.temperature, 0f);
    assertEquals(1200, url.telemetry.pduCount);
    assertEquals(36000, url.telemetry.uptime);
    // A UID frame built without extra fields leaves telemetry null.
    assertNull(eddystone(0x00, "0x00112233445566778899").telemetry);
  }
}
