/*
 * Holds a single comment: the commenter's head image and nickname, its creation time and its text,
 * all kept as strings.
 */
package com.qx.starenjoyplus.datajson.article;

import com.qx.starenjoyplus.datajson.RspBase;

public class Comment extends RspBase {
    
    public Data data;

    public static class Data {
                      public String  head_img;
                      public String  nike_name;
                      public String  create_time;
                      public String  contents;
    }
}
