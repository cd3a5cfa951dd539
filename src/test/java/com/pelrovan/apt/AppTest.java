/*
 * Boots the app's MainApplication under Robolectric and checks its React Native host and
 * FullscreenModule's effect on an activity's system UI visibility. Each module is built from the
 * host's own package list with a fresh context, which is resumed with an activity when one is
 * given. Flags are read only after idling the main looper, since enable applies its change there.
 */
package com.pelrovan.apt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.config.ReactFeatureFlags;
import com.facebook.react.shell.MainReactPackage;
import com.facebook.soloader.SoLoader;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  /**
   * The six flags enable must set; disable must leave only LAYOUT_STABLE.
   */
  private static final int FULLSCREEN =
      View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
          | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
          | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

  @BeforeClass
  public static void soLoaderInTestMode() {
    SoLoader.setInTestMode();
  }

  private static List<ReactPackage> hostPackages() {
    ReactApplication app = (ReactApplication) RuntimeEnvironment.getApplication();
    return app.getReactNativeHost().getReactInstanceManager().getPackages();
  }

  /** FullscreenModule as the host's packages create it, for a context whose activity is given. */
  private static FullscreenModule fullscreenModule(Activity activity) {
    ReactApplicationContext context =
        new ReactApplicationContext(RuntimeEnvironment.getApplication());
    // onHostResume makes the activity the context's current one; with null the module has none,
    // and enable must only log.
    if (activity != null) {
      context.onHostResume(activity);
    }
    for (ReactPackage reactPackage : hostPackages()) {
      if (reactPackage instanceof FullscreenPackage) {
        // Takes element 0 of the package's list, which must therefore be FullscreenModule.
        NativeModule module = reactPackage.createNativeModules(context).get(0);
        return (FullscreenModule) module;
      }
    }
    throw new AssertionError("no FullscreenPackage in the host");
  }

  private static View decorView(Activity activity) {
    return activity.getWindow().getDecorView();
  }

  @Test
  public void appStartsInItsHostWithItsPackages() {
    assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
    // MainApplication.onCreate sets this flag, so true shows the application was created.
    assertTrue(ReactFeatureFlags.useTurboModules);
    List<ReactPackage> packages = hostPackages();
    assertTrue(packages.stream().anyMatch(p -> p instanceof MainReactPackage));
    assertEquals("FullscreenModule", fullscreenModule(null).getName());
  }

  @Test
  public void enableHidesTheBarsOnTheUiThread() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    fullscreenModule(activity).enable();
    // Zero before idling shows enable posts its change to the main looper rather than applying it
    // at once.
    assertEquals(0, decorView(activity).getSystemUiVisibility());
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(FULLSCREEN, decorView(activity).getSystemUiVisibility());
  }

  @Test
  public void enableWithoutActivityOnlyLogs() {
    fullscreenModule(null).enable();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(ShadowLog.getLogsForTag("ReactNativeFullscreen").stream()
        .anyMatch(log -> log.msg.equals("enable: Activity is null")));
  }

  @Test
  public void disableLeavesOnlyLayoutStable() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    // Starting from all six flags, disable must clear five; the second module has no activity, and
    // its disable must neither fail nor touch the first activity's flags.
    decorView(activity).setSystemUiVisibility(FULLSCREEN);
    fullscreenModule(activity).disable();
    fullscreenModule(null).disable();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(View.SYSTEM_UI_FLAG_LAYOUT_STABLE, decorView(activity).getSystemUiVisibility());
  }
}
