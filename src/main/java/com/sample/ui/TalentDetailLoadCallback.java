package com.sample.ui;

import com.google.gson.Gson;
import com.qx.starenjoyplus.core.ErrorMessages;
import com.qx.starenjoyplus.datajson.talent.Ttalent_id;

import vv.cc.tt.net.RequestListener;
import vv.cc.tt.net.RequestResult;
import vv.cc.tt.net.ResultStatus;
import app.common.ToastUtil;

class TalentDetailLoadCallback implements RequestListener {


    final FragmentTalentdetail fragment;


    TalentDetailLoadCallback(FragmentTalentdetail FragmentTalentdetail) {
        fragment = FragmentTalentdetail;
    }


    @Override
    public void onResult(RequestResult event) {
        if (fragment.isAttached()) {
            if (event != null && event.getData() != null) {
                com.bigkoo.svprogresshud.i.c(fragment.getHostActivity());
                fragment.finishLoading();
                if (event.getStatus() != ResultStatus.CACHE_UPDATED_REACHEND) {
                    ToastUtil.show(ErrorMessages.fromResponse((String) event.getData()));
                } else {
                    String json = (String) event.getData();
                    Ttalent_id talentDetail = new Gson().fromJson(json, Ttalent_id.class);
                    fragment.showTalent(talentDetail);
                }
            }
        }
    }


}
