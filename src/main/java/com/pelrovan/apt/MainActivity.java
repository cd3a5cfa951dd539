package com.pelrovan.apt;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.ReactRootView;

public class MainActivity extends ReactActivity {

  /** The JavaScript app that the native library hdo_android_player_appmodules belongs to. */
  @Override
  protected String getMainComponentName() {
    return "hdo_android_player";
  }

  @Override
  protected ReactActivityDelegate createReactActivityDelegate() {
    return new ReactActivityDelegate(this, getMainComponentName()) {
      @Override
      protected ReactRootView createRootView() {
        // Rendered by the host's Fabric UIManager.
        ReactRootView rootView = new ReactRootView(getContext());
        rootView.setIsFabric(true);
        return rootView;
      }
    };
  }
}
