package com.selbenor.beaconscanner.API;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Posts one scan to the logging endpoint set in the settings.
 */
public interface LoggingService {
  @POST
  Call<Void> postScan(@Url String endpoint, @Body Map<String, Object> scan);
}
