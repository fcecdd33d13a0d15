/*
 * RspBase response that carries one talent's detail through a nested Data type.
 */
package com.qx.starenjoyplus.datajson.talent;

import com.qx.starenjoyplus.datajson.RspBase;
import com.qx.starenjoyplus.datajson.publicuse.ArticalItem;
import com.qx.starenjoyplus.datajson.publicuse.TalentItem;

import java.util.List;

/**主播详情*/
public class Ttalent_id extends RspBase {
    public Data data;

    /**
     * Data inherits every TalentItem field and adds only the article list.
     */
    public static class Data extends TalentItem {
        /**文章列表*/
        public List<ArticalItem> article;
    }
}
