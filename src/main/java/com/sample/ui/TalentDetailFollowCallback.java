package com.sample.ui;

import com.qx.starenjoyplus.core.ErrorMessages;
import com.qx.starenjoyplus.datajson.RspBase;

import vv.cc.tt.net.RequestListener;
import vv.cc.tt.net.RequestResult;
import vv.cc.tt.net.ResultStatus;
import vv.cc.tt.request.Request;
import vv.cc.tt.util.JsonUtil;
import app.common.ToastUtil;
import vv.cc.tt.util.UserManager;

class TalentDetailFollowCallback implements RequestListener {


    final FragmentTalentdetail fragment;


    TalentDetailFollowCallback(FragmentTalentdetail FragmentTalentdetail) {
        fragment = FragmentTalentdetail;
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
                            Request request = (Request) event.getRequest();
                            if (fragment.talent.follow_me > 0) {
                                fragment.talent.follow_me = 0;
                                fragment.talent.follows--;
                            } else {
                                fragment.talent.follow_me = 1;
                                fragment.talent.follows++;
                            }

                            UserManager.getInstance().updateFollow(fragment.talent.talent_id, fragment.talent.follow_me);
                            fragment.adapter.c((Integer) request.getTag());
                        } else {
                            ToastUtil.show(rspBase.message);
                        }
                    }
                }

            }
        }

    }


}
