/* Stand-in for JPush's obfuscated protobuf-lite AbstractMessageLite.Builder (not served): merges a message from bytes. */
package com.google.protobuf.jpush;

public abstract class b_2 implements l {
	public abstract b_2 a(d input, g registry);

	public abstract b_2 d();

	public b_2 a(byte[] data, int off, int len) throws j {
		try {
			return a(new d(data, off, len), new g());
		} catch (IllegalArgumentException e) {
			throw new j(e.getMessage());
		}
	}
}
