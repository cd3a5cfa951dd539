package com.longtailvideo.jwplayer.utils.lifecycle;

/** A listener for {@link a#ON_DESTROY}: a() is called when the Lifecycle is destroyed. */
public interface c extends b {
  void a();
}
