/*
 * Ties player cleanup and analytics steps to an Android Lifecycle. On resume it adds c_3 and d_3
 * to holder.b_3.e and calls e() on every analytics listener. On pause it calls d() on those
 * listeners unless holder.f_3.a() holds. On destroy it undoes the resume additions and tears the
 * rest down. The observer registers itself in its constructor, so creating it is the only call
 * needed.
 */
package com.jwplayer.api;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.jwplayer.ui.d.c;
import com.jwplayer.ui.j;
import com.longtailvideo.jwplayer.analytics.l;
import com.longtailvideo.jwplayer.c.a.b;

public class PrivateLifecycleObserverPi implements LifecycleObserver {
    private b_2 holder;

    public PrivateLifecycleObserverPi(Lifecycle lifecycle, b_2 holder) {
        this.holder = holder;
        lifecycle.addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void handleLifecycleResume() {
        holder.b_3.e.add(holder.c_3);
        holder.b_3.e.add(holder.d_3);
        for (l analyticsListener : holder.a_4) {
            analyticsListener.e();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private void handleLifecyclePause() {
        if (!holder.f_3.a()) {
            for (l analyticsListener : holder.a_4) {
                analyticsListener.d();
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void handleLifecycleDestroy() {
        holder.deregisterActivityForPip();
        // Undoes the two additions made on resume, using the same holder entries.
        holder.b_3.e.remove(holder.c_3);
        holder.b_3.e.remove(holder.d_3);
        j viewModelHolder = holder.e_3.a;
        for (c viewModel : viewModelHolder.a.values()) {
            viewModel.c();
        }
        // The map is cleared only after c() has run on each value, so a second destroy finds
        // nothing left to tear down.
        viewModelHolder.a.clear();
        b analytics = holder.g_3;
        if (analytics.c != null) {
            // The listener is detached through c before c itself is nulled below; the null check
            // skips this step when c was never set.
            analytics.c.b_().a((AnalyticsListener) null);
        }
        analytics.a.b(analytics);
        analytics.a = null;
        analytics.c = null;
        analytics.b = null;
    }
}
