/*
 * RspBase response whose data field carries a list of DMasterCollection entries.
 */
package com.qx.starenjoyplus.datajson.v2;

import com.qx.starenjoyplus.datajson.RspBase;

import java.util.List;

public class RMasterCollection extends RspBase {
    public List<DMasterCollection> data;
}
