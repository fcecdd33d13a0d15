/*
 * Holds one name and value pair from a goods entry's parameter list.
 */
package com.qx.starenjoyplus.datajson.publicuse;

//[{name:value},{name:value}]
public class GoodsParamItem {
	public String name;
	public String value;
}
