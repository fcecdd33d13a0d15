/* Stand-in for JPush's obfuscated protobuf-lite InvalidProtocolBufferException (not served). */
package com.google.protobuf.jpush;

import java.io.IOException;

public class InvalidProtocolBufferException extends IOException {
	public InvalidProtocolBufferException(String message) {
		super(message);
	}
}
