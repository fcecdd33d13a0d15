/*
 * Holds one user address: ids, freight figures, a default flag, contact numbers and the region
 * parts. Its copy constructor is the only constructor, so new AddressItem(...) always needs an
 * existing item.
 */
package com.qx.starenjoyplus.datajson.publicuse;

public class AddressItem {
	/**
	 * Spells the xdefault field's name as a quoted key followed by a colon.
	 */
	public static final String DEFAULT_X = "\"xdefault\":";
    /** 用户地址ID */
    public int id;
    public int user_id;
    public int freight;
    public int freepostprice;
    public int xdefault;
    public String zip;
    public String telephone;
    public String mobile;
    public String address;
    public String accept_name;
    public String country;
    public String province;
    public String city;
    public String area;

    /**
     * Copies all fourteen instance fields one by one. The strings are shared references, and a
     * null item throws NullPointerException on the first read.
     */
    public AddressItem(AddressItem item) {
        id = item.id;
        user_id = item.user_id;
        freight = item.freight;
        freepostprice = item.freepostprice;
        xdefault = item.xdefault;
        accept_name = item.accept_name;
        zip = item.zip;
        telephone = item.telephone;
        country = item.country;
        province = item.province;
        city = item.city;
        area = item.area;
        address = item.address;
        mobile = item.mobile;
    }
}
