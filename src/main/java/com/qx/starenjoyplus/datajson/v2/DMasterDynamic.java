/*
 * Talent profile with country, follow counts and slogan, plus an article list of Data items.
 */
package com.qx.starenjoyplus.datajson.v2;

import java.util.List;

public class DMasterDynamic {
    public List<Data> article;
    public String country;
    public Integer follow_me;
    public Integer follows;
    public String head_img;
    public String slogan;
    public Integer talent_id;
    public String talent_name;

    /**
     * Data has every DTalentArtical field plus share_nums, yet the two are separate types, so a
     * change to one does not reach the other.
     */
    public static class Data {
        public Integer category_id;
        public List<DComment> comment;
        public Integer comment_nums;
        public String content;
        public String create_time;
        public Integer follow;
        public Integer follows;
        public DGoodsInfo goods;
        public String head_img;
        public Integer id;
        public String img;
        public Integer like_me;
        public Integer like_nums;
        public String mark;
        public Integer share_nums;
        public String slogan;
        public Integer talent_id;
        public String talent_name;
        public String title;
    }
}
