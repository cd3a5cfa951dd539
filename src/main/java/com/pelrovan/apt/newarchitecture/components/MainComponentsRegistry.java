/*
 * Binds the application's native components to a Fabric ComponentFactory through a C++ peer
 * created by initHybrid.
 */
package com.pelrovan.apt.newarchitecture.components;

import com.facebook.jni.HybridData;
import com.facebook.react.fabric.ComponentFactory;
import com.facebook.soloader.SoLoader;

/**
 * Registers the application's native components with a
 * `com.facebook.react.fabric.ComponentFactory`.
 */
public class MainComponentsRegistry {
  static {
    // Loading fabricjni in the static initializer makes the native initHybrid available before any
    // constructor can call it.
    SoLoader.loadLibrary("fabricjni");
  }

  private final HybridData mHybridData;

  private MainComponentsRegistry(ComponentFactory componentFactory) {
    mHybridData = initHybrid(componentFactory);
  }

  public static MainComponentsRegistry register(ComponentFactory componentFactory) {
    return new MainComponentsRegistry(componentFactory);
  }

  private native HybridData initHybrid(ComponentFactory componentFactory);
}
