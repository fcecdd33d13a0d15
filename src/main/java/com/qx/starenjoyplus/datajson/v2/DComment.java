/*
 * Comment with author, text, times and points; reply_comment nests another DComment, so replies
 * can form a chain.
 */
package com.qx.starenjoyplus.datajson.v2;

public class DComment {
    public String comment_time;
    public String contents;
    public String create_time;
    public String head_ico;
    public String nick_name;
    public Integer point;
    public DComment reply_comment;
    public String reply_id; // Int
}
