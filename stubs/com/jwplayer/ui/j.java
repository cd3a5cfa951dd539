// Stand-in for the JW Player SDK's view model holder, which no registry here serves.
package com.jwplayer.ui;

import com.jwplayer.ui.d.c;

import java.util.HashMap;
import java.util.Map;

public class j {
  public final Map<Object, c> a = new HashMap<>();
}
