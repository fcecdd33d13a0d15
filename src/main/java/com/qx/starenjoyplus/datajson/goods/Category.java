/*
 * Wraps a list of CategoryItem entries, each with an id, a name and an image.
 */
package com.qx.starenjoyplus.datajson.goods;

import com.qx.starenjoyplus.datajson.RspBase;
import com.qx.starenjoyplus.datajson.publicuse.CategoryItem;

import java.util.List;

public class Category extends RspBase {
	public List<CategoryItem> data;
}
