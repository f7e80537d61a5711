/*
 * Bottom sheet for one beacon, found by the key given to newInstance. Its block button marks that
 * beacon blocked in Realm and closes the sheet.
 */
package com.selbenor.beaconscanner.features.beaconList;

import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selbenor.beaconscanner.AppSingleton;
import com.selbenor.beaconscanner.R;

import io.realm.Realm;

import javax.inject.Inject;

/**
 * The controls of one beacon: blocking it leaves it out of the list.
 */
public class ControlsBottomSheetDialog extends BottomSheetDialogFragment {
  private static final String KEY = "key";

  @Inject Realm realm;

  public static ControlsBottomSheetDialog newInstance(String key) {
    Bundle args = new Bundle();
    // Kept in the arguments Bundle, which the framework restores when it recreates the fragment.
    args.putString(KEY, key);
    ControlsBottomSheetDialog dialog = new ControlsBottomSheetDialog();
    dialog.setArguments(args);
    return dialog;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    ((AppSingleton) getActivity().getApplication()).getActivityComponent().inject(this);
    View view = inflater.inflate(R.layout.dialog_controls, container, false);
    view.findViewById(R.id.block_btn).setOnClickListener(v -> {
      // Looks the beacon up when the button is tapped, not when the view is built, so it reads the
      // current row.
      DetectedBeacon beacon = realm.where(DetectedBeacon.class).equalTo("key", getArguments().getString(KEY)).findFirst();
      // Realm writes must run inside a transaction. The list's change listener then redraws the
      // list without this beacon.
      realm.executeTransaction(r -> beacon.setBlocked(true));
      dismiss();
    });
    return view;
  }
}
