/*
 * Drives the SDK's lifecycle handlers with an AndroidX LifecycleRegistry that the test owns, then
 * checks the plain objects they act on after resume, pause and destroy. Each test builds its
 * targets, constructs a handler or dispatcher with the registry, and moves the registry's state
 * through the helpers below. Construction alone must attach a handler, since no test keeps the
 * instance.
 */
package com.longtailvideo.jwplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.jwplayer.api.PrivateLifecycleObserverPi;
import com.jwplayer.api.b_2;
import com.jwplayer.ima.PrivateLifecycleObserverIec;
import com.jwplayer.ima.g;
import com.jwplayer.ui.d.c;
import com.jwplayer.ui.j;
import com.longtailvideo.jwplayer.analytics.l;
import com.longtailvideo.jwplayer.c.a.b;
import com.longtailvideo.jwplayer.core.a.a.u;
import com.longtailvideo.jwplayer.core.providers.PrivateLifecycleObserverEpp;
import com.longtailvideo.jwplayer.player.PrivateLifecycleObserverPnvh;
import com.longtailvideo.jwplayer.player.f;
import com.longtailvideo.jwplayer.utils.lifecycle.LifecycleEventDispatcher;
import com.longtailvideo.jwplayer.utils.lifecycle.a;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The SDK's handlers alone, outside the app: a plain Application hosts them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LifecycleHandlersTest {
  /**
   * The lambda reads the lifecycle field only when called, so it can be declared before the
   * registry it returns, which needs this owner when built.
   */
  private final LifecycleOwner owner = () -> this.lifecycle;
  private final LifecycleRegistry lifecycle = new LifecycleRegistry(owner);

  /**
   * setCurrentState dispatches every event in between: from INITIALIZED this sends ON_CREATE,
   * ON_START and ON_RESUME, and after a pause only ON_RESUME.
   */
  private void resume() {
    lifecycle.setCurrentState(Lifecycle.State.RESUMED);
  }

  private void pause() {
    lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
  }

  /**
   * From RESUMED this sends ON_PAUSE, ON_STOP and ON_DESTROY, so destroying also pauses; after a
   * pause it sends only ON_STOP and ON_DESTROY.
   */
  private void destroy() {
    lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
  }

  private static void idleFor(long millis) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }

  @Test
  public void playerRunsItsResumeTaskAfter500msUnlessPausedOrDestroyed() {
    f player = new f();
    // Both dispatchers list the player so destroy can be seen removing it; without these sets, get
    // would return null and the last two asserts would throw.
    player.b.listeners.put(com.longtailvideo.jwplayer.core.a.b.g.READY, new HashSet<>(List.of(player)));
    player.c.listeners.put(com.longtailvideo.jwplayer.core.a.b.a.AD_PLAY, new HashSet<>(List.of(player)));
    new PrivateLifecycleObserverPnvh(lifecycle, player);

    // Resume at 0 ms queues the task for 500 ms: nothing at 499, one run at 500. The second resume
    // at 500 queues it for 1000, and the pause at 600 must remove it, so the count stays 1 at
    // 1600.
    resume();
    idleFor(499);
    assertEquals(0, player.resumeTasksRun);
    idleFor(1);
    assertEquals(1, player.resumeTasksRun);

    pause();
    resume();
    idleFor(100);
    pause();
    idleFor(1000);
    assertEquals(1, player.resumeTasksRun);

    // Resume and destroy at the same instant: destroy's own ON_PAUSE must cancel the queued task,
    // and ON_DESTROY must drop the player from READY and AD_PLAY.
    resume();
    destroy();
    idleFor(1000);
    assertEquals(1, player.resumeTasksRun);
    assertTrue(player.b.listeners.get(com.longtailvideo.jwplayer.core.a.b.g.READY).isEmpty());
    assertTrue(player.c.listeners.get(com.longtailvideo.jwplayer.core.a.b.a.AD_PLAY).isEmpty());
  }

  /**
   * Fills each field the holder's handler reads: two counting analytics listeners, a player, two
   * listeners c_3 and d_3, and a pause check returning pauseCheck.
   */
  private static b_2 apiHolder(boolean pauseCheck) {
    b_2 holder = new b_2();
    holder.a_4.add(new l());
    holder.a_4.add(new l());
    holder.b_3 = new f();
    holder.c_3 = new u() {};
    holder.d_3 = new u() {};
    holder.e_3 = new b_2.ViewModels();
    holder.e_3.a = new j();
    holder.f_3 = () -> pauseCheck;
    holder.g_3 = new b();
    holder.registeredForPip = true;
    return holder;
  }

  @Test
  public void apiHolderAddsListenersOnResumeAndTearsDownOnDestroy() {
    b_2 holder = apiHolder(false);
    // A listener the handler never added, which destroy must keep; hence e ends with size 1.
    holder.b_3.e.add(new u() {});
    c viewModel = new c();
    holder.e_3.a.a.put("controls", viewModel);
    b analytics = holder.g_3;
    analytics.c = new b.PlayerSource();
    analytics.c.player.analyticsListener = new AnalyticsListener() {};
    analytics.b = new Object();
    List<b> takenOff = new ArrayList<>();
    // Asserting holder2.a inside the owner requires the handler to call the owner before it clears
    // the holder's a.
    analytics.a = holder2 -> {
      assertNotNull(holder2.a);
      takenOff.add(holder2);
    };
    b.Player player = analytics.c.player;
    new PrivateLifecycleObserverPi(lifecycle, holder);

    resume();
    assertTrue(holder.b_3.e.contains(holder.c_3));
    assertTrue(holder.b_3.e.contains(holder.d_3));
    pause();
    for (l listener : holder.a_4) {
      assertEquals(1, listener.resumes);
      assertEquals(1, listener.pauses);
    }

    destroy();
    assertFalse(holder.registeredForPip);
    assertEquals(1, holder.b_3.e.size());
    assertEquals(1, viewModel.cleared);
    assertTrue(holder.e_3.a.a.isEmpty());
    assertNull(player.analyticsListener);
    assertEquals(List.of(analytics), takenOff);
    assertNull(analytics.a);
    assertNull(analytics.b);
    assertNull(analytics.c);
  }

  @Test
  public void apiHolderSkipsPauseWhenCheckedAndDestroysWithoutAPlayerSource() {
    // A true pause check lets resume reach the analytics listeners but blocks pause; g_3.c stays
    // null, so destroy must skip the player step and still call the owner and clear a.
    b_2 holder = apiHolder(true);
    List<b> takenOff = new ArrayList<>();
    holder.g_3.a = takenOff::add;
    new PrivateLifecycleObserverPi(lifecycle, holder);

    resume();
    pause();
    assertEquals(1, holder.a_4.get(0).resumes);
    assertEquals(0, holder.a_4.get(0).pauses);

    destroy();
    assertEquals(List.of(holder.g_3), takenOff);
    assertNull(holder.g_3.a);
  }

  @Test
  public void imaDestroyClearsItsStaticField() {
    // Set before the handler exists, so the check after resume shows that only destroy clears the
    // static.
    g.a_4 = new Object();
    new PrivateLifecycleObserverIec(lifecycle, new g());
    resume();
    assertNotNull(g.a_4);
    destroy();
    assertNull(g.a_4);
  }

  @Test
  public void providerPauseResetsItsFlagAndDestroyDestroysIt() {
    com.longtailvideo.jwplayer.core.providers.c provider =
        new com.longtailvideo.jwplayer.core.providers.c();
    provider.i_3 = true;
    new PrivateLifecycleObserverEpp(lifecycle, provider);
    resume();
    assertTrue(provider.i_3);
    pause();
    assertFalse(provider.i_3);
    assertFalse(provider.destroyed);
    destroy();
    assertTrue(provider.destroyed);
  }

  @Test
  public void dispatcherCallsOnlyItsDestroyListenersOnDestroy() {
    LifecycleEventDispatcher dispatcher = new LifecycleEventDispatcher(lifecycle);
    List<String> called = new ArrayList<>();
    // Both listeners have the destroy type c, yet the one filed under ON_PAUSE must never be
    // called: not on pause, and not on destroy, which after a pause sends no ON_PAUSE.
    dispatcher.a(a.ON_DESTROY, (com.longtailvideo.jwplayer.utils.lifecycle.c) () -> called.add("destroy"));
    dispatcher.a(a.ON_PAUSE, (com.longtailvideo.jwplayer.utils.lifecycle.c) () -> called.add("pause"));
    resume();
    pause();
    assertTrue(called.isEmpty());
    destroy();
    assertEquals(List.of("destroy"), called);
  }
}
