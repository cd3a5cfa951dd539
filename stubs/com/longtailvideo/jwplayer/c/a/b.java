// Stand-in for the JW Player SDK's analytics holder, which no registry here serves: only the
// members that the api's lifecycle handler uses.
package com.longtailvideo.jwplayer.c.a;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

public class b {
  public Owner a;
  public Object b;
  public PlayerSource c;

  /** What b is registered with; b(holder) takes it off. */
  public interface Owner {
    void b(b holder);
  }

  public static class PlayerSource {
    public final Player player = new Player();

    public Player b_() {
      return player;
    }
  }

  public static class Player {
    public AnalyticsListener analyticsListener;

    public void a(AnalyticsListener listener) {
      analyticsListener = listener;
    }
  }
}
