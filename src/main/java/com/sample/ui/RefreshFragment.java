/*
 * Base for fragments with pull-to-refresh. Subclasses call setupRefresh once their view exists. It
 * finds the refresh layout, hands pulls to a listener for this fragment, tunes how the pull feels,
 * and posts a task 150 ms later. Subclasses implement loadData and call refreshComplete when data
 * arrives.
 */
package com.sample.ui;

import com.qx.starenjoyplus.R;

import in.srain.cube.app.CubeFragment;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public abstract class RefreshFragment extends CubeFragment {
    protected PtrClassicFrameLayout refreshLayout;

    protected void setupRefresh() {
        // getView must be non-null here, so setupRefresh has to be called after the view is
        // created.
        refreshLayout = (PtrClassicFrameLayout) getView().findViewById(R.id.refresh_layout);
        refreshLayout.setPtrHandler(new RefreshListener(this));

        refreshLayout.setLastUpdateTimeRelateObject(this);
        refreshLayout.setResistance(1.7f);
        refreshLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        refreshLayout.setDurationToClose(200);
        refreshLayout.setDurationToCloseHeader(1000);
        // With false, the refresh starts on release after a long enough pull, not as soon as the
        // threshold is crossed.
        refreshLayout.setPullToRefresh(false);
        refreshLayout.setKeepHeaderWhenRefresh(true);
        refreshLayout.postDelayed(new EmptyRefreshRunnable(this), 150);

    }

    public void refreshComplete() {
        refreshLayout.refreshComplete();

    }

    protected abstract void loadData();

}
