/* Stand-in for JPush's obfuscated protobuf-lite GeneratedMessageLite.Builder (not served). */
package com.google.protobuf.jpush;

public abstract class i extends b_2 {
	public abstract i c();
}
