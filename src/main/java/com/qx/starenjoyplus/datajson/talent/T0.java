/*
 * RspBase response whose data field carries a list of TalentItem entries.
 */
package com.qx.starenjoyplus.datajson.talent;

import com.qx.starenjoyplus.datajson.RspBase;
import com.qx.starenjoyplus.datajson.publicuse.TalentItem;

import java.util.List;

/**主播列表*/
public class T0 extends RspBase {

    public List<TalentItem> data;

}
