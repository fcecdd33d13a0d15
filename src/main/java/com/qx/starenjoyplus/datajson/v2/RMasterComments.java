/*
 * RspBase response listing DCommentMaster entries, each a top comment with author, text and times
 * plus a nested DComment list.
 */
package com.qx.starenjoyplus.datajson.v2;

import com.qx.starenjoyplus.datajson.RspBase;

import java.util.List;

public class RMasterComments extends RspBase {
    public List<DCommentMaster> data;

    public static class DCommentMaster {
        public List<DComment> comment;
        public Integer comment_id;
        public String comment_time;
        public String contents;
        public String create_time;
        public String head_ico;
        public String nick_name;
        /**
         * reply_id is a String here, while RComment uses an Integer.
         */
        public String reply_id;   //文章id
    }
}
