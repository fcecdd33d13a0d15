/*
 * RspBase response listing comments, each with its article title, author, text and an optional
 * Reply.
 */
package com.qx.starenjoyplus.datajson.v2;

import com.qx.starenjoyplus.datajson.RspBase;

import java.util.List;

public class RComment extends RspBase {
    public List<Comment> data;

    /**
     * Comment and Reply are inner classes, so each instance needs an enclosing RComment.
     */
    public class Comment {
        public String article_title;
        public Integer category_id;
        public Integer comment_id;
        public String contents;
        public String create_time;
        public String head_ico;
        /**
         * isSelect is a primitive boolean, false unless set, and unlike the other fields its name
         * is not in snake_case.
         */
        public boolean isSelect;
        public String nick_name;
        public Reply reply_comment;
        public Integer reply_id;
        public String talent_name;
        public Integer user_id;
    }

    public class Reply {
        public Integer comment_id;
        public String contents;
        public String create_time;
        public String head_ico;
        public String nick_name;
        public Integer reply_id;
        public Integer user_id;
    }
}
