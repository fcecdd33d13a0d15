/* Stand-in for the Easemob 2.x SDK's MessageBody (not served on Maven Central): the content of a message. */
package com.easemob.chat;

public abstract class MessageBody {
}
