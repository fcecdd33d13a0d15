/* Stand-in for JPush's obfuscated protobuf-lite MessageLite.Builder (not served). */
package com.google.protobuf.jpush;

public interface l {
	l b(d input, g registry);
}
