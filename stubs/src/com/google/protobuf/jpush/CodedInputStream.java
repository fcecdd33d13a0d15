/* Stand-in for CodedInputStream of the protobuf-lite runtime that JPush's SDK bundles under obfuscated names (not served): reads tags and varints within nested limits; malformed input throws IllegalArgumentException. */
package com.google.protobuf.jpush;

public class CodedInputStream {
	private final byte[] buffer;
	private int pos;
	private int limit;

	public CodedInputStream(byte[] buffer, int off, int len) {
		this.buffer = buffer;
		pos = off;
		limit = off + len;
	}

	public int readTag() {
		if (pos >= limit) {
			return 0;
		}
		int tag = readRawVarint32();
		if (tag >>> 3 == 0) {
			throw new IllegalArgumentException("Protocol message contained an invalid tag (zero).");
		}
		return tag;
	}

	public boolean skipField(int tag) {
		switch (tag & 7) {
		case 0:
			readRawVarint32();
			return true;
		case 1:
			skip(8);
			return true;
		case 2:
			skip(readRawVarint32());
			return true;
		// Unlike protobuf's CodedInputStream, which throws after skipping a group unless the last
		// tag read is the end-group tag for the same field, this stub accepts any end-group tag
		// and also the end of input.
		case 3:
			int next;
			do {
				next = readTag();
			} while (next != 0 && skipField(next));
			return true;
		case 4:
			return false;
		case 5:
			skip(4);
			return true;
		default:
			throw new IllegalArgumentException("Protocol message tag had invalid wire type.");
		}
	}

	public int readInt32() {
		return readRawVarint32();
	}

	public int readRawVarint32() {
		long value = 0;
		for (int shift = 0; shift < 64; shift += 7) {
			byte b = next();
			value |= (long) (b & 0x7f) << shift;
			if (b >= 0) {
				return (int) value;
			}
		}
		throw new IllegalArgumentException("CodedInputStream encountered a malformed varint.");
	}

	public int pushLimit(int len) {
		check(len);
		int old = limit;
		limit = pos + len;
		return old;
	}

	public int getBytesUntilLimit() {
		return limit - pos;
	}

	public void popLimit(int old) {
		limit = old;
	}

	private byte next() {
		check(1);
		return buffer[pos++];
	}

	private void skip(int len) {
		check(len);
		pos += len;
	}

	private void check(int len) {
		if (len < 0 || len > limit - pos) {
			throw new IllegalArgumentException("While parsing a protocol message, the input ended unexpectedly.");
		}
	}
}
