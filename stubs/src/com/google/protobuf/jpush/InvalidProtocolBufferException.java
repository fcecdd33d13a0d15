/* Stand-in for InvalidProtocolBufferException of the protobuf-lite runtime that JPush's SDK bundles under obfuscated names (not served). */
package com.google.protobuf.jpush;

import java.io.IOException;

public class InvalidProtocolBufferException extends IOException {
	public InvalidProtocolBufferException(String message) {
		super(message);
	}
}
