// Stand-in for the JW Player SDK's player, which no registry here serves: only the members that
// its lifecycle handlers use.
package com.longtailvideo.jwplayer.player;

import android.os.Handler;
import android.os.Looper;

import com.longtailvideo.jwplayer.core.a.a.u;
import com.longtailvideo.jwplayer.core.a.b.a;
import com.longtailvideo.jwplayer.core.a.b.g;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class f {
  public final Dispatcher<g> b = new Dispatcher<>();
  public final Dispatcher<a> c = new Dispatcher<>();
  public final Handler d = new Handler(Looper.getMainLooper());
  public final Collection<u> e = new ArrayList<>();
  /** How often f$1, the task posted on resume, has run. */
  public int resumeTasksRun;

  /** An event dispatcher: the listeners registered for each event. */
  public static class Dispatcher<E> {
    public final Map<E, Set<Object>> listeners = new HashMap<>();

    /** Takes the listener off the event. */
    public void b(E event, Object listener) {
      Set<Object> registered = listeners.get(event);
      if (registered != null) {
        registered.remove(listener);
      }
    }
  }
}
