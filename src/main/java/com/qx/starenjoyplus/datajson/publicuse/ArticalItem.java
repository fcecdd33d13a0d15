/*
 * Holds one article entry: title, content, image, creation time, int like, comment and share
 * counts, and an int like_me flag.
 */
package com.qx.starenjoyplus.datajson.publicuse;

public class ArticalItem {
                               public int    id;
                               public String title;
                               public String content;
                               public String img;
                               public int like_nums;
                               public String create_time;
                               public int comment_nums;
                               public int share_nums;
                               public int like_me;
}
