/*
 * Achievement detail screen. onViewCreated builds a vertical list with AchievementAdapter, styles
 * the title bar, hides its right action and the summary block, and then requests achievements. The
 * response goes to an AchievementCallback built from this fragment. The adapter, summary layout
 * and text views sit in package-visible fields that objects holding this fragment can reach.
 */
package com.sample.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.obreno.ResultCallback;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.api.ApiManager;
import com.qx.starenjoyplus.datajson.user.Achievement;

import in.srain.cube.app.CubeFragment;

public class FragmentAchivement extends CubeFragment {

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		return inflater.inflate(R.layout.fragment_achivement, null);
	}

    private RecyclerView recyclerView = null;
    AchievementAdapter adapter = null;
    View achievementLayout;
    TextView invitedText;
    TextView achievementText;
    

    Achievement achievement;
	@Override
	public void onViewCreated(View rootView, Bundle savedInstanceState) {
		super.onViewCreated(rootView, savedInstanceState);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.list_item);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
		// The adapter is stored in the field at the same time it is attached, so later code refers
		// to the same instance the list shows.
		recyclerView.setAdapter(adapter = new AchievementAdapter(this));
		
		
		rootView.findViewById(R.id.ll_tititlebar).setBackgroundColor(getResources().getColor(R.color.titlebar_bg));
		((TextView)rootView.findViewById(R.id.tv_title)).setText(R.string.invitecode_achivementdetial);
		rootView.findViewById(R.id.ll_back).setOnClickListener(new AchievementBackClickListener(this));
		rootView.findViewById(R.id.ll_right).setVisibility(View.GONE);
		achievementLayout = rootView.findViewById(R.id.ll_achivement);
		invitedText = (TextView)rootView.findViewById(R.id.tv_invited);
		achievementText = (TextView)rootView.findViewById(R.id.tv_achivement);
		// INVISIBLE keeps the summary's space in the layout while it is hidden before any data
		// arrives.
		achievementLayout.setVisibility(View.INVISIBLE);
		// Called last, after every view field is assigned, so nothing touched when the response
		// arrives is still unset.
		requestAchievements();
	}
	
	void requestAchievements()
	{
    	ApiManager.getInstance().apiClient.getAchievements(null, achievementCallback );
        // The HUD is shown only after the request has been issued. The request call itself does
        // not hide it.
        com.bigkoo.svprogresshud.SVProgressHUD.showWithStatus(getContext(), getString(R.string.loading));
	}
	
	/**
	 * Field initializers run when the fragment is constructed, so this callback already exists
	 * when onViewCreated calls requestAchievements.
	 */
	ResultCallback achievementCallback = new AchievementCallback(this);
}
