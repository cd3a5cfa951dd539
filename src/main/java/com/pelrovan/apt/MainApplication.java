/*
 * Application entry point that owns one React Native host and, on create, turns on TurboModules
 * before initializing SoLoader.
 */
package com.pelrovan.apt;

import android.app.Application;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.config.ReactFeatureFlags;
import com.facebook.soloader.SoLoader;
import com.pelrovan.apt.newarchitecture.MainApplicationReactNativeHost;

public class MainApplication extends Application implements ReactApplication {
  /**
   * Built once per Application, so every getReactNativeHost call returns this same host.
   */
  private final ReactNativeHost mReactNativeHost = new MainApplicationReactNativeHost(this);

  @Override
  public ReactNativeHost getReactNativeHost() {
    return mReactNativeHost;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // The host's TurboModule delegate builder is used only with this flag on.
    ReactFeatureFlags.useTurboModules = true;
    SoLoader.init(this, /* native exopackage */ false);
  }
}
