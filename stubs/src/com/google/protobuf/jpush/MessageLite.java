/* Stand-in for MessageLite and its Builder of the protobuf-lite runtime that JPush's SDK bundles under obfuscated names (not served). */
package com.google.protobuf.jpush;

public interface MessageLite {
	interface Builder {
		Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry);
	}
}
