/*
 * RecyclerView adapter over a list of DetectedBeacon. Each row shows a beacon's title and details,
 * and a tap passes that beacon to the listener. The caller keeps the list and calls show after it
 * changes.
 */
package com.selbenor.beaconscanner.features.beaconList;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selbenor.beaconscanner.R;

import java.util.List;

/**
 * Lists beacons; tapping one hands it to the listener.
 */
public class BeaconsAdapter extends RecyclerView.Adapter<BeaconsAdapter.ViewHolder> {
  public interface OnBeaconClickListener {
    void onBeaconClick(DetectedBeacon beacon);
  }

  /**
   * Not copied, so rows show whatever the caller's list holds at bind time.
   */
  private final List<DetectedBeacon> beacons;
  private final OnBeaconClickListener listener;

  public BeaconsAdapter(List<DetectedBeacon> beacons, OnBeaconClickListener listener) {
    this.beacons = beacons;
    this.listener = listener;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // attachToRoot is false because RecyclerView attaches the row itself.
    return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_beacon, parent, false));
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    DetectedBeacon beacon = beacons.get(position);
    holder.title.setText(beacon.title());
    holder.details.setText(beacon.details());
    // The click listener is set again on each bind, so a reused row reports the beacon it shows
    // now.
    holder.itemView.setOnClickListener(v -> listener.onBeaconClick(beacon));
  }

  /** Shows the beacons again, or the empty view while there is none. */
  public void show(RecyclerView list, View emptyView) {
    // Redraws every row because no finer change is known. Afterwards exactly one of the list and
    // the empty view is visible.
    notifyDataSetChanged();
    emptyView.setVisibility(beacons.isEmpty() ? View.VISIBLE : View.GONE);
    list.setVisibility(beacons.isEmpty() ? View.GONE : View.VISIBLE);
  }

  @Override
  public int getItemCount() {
    return beacons.size();
  }

  static class ViewHolder extends RecyclerView.ViewHolder {
    final TextView title;
    final TextView details;

    ViewHolder(View view) {
      super(view);
      title = view.findViewById(R.id.beacon_title);
      details = view.findViewById(R.id.beacon_details);
    }
  }
}
