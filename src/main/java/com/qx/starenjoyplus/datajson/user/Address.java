/*
 * RspBase response whose data field carries the user's list of AddressItem entries.
 */
package com.qx.starenjoyplus.datajson.user;

import com.qx.starenjoyplus.datajson.RspBase;
import com.qx.starenjoyplus.datajson.publicuse.AddressItem;

import java.util.List;

/**地址列表*/
public class Address extends RspBase {
    public List<AddressItem> data;
}
