/*
 * Clears the static g.a_4 when the observed lifecycle is destroyed; because the field is static,
 * the reset affects every g, not only owner.
 */
package com.jwplayer.ima;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public class PrivateLifecycleObserverIec implements LifecycleObserver {
    private g owner;

    public PrivateLifecycleObserverIec(Lifecycle lifecycle, g owner) {
        this.owner = owner;
        lifecycle.addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void handleLifecycleDestroy() {
        g.a_4 = null;
    }
}
