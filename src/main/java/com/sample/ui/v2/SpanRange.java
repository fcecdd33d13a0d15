package com.sample.ui.v2;

public class SpanRange {
    public int start;
    public int end;

    public SpanRange() {
    }

    public SpanRange(int s, int e) {
        start = s;
        end = e;
    }
}
