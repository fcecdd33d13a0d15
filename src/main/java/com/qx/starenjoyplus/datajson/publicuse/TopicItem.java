/*
 * Holds one article listing with its talent's image, slogan and name. It has the same eleven field
 * names as A0.Data, except that the like, comment and share counts are int here instead of String.
 */
package com.qx.starenjoyplus.datajson.publicuse;

public class TopicItem {
                      public int    id;
                      public String title;
                      public int    category_id;
                      public int    talent_id;
                      public int like_nums;
                      public int share_nums;
                      public int comment_nums;
                      public String talent_img;
                      public String talent_slogan;
                      public String talent_name;
                      public String article_img;
}
