/*
 * Holds a full article in Data: its text, author fields, counts, whether the current user likes
 * it, and the goods attached to it. Data's goods_info list holds GoodInfo entries, declared as a
 * sibling nested class beside Data rather than inside it.
 */
package com.qx.starenjoyplus.datajson.article;

import com.qx.starenjoyplus.datajson.RspBase;

import java.util.List;

public class Aartical_id extends RspBase {
    public Data data;

    public static class Data {
                            public int                          id;
                            public String                       title;
                            public String                       slogan;
                            public int                          category_id;
                            public int                          talent_id;
                            public String                       talent_img;
                            public String                       talent_name;
                            public String                       content;
    /**
     * 本地属性
     */
                            public String                       body;
    /**
     * 是否喜欢这个文章 1是喜欢
     */
                            public int                          like_me;
                            /**
                             * The counts here are primitive ints, so a value that is never set
                             * reads as 0 rather than null.
                             */
                            public int                          like_nums;
                            public int 							share_nums;
                            public int                          comment_nums;
    
                            public String                       article_img;
                            public String                       create_time;
                            /**
                             * Each entry is a GoodInfo record; like any unset reference field, the
                             * list itself is null until assigned.
                             */
                            public List<GoodInfo> goods_info;
    }

    public static class GoodInfo {
                           public int     promotion_id;
                           public int     goods_id;
                           public String  goods_name;
                           public String  goods_content;
                           public String  goods_img;
                           /**
                            * market_price and sell_price are boxed Float and can be null, so
                            * unboxing an unset one into float arithmetic throws
                            * NullPointerException; every other number in GoodInfo is a primitive
                            * int that defaults to 0.
                            */
                           public Float market_price;
                           public Float sell_price;
                           public int     award_value;
                           public int     view_price;
                           public int     view_look;
    }
}
