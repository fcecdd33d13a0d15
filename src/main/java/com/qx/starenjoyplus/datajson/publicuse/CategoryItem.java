/*
 * Marked Serializable, unlike every other class in this package; it holds a category's id, name
 * and image.
 */
package com.qx.starenjoyplus.datajson.publicuse;

//category_id:分类ID
//category_name:分类名称
//category_img:图片URL
public class CategoryItem implements java.io.Serializable {
	public int category_id;
	public String category_name;
	public String category_img;
}
