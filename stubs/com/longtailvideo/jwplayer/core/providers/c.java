// Stand-in for a JW Player SDK provider, which no registry here serves: only the members that its
// lifecycle handler uses.
package com.longtailvideo.jwplayer.core.providers;

public class c {
  public boolean i_3;
  public boolean destroyed;

  public void destroy() {
    destroyed = true;
  }
}
