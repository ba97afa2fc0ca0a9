/*
 * Wraps one object that serves two interfaces. getView casts it to LinearLayout and rangeOf casts
 * it to RangedSegment. As a SegmentIndex it describes one fixed segment: index 0, start 0, count
 * 1, and a duration equal to the caller's second argument. With the no-arg constructor, view stays
 * null and both casts return null.
 */
package app.util;

import android.view.View;
import android.widget.LinearLayout;

import app.view.ViewProvider;

import ranges.RangedSegment;

import segments.SegmentIndex;

public final class ViewWrapper implements SegmentIndex, ViewProvider {

    public Object view;

    public ViewWrapper(final Object view) {
        this.view = view;
    }

    public ViewWrapper() {}

    @Override
    public View getView() {
        return (LinearLayout) view;
    }

    @Override
    public boolean isFixed() {
        return true;
    }

    @Override
    public long firstSegment() {
        return 0;
    }

    @Override
    public RangedSegment rangeOf(long l) {
        // The segment number is ignored; every index maps to the same object.
        return (RangedSegment) view;
    }

    @Override
    public long startTimeOf(long j) {
        return 0;
    }

    @Override
    public long durationOf(long j, long j2) {
        // Passes the second argument straight back, so durationOf(0, 5000) is 5000.
        return j2;
    }

    @Override
    public long firstAvailableSegment(long j, long j2) {
        return 0;
    }

    @Override
    public long nextAvailableTime(long j, long j2) {
        return -9223372036854775807L;
    }

    @Override
    public long segmentCount(long j) {
        return 1;
    }

    @Override
    public long availableSegmentCount(long j, long j2) {
        return 1;
    }

    @Override
    public long segmentAt(long j, long j2) {
        return 0;
    }
}
