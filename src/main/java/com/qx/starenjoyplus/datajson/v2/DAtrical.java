/*
 * Article summary with its images, category, talent identity, title and slogan, plus a list of
 * DGoodsInfo for linked goods.
 */
package com.qx.starenjoyplus.datajson.v2;

import java.util.List;

public class DAtrical {
    public String article_img;
    public Integer category_id;
    public String follow; // Int
    public List<DGoodsInfo> goods_info;
    public String head_img;
    public Integer id;
    public String img;
    public String slogan;
    public Integer talent_id;
    public String talent_name;
    public String title;
}
