/* Stand-in for JPush's obfuscated protobuf-lite InvalidProtocolBufferException (not served). */
package com.google.protobuf.jpush;

import java.io.IOException;

public class j extends IOException {
	public j(String message) {
		super(message);
	}
}
