/*
 * A mutable pair of character offsets, start and end, that marks one span of text.
 */
package com.sample.ui.v2;

public class SpanRange {
    public int start;
    public int end;

    public SpanRange() {
    }

    public SpanRange(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
