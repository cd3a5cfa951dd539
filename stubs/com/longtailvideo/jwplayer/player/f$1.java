// Stand-in for the task that the JW Player SDK's player runs 500 ms after a resume; its body is
// the SDK's, so this one only records on its player that it ran.
package com.longtailvideo.jwplayer.player;

class f$1 implements Runnable {
  private final f player;

  f$1(f player) {
    this.player = player;
  }

  @Override
  public void run() {
    player.resumeTasksRun++;
  }
}
