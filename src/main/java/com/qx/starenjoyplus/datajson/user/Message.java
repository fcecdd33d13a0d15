/*
 * RspBase response whose data field carries the user's list of MessageItem entries.
 */
package com.qx.starenjoyplus.datajson.user;

import com.qx.starenjoyplus.datajson.RspBase;
import com.qx.starenjoyplus.datajson.publicuse.MessageItem;

import java.util.List;

/**消息*/
public class Message extends RspBase {
    public List<MessageItem> data;
}
