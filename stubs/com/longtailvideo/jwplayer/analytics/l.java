// Stand-in for the JW Player SDK's analytics listener, which no registry here serves: it counts
// the pause (d) and resume (e) calls that the api's lifecycle handler makes.
package com.longtailvideo.jwplayer.analytics;

public class l {
  public int pauses;
  public int resumes;

  public void d() {
    pauses++;
  }

  public void e() {
    resumes++;
  }
}
