// Stand-in for ExoPlayer's AnalyticsListener, which no registry here serves.
package com.google.android.exoplayer2.analytics;

public interface AnalyticsListener {
}
