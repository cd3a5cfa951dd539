package com.longtailvideo.jwplayer.utils.lifecycle;

/** The lifecycle events a listener can be registered for with LifecycleEventDispatcher.a. */
public enum a {
  ON_CREATE,
  ON_START,
  ON_RESUME,
  ON_PAUSE,
  ON_STOP,
  ON_DESTROY,
  ON_ANY
}
