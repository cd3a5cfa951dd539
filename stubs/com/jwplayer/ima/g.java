// Stand-in for the JW Player SDK's IMA class, which no registry here serves: the one field that
// its lifecycle handler uses.
package com.jwplayer.ima;

public class g {
  public static Object a_4;
}
