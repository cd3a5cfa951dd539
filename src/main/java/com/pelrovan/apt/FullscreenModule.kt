/*
 * Exposes two React Native bridge methods that switch the current activity into or out of
 * immersive fullscreen by writing system UI visibility flags on its window's decor view. Both do
 * the work on the UI thread, where view changes must happen.
 */
package com.pelrovan.apt

import android.util.Log
import android.view.View
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.UiThreadUtil

class FullscreenModule(reactContext: ReactApplicationContext) :
  ReactContextBaseJavaModule(reactContext) {
  override fun getName(): String {
    // JavaScript looks up this module by this string.
    return "FullscreenModule"
  }

  @ReactMethod
  fun enable() {
    UiThreadUtil.runOnUiThread {
      val activity = currentActivity
      if (activity != null) {
        Log.d(TAG, "enable: Activity found")
        // Bars are hidden, and with IMMERSIVE_STICKY a swipe only shows them briefly.
        activity.window?.decorView?.systemUiVisibility =
          (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
      } else {
        Log.d(TAG, "enable: Activity is null")
      }
    }
  }

  @ReactMethod
  fun disable() {
    UiThreadUtil.runOnUiThread {
      val activity = currentActivity
      // Assigning rather than OR-ing drops every hide and layout flag that enable set, so the bars
      // come back.
      activity?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }
  }

  companion object {
    private const val TAG = "ReactNativeFullscreen"
  }
}
