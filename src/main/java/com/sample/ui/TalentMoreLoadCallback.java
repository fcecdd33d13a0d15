package com.sample.ui;

import com.google.gson.Gson;
import com.qx.starenjoyplus.core.ErrorMessages;
import com.qx.starenjoyplus.datajson.talent.T0;

import vv.cc.tt.net.RequestListener;
import vv.cc.tt.net.RequestResult;
import vv.cc.tt.net.ResultStatus;
import app.common.ToastUtil;

class TalentMoreLoadCallback implements RequestListener {


    final FragmentTalentmore fragment;


    TalentMoreLoadCallback(FragmentTalentmore FragmentTalentmore) {
        fragment = FragmentTalentmore;
    }


    @Override
    public void onResult(RequestResult event) {
        if (fragment.isAttached()) {
            if (event != null && event.getData() != null) {

                fragment.finishLoading();

                com.bigkoo.svprogresshud.i.c(fragment.getHostActivity());
                if (event.getStatus() != ResultStatus.CACHE_UPDATED_REACHEND) {
                    ToastUtil.show(ErrorMessages.fromResponse((String) event.getData()));
                } else {
                    String json = (String) event.getData();
                    T0 data = new Gson().fromJson(json, T0.class);
                    if (data != null) {
                        if (data.code == 200) {
                            fragment.showTalents(data);
                        } else {
                            ToastUtil.show(data.message);
                        }
                    }
                }
            }
        }
    }


}
