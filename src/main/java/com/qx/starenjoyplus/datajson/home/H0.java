/*
 * Gathers one page of content in Data: a single TalentItem plus lists of banners, article
 * summaries and promotions, each modeled by its own nested static class.
 */
package com.qx.starenjoyplus.datajson.home;

import com.qx.starenjoyplus.datajson.RspBase;
import com.qx.starenjoyplus.datajson.publicuse.TalentItem;

import java.util.List;

public class H0 extends RspBase {
	public Data data;

	public static class Data {
		public TalentItem     talent;
		public List<Banner> banner;
		public List<Article>          article;
		public List<Promotion> promotion;
	}

	public static class Article {
                         public int id;
                         public String title;
                         public int    category_id;
                         public int    talent_id;
                         public String head_img;
                         public String talent_name;
                         public String slogan;
                         /**文章题图*/
                         public String img;
                         public int follow;
	}

	/**
	 * According to its own field notes, goods_id matters only when type is 1; it is a String here,
	 * while Promotion stores goods_id as an int.
	 */
	public static class Banner {
		/** 推荐位ID */
		public int    id;
		/** 标题*/
		public String name;
		/**类型, 1 表示商品详情， 2表示推荐列表**/
		public int type;
		/**当type为1时，此值有效，表示商品ID*/
		public String goods_id;
		/**说明文字*/
		public String title;
		/**图片URL*/
		public String img;
	}

	public static class Promotion {
		public int id;
		public String name;
		public int goods_id;
		public String title;
		public String keywords;
		public String img;
		/**
		 * Prices here are primitive floats, so an unset price reads as 0.0f instead of null.
		 */
		public float sell_price;
		public int store_nums;
	    public float discount_price;
	    
	    /**
	     * server_time, start_time and end_time are all plain strings; nothing in this class parses
	     * or compares them.
	     */
	    public String server_time;
		public String start_time;
		public String end_time;
	}
}
