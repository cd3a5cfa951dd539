// Stand-in for a JW Player SDK listener type, which no registry here serves.
package com.longtailvideo.jwplayer.core.a.a;

public interface u {
}
