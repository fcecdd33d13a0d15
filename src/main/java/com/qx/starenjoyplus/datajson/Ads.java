/*
 * Holds a list of ad entries, each with start and stop times typed as Date rather than String, a
 * click URL and one image URL per platform variant.
 */
package com.qx.starenjoyplus.datajson;

import java.util.Date;
import java.util.List;

public class Ads extends RspBase {
    public List<AdsInfo> data;

    public static class AdsInfo {
        public String id;
        public Date start_time;
        public Date stop_time;
        public String click_url;
        public String img_url_android;
        public String img_url_ios4;
        public String img_url_ios6;
    }
}
