/* Stand-in for GeneratedMessageLite and its Builder of the protobuf-lite runtime that JPush's SDK bundles under obfuscated names (not served): a message that writes itself and knows its size. */
package com.google.protobuf.jpush;

import java.io.IOException;

public abstract class GeneratedMessageLite extends AbstractMessageLite {
	protected GeneratedMessageLite() {
	}

	protected GeneratedMessageLite(byte unused) {
	}

	public abstract void writeTo(CodedOutputStream output) throws IOException;

	public abstract int getSerializedSize();

	public abstract static class Builder extends AbstractMessageLite.Builder {
		public abstract Builder clone();
	}
}
