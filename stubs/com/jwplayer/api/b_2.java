// Stand-in for the JW Player SDK's api holder, which no registry here serves: only the members
// that its lifecycle handler uses.
package com.jwplayer.api;

import com.jwplayer.ui.j;
import com.longtailvideo.jwplayer.analytics.l;
import com.longtailvideo.jwplayer.c.a.b;
import com.longtailvideo.jwplayer.core.a.a.u;
import com.longtailvideo.jwplayer.player.f;

import java.util.ArrayList;
import java.util.List;

public class b_2 {
  public final List<l> a_4 = new ArrayList<>();
  public f b_3;
  public u c_3;
  public u d_3;
  public ViewModels e_3;
  public PauseCheck f_3;
  public b g_3;
  public boolean registeredForPip;

  public void deregisterActivityForPip() {
    registeredForPip = false;
  }

  public static class ViewModels {
    public j a;
  }

  /** When a() is true, a pause is not passed on to the analytics listeners. */
  public interface PauseCheck {
    boolean a();
  }
}
