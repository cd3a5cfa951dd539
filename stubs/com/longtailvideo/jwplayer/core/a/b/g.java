// Stand-in for the JW Player SDK's player events, which no registry here serves: the one its
// lifecycle handler uses.
package com.longtailvideo.jwplayer.core.a.b;

public enum g {
  READY
}
