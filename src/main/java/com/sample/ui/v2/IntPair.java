package com.sample.ui.v2;

public class IntPair {
	public int first;
	public int second;
	public IntPair() {
	}
	public IntPair(int f, int s) {
		this.first = f;
		this.second = s;
	}
}
