// Stand-in for a JW Player SDK view model, which no registry here serves: it counts the c() calls
// that tear it down.
package com.jwplayer.ui.d;

public class c {
  public int cleared;

  public void c() {
    cleared++;
  }
}
