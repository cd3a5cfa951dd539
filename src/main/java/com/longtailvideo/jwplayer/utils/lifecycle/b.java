package com.longtailvideo.jwplayer.utils.lifecycle;

/** A listener for one of the events of {@link a}. */
public interface b {
}
