package com.sample.ui;

import com.qx.starenjoyplus.core.ErrorMessages;
import com.qx.starenjoyplus.datajson.RspBase;
import com.qx.starenjoyplus.datajson.publicuse.TalentItem;

import vv.cc.tt.net.RequestListener;
import vv.cc.tt.net.RequestResult;
import vv.cc.tt.net.ResultStatus;
import vv.cc.tt.request.Request;
import vv.cc.tt.util.JsonUtil;
import app.common.ToastUtil;
import vv.cc.tt.util.UserManager;

class TalentMoreFollowCallback implements RequestListener {


    final FragmentTalentmore fragment;


    TalentMoreFollowCallback(FragmentTalentmore FragmentTalentmore) {
        fragment = FragmentTalentmore;
    }


    @Override
    public void onResult(RequestResult event) {
        if (fragment.isAttached()) {
            if (event != null && event.getData() != null) {

                com.bigkoo.svprogresshud.i.c(fragment.getHostActivity());

                if (event.getStatus() != ResultStatus.CACHE_UPDATED_REACHEND) {
                    ToastUtil.show(ErrorMessages.fromResponse((String) event.getData()));
                } else {
                    String jsonString = (String) event.getData();
                    RspBase rspBase = JsonUtil.fromJson(jsonString, RspBase.class);
                    if (rspBase != null) {
                        if (rspBase.code == 200) {
                            if (fragment.mode == TalentMoreType.MINE_FOLLOWED) {
                                Request request = (Request) event.getRequest();
                                TalentItem item = fragment.talents.get((Integer) request.getTag());
                                item.follow_me = 0;
                                UserManager.getInstance().updateFollow(item.talent_id, item.follow_me);
                                fragment.reload();
                            } else {
                                Request request = (Request) event.getRequest();
                                TalentItem item = fragment.talents.get((Integer) request.getTag());
                                if (item.follow_me > 0) {
                                    item.follow_me = 0;
                                } else {
                                    item.follow_me = 1;
                                }
                                UserManager.getInstance().updateFollow(item.talent_id, item.follow_me);
                                fragment.adapter.c((Integer) request.getTag());
                            }
                        } else {
                            ToastUtil.show(rspBase.message);
                        }
                    }
                }
            }
        }
    }


}
