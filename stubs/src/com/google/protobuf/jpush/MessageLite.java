/* Stand-in for JPush's obfuscated protobuf-lite MessageLite and its Builder (not served). */
package com.google.protobuf.jpush;

public interface MessageLite {
	interface Builder {
		Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry);
	}
}
