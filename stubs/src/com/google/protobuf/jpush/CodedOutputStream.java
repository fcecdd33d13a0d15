/* Stand-in for CodedOutputStream of the protobuf-lite runtime that JPush's SDK bundles under obfuscated names (not served): writes tags, varints and nested messages. */
package com.google.protobuf.jpush;

import java.io.IOException;
import java.io.OutputStream;

public class CodedOutputStream {
	private final OutputStream output;

	public CodedOutputStream(OutputStream output) {
		this.output = output;
	}

	public void writeMessage(int field, GeneratedMessageLite message) throws IOException {
		varint(field << 3 | 2);
		varint(message.getSerializedSize());
		message.writeTo(this);
	}

	public void writeInt32(int field, int value) throws IOException {
		varint(field << 3);
		varint(value);
	}

	public static int computeMessageSize(int field, GeneratedMessageLite message) {
		int size = message.getSerializedSize();
		return varintSize(field << 3 | 2) + varintSize(size) + size;
	}

	public static int computeInt32Size(int field, int value) {
		return varintSize(field << 3) + varintSize(value);
	}

	/**
	 * Each byte goes straight to the stream, unlike protobuf's CodedOutputStream, which buffers
	 * its bytes until the buffer fills or flush is called.
	 */
	private void varint(long value) throws IOException {
		while ((value & ~0x7fL) != 0) {
			output.write((int) (value & 0x7f) | 0x80);
			value >>>= 7;
		}
		output.write((int) value);
	}

	private static int varintSize(long value) {
		int size = 1;
		while ((value & ~0x7fL) != 0) {
			size++;
			value >>>= 7;
		}
		return size;
	}
}
