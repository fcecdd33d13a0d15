/* Stand-in for JPush's obfuscated protobuf-lite ExtensionRegistryLite (not served): no extensions are known. */
package com.google.protobuf.jpush;

public class ExtensionRegistryLite {
}
