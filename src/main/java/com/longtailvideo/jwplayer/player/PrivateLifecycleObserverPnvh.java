/*
 * Schedules and cancels delayed work on player.d around resume and pause; on destroy it also
 * unregisters player from the AD_PLAY and READY event sources.
 */
package com.longtailvideo.jwplayer.player;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.longtailvideo.jwplayer.core.a.b.a;

public class PrivateLifecycleObserverPnvh implements LifecycleObserver {
    private f player;

    public PrivateLifecycleObserverPnvh(Lifecycle lifecycle, f player) {
        this.player = player;
        lifecycle.addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void handleLifecycleResume() {
        // The f$1 task runs 500 ms after resume; a pause within that window cancels it through the
        // call below.
        player.d.postDelayed(new f$1(player), 500L);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private void handleLifecyclePause() {
        this.player.d.removeCallbacksAndMessages(null);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void handleLifecycleDestroy() {
        player.d.removeCallbacksAndMessages(null);
        player.c.b(a.AD_PLAY, player);
        player.b.b(com.longtailvideo.jwplayer.core.a.b.g.READY, player);
    }
}
