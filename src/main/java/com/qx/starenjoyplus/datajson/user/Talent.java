/*
 * RspBase response whose data field lists TopicItem entries for the followed talents' latest
 * articles.
 */
package com.qx.starenjoyplus.datajson.user;

import com.qx.starenjoyplus.datajson.RspBase;
import com.qx.starenjoyplus.datajson.publicuse.TopicItem;

import java.util.List;

/**用户关注的主播最新评论收获文章列表*/
public class Talent extends RspBase {
    public List<TopicItem> data;
}
