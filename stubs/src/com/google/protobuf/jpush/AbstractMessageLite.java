/* Stand-in for AbstractMessageLite and its Builder of the protobuf-lite runtime that JPush's SDK bundles under obfuscated names (not served): a builder merges a message from bytes. */
package com.google.protobuf.jpush;

public abstract class AbstractMessageLite implements MessageLite {
	public abstract static class Builder implements MessageLite.Builder {
		public abstract Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry);

		public abstract Builder clone();

		public Builder mergeFrom(byte[] data, int off, int len) throws InvalidProtocolBufferException {
			try {
				return mergeFrom(new CodedInputStream(data, off, len), new ExtensionRegistryLite());
			} catch (IllegalArgumentException e) {
				throw new InvalidProtocolBufferException(e.getMessage());
			}
		}
	}
}
