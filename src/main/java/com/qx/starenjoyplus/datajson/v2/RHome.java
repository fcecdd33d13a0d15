/*
 * RspBase response whose Data gathers lists of articles, article categories, banners and group-buy
 * offers, plus a single DTalent.
 */
package com.qx.starenjoyplus.datajson.v2;

import com.qx.starenjoyplus.datajson.RspBase;

import java.util.List;

public class RHome extends RspBase {
    public Data data;

    public static class Data {
        public List<DAtrical> article;
        public List<DArticlecat> articlecat;
        public List<DBanner> banner;
        public List<DGroupon> groupon;
        public DTalent talent;
    }
}
