/*
 * Checks blocking from end to end. It blocks a beacon through the controls sheet, confirms a
 * rescan leaves it out, then unblocks it from BlockedActivity. That screen runs against the same
 * Realm data, so unblocking restores the main list without another scan.
 */
package com.selbenor.beaconscanner.features.beaconList;

import static com.selbenor.beaconscanner.features.beaconList.BeaconListActivityTest.UUID_1;
import static com.selbenor.beaconscanner.features.beaconList.BeaconListActivityTest.UUID_2;
import static com.selbenor.beaconscanner.features.beaconList.BeaconListActivityTest.beacon;
import static com.selbenor.beaconscanner.features.beaconList.BeaconListActivityTest.click;
import static com.selbenor.beaconscanner.features.beaconList.BeaconListActivityTest.launch;
import static com.selbenor.beaconscanner.features.beaconList.BeaconListActivityTest.row;
import static com.selbenor.beaconscanner.features.beaconList.BeaconListActivityTest.scan;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selbenor.beaconscanner.R;
import com.selbenor.beaconscanner.features.blockedList.BlockedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BlockingTest {
  @Test
  public void blockedBeaconLeavesTheListUntilUnblocked() {
    BeaconListActivity activity = launch();
    // The stronger beacon, UUID_2 at -50, takes row 0, so it is the one opened and blocked.
    scan(beacon(UUID_1, 0x0215, -70), beacon(UUID_2, 0x0215, -50));
    click(activity.beaconsRv.findViewHolderForAdapterPosition(0).itemView);
    ControlsBottomSheetDialog controls = (ControlsBottomSheetDialog) activity.getSupportFragmentManager().findFragmentByTag("controls");
    click(controls.getView().findViewById(R.id.block_btn));
    // After the rescan only the -70 beacon is listed, so a blocked beacon is kept out even when it
    // is ranged again.
    scan(beacon(UUID_1, 0x0215, -70), beacon(UUID_2, 0x0215, -50));
    assertEquals(1, activity.beaconsRv.getAdapter().getItemCount());
    assertTrue(row(activity.beaconsRv, 0).contains("RSSI -70"));

    // Built while the list activity is still alive, so both screens watch the same stored beacons.
    BlockedActivity blocked = Robolectric.buildActivity(BlockedActivity.class).setup().get();
    RecyclerView blockedRv = blocked.findViewById(R.id.beacons_rv);
    assertEquals(1, blockedRv.getAdapter().getItemCount());
    assertTrue(row(blockedRv, 0).contains("RSSI -50"));
    click(blockedRv.findViewHolderForAdapterPosition(0).itemView);
    // The tap commits at once: the blocked list empties and shows its empty view, and the main
    // list is back to two rows.
    assertEquals(0, blockedRv.getAdapter().getItemCount());
    assertEquals(View.VISIBLE, blocked.findViewById(R.id.empty_view).getVisibility());
    assertEquals(2, activity.beaconsRv.getAdapter().getItemCount());
  }
}
