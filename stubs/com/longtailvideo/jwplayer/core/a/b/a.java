// Stand-in for the JW Player SDK's ad events, which no registry here serves: the one its
// lifecycle handler uses.
package com.longtailvideo.jwplayer.core.a.b;

public enum a {
  AD_PLAY
}
