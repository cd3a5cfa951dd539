/*
 * Collects listeners for the destroy event and calls a() on each of them, in registration order,
 * when the observed lifecycle is destroyed.
 */
package com.longtailvideo.jwplayer.utils.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.ArrayList;
import java.util.List;

public class LifecycleEventDispatcher implements LifecycleObserver {
  private List<c> listeners;

  public LifecycleEventDispatcher(Lifecycle lifecycle) {
    lifecycle.addObserver(this);
    this.listeners = new ArrayList<>();
  }

  public final void a(a event, b listener) {
    switch (event) {
      case ON_DESTROY:
        // Only ON_DESTROY registrations are kept. The listener must be a c or the cast throws, and
        // adding the same one twice calls it twice.
        this.listeners.add((c) listener);
        break;
      default:
        break;
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  private void handleLifecycleDestroy() {
    for (c listener : this.listeners) {
      listener.a();
    }
  }
}
