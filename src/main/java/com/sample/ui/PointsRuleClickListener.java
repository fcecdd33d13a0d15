/*
 * Opens the web view activity on the points rule page, chosen by the PointsRule ordinal passed as
 * the "pageid" extra.
 */
package com.sample.ui;

import android.content.Intent;
import android.view.View;

// 点击积分规则
class PointsRuleClickListener implements View.OnClickListener{

	final FragmentMyPoints points;
	
	PointsRuleClickListener(final FragmentMyPoints fragmentMyPoints)
	{
		points = fragmentMyPoints;
	}
	
	@Override
    public void onClick(View v) {
        Intent intent = new Intent(points.getContext(), Activity_WebViewload.class);
        // The value is an enum ordinal, so reordering AgreementType changes which page is
        // requested.
        intent.putExtra("pageid", AgreementType.PointsRule.ordinal());
        points.startActivity(intent);
    }
}
