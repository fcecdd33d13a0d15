/*
 * RspBase response whose data field holds one DMasterDynamic.
 */
package com.qx.starenjoyplus.datajson.v2;

import com.qx.starenjoyplus.datajson.RspBase;

public class RMasterDynamic extends RspBase {
    public DMasterDynamic data;
}
