/*
 * Holds one article summary: its image, category, title, author id, slogan, image and name, and
 * its like, comment and share counts. Those three counts are typed String here, while TopicItem,
 * which has the same eleven field names, types them as int.
 */
package com.qx.starenjoyplus.datajson.article;

import com.qx.starenjoyplus.datajson.RspBase;

public class A0 extends RspBase {
    
    public Data data;

    public static class Data {
        public int                 id;
        public String              article_img;
        public int                 category_id;
        public String              title;
        public String              talent_slogan;
        public int                 talent_id;
        public String              like_nums;
        public String              comment_nums;
        public String              share_nums;
        public String              talent_img;
        public String              talent_name;
    }
}
