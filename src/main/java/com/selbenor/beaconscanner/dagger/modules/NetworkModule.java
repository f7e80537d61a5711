/*
 * Builds the HTTP stack for scan logging. An OkHttpClient carries a token interceptor and a
 * logging interceptor, a Gson-converting Retrofit sits on top of it, and the LoggingService is
 * made from that Retrofit.
 */
package com.selbenor.beaconscanner.dagger.modules;

import com.selbenor.beaconscanner.API.LoggingService;
import com.selbenor.beaconscanner.BuildConfig;
import com.selbenor.beaconscanner.utils.PreferencesHelper;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class NetworkModule {
  public static final String TOKEN_HEADER = "X-Install-Token";

  /** Adds this install's token to every request. */
  @Provides
  @Singleton
  @Named("token")
  Interceptor provideInjectTokenInterceptor(PreferencesHelper prefs) {
    // prefs.getToken() is read inside the lambda, so each request carries the token current when
    // it is sent. header() replaces any earlier value of the same name.
    return chain -> chain.proceed(chain.request().newBuilder().header(TOKEN_HEADER, prefs.getToken()).build());
  }

  /** Logs bodies in debug builds only. */
  @Provides
  @Singleton
  @Named("logging")
  Interceptor provideLoggingInterceptor() {
    // BASIC logs only the request and response lines, so release builds keep bodies out of the
    // log.
    return new HttpLoggingInterceptor().setLevel(
        BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.BASIC);
  }

  @Provides
  @Singleton
  OkHttpClient provideOkHttpClient(@Named("token") Interceptor injectToken, @Named("logging") Interceptor logging) {
    // Interceptors run in the order they are added, so the logging interceptor sees each request
    // after the token header is set.
    return new OkHttpClient.Builder().addInterceptor(injectToken).addInterceptor(logging).build();
  }

  /** Each call gives the endpoint's full URL, so the base URL is never called. */
  @Provides
  @Singleton
  Retrofit provideRetrofit(OkHttpClient okHttpClient) {
    // Gson turns the scan Map into the JSON request body.
    return new Retrofit.Builder()
        .baseUrl("http://localhost/")
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build();
  }

  @Provides
  @Singleton
  LoggingService provideLoggingService(Retrofit retrofit) {
    return retrofit.create(LoggingService.class);
  }
}
