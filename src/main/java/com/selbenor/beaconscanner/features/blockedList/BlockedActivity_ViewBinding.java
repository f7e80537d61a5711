/*
 * Binds a BlockedActivity's toolbar, empty view and beacon RecyclerView to the views found under a
 * source view, which by default is the window's decor view. unbind nulls those fields again and
 * may run only once per binding object.
 */
package com.selbenor.beaconscanner.features.blockedList;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbenor.beaconscanner.R;

public final class BlockedActivity_ViewBinding implements Unbinder {
  private BlockedActivity target;

  @UiThread
  public BlockedActivity_ViewBinding(BlockedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlockedActivity_ViewBinding(BlockedActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field description if the id is missing or the view has
    // another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", ConstraintLayout.class);
    target.beaconsRv = Utils.findRequiredViewAsType(source, R.id.beacons_rv, "field 'beaconsRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BlockedActivity target = this.target;
    // Because target is cleared just below, a second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.emptyView = null;
    target.beaconsRv = null;
  }
}
