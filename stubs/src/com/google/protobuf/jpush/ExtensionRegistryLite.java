/* Stand-in for ExtensionRegistryLite of the protobuf-lite runtime that JPush's SDK bundles under obfuscated names (not served): no extensions are known. */
package com.google.protobuf.jpush;

public class ExtensionRegistryLite {
}
