/*
 * Forwards two lifecycle events to a c owner: pause sets its i_3 flag to false and destroy calls
 * its destroy(). Registration happens in the constructor, so no further wiring is needed.
 */
package com.longtailvideo.jwplayer.core.providers;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public class PrivateLifecycleObserverEpp implements LifecycleObserver {
    private c owner;

    public PrivateLifecycleObserverEpp(Lifecycle lifecycle, c owner) {
        this.owner = owner;
        lifecycle.addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private void handleLifecyclePause() {
        this.owner.i_3 = false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void handleLifecycleDestroy() {
        this.owner.destroy();
    }
}
