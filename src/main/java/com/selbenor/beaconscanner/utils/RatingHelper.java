package com.selbenor.beaconscanner.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.selbenor.beaconscanner.BuildConfig;

/**
 * Counts the app's starts and tells when to ask for a rating: after enough starts, and never again
 * once answered. Opens the store page and the feedback mail.
 */
public class RatingHelper {
  public static final int STARTS_BEFORE_ASKING = 5;
  private static final String STARTS = "starts";
  private static final String ANSWERED = "answered";

  private final SharedPreferences prefs;

  public RatingHelper(Context context) {
    prefs = context.getSharedPreferences("rating", Context.MODE_PRIVATE);
  }

  public void countStart() {
    prefs.edit().putInt(STARTS, prefs.getInt(STARTS, 0) + 1).apply();
  }

  public boolean shouldAsk() {
    return !prefs.getBoolean(ANSWERED, false) && prefs.getInt(STARTS, 0) >= STARTS_BEFORE_ASKING;
  }

  public void setAnswered() {
    prefs.edit().putBoolean(ANSWERED, true).apply();
  }

  public void openStorePage(Context context) {
    context.startActivity(new Intent(Intent.ACTION_VIEW,
        Uri.parse("https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID)));
  }

  public void writeMail(Context context) {
    context.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + BuildConfig.CONTACT_EMAIL)));
  }
}
