/* Stand-in for JPush's obfuscated protobuf-lite GeneratedMessageLite (not served): a message that writes itself and knows its size. */
package com.google.protobuf.jpush;

import java.io.IOException;

public abstract class h {
	protected h() {
	}

	protected h(byte unused) {
	}

	public abstract void a(e output) throws IOException;

	public abstract int c();
}
