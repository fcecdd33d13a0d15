/*
 * Invite-code sharing page. A ranking list is filled from getPointRanking through
 * InviteCodeResponseListener, and a loading HUD is shown while the request runs. A share popup is
 * built once, with a link carrying the user id, the invite code and the URL-encoded avatar. The
 * right title-bar button opens that popup. The link reads the user info fields directly, so the
 * page expects a logged-in user.
 */
package com.sample.ui;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.common.AppSession;
import app.obreno.ResultCallback;
import app.net.ApiConfig;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.api.ApiManager;
import com.qx.starenjoyplus.datajson.user.Pointtranking;
import com.sample.ui.help.ImageLoadHelper;
import com.sample.ui.popup.BrandPopupInfo;
import com.sample.ui.popup.SharePopup;

import in.srain.cube.app.CubeFragment;

public class FragmentInvitecodeShare extends CubeFragment implements View.OnClickListener
{

	private RecyclerView itemList = null;
	InviteCodeAdapter inviteAdapter = null;
	
	/**
	 * Holds the ranking response; the listener and adapter are handed this fragment.
	 */
	Pointtranking pointRanking;

	View rootView;
	SharePopup sharePopup;

	ResultCallback inviteCallback = new InviteCodeResponseListener(this);

	in.srain.cube.image.ImageLoader imageLoader;

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return null;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
    {
		return inflater.inflate(R.layout.fragment_invitecodesharing, null);
	}

	@Override
    public void onViewCreated(View view, Bundle savedInstanceState) 
    {
		 super.onViewCreated(view, savedInstanceState);

	    rootView = view;

		if (imageLoader == null)
		{
			imageLoader = in.srain.cube.image.ImageLoaderFactory.create(getContext()).tryToAttachToContainer(this);
			imageLoader.setImageLoadHandler(new ImageLoadHelper());
		}        
        
        itemList = (RecyclerView) view.findViewById(R.id.list_item);
        itemList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        itemList.setAdapter(inviteAdapter = new InviteCodeAdapter(this));

        // The title bar gets its color from resources.
        view.findViewById(R.id.ll_tititlebar).setBackgroundColor(getResources().getColor(R.color.titlebar_bg));

	    TextView titleText = (TextView) view.findViewById(R.id.tv_title);
	    titleText.setText(R.string.invitecode_pagetitle);
        view.findViewById(R.id.ll_back).setOnClickListener(this);
    	view.findViewById(R.id.ll_right).setOnClickListener(this);
       	
        // Built once per fragment instance, so the link keeps the user info from when it was first
        // built.
        if (sharePopup == null)
		{
	        // The avatar value is a URL placed inside a query parameter, so Uri.encode escapes
	        // characters such as ':' and '/'; the id and code are appended as they are.
	        String contentUrl = ApiConfig.getInstance().getDefaultUrl() 
	        		+ "/app/share/index.html?user_id=" + AppSession.getInstance().getUserInfo().userid
	        		+"&code=" + AppSession.getInstance().getUserInfo().invite_code+"&head_ico="+Uri.encode(AppSession.getInstance().getUserInfo().head_ico);
			BrandPopupInfo info = new BrandPopupInfo(getString(R.string.invitecode_sharetitle),
					getString(R.string.invitecode_shareintro),
					contentUrl, null);
			sharePopup = new SharePopup(getActivity(), rootView, info, new InviteSharePopupListener(this));         	

		}

       	loadInviteInfo();
    }
	
	@Override
	public void onClick(View v) 
	{
		switch(v.getId())
		{
			case R.id.ll_right:
			{
				// Reuses the popup built in onViewCreated; the isShowing check stops a double
				// show.
				if (!sharePopup.isShowing())
				{
				    sharePopup.showWithBlur(0.3f);
				}
				
				break;
			}
			case R.id.ll_back:
			{
				getContext().onBackPressed();
				break;
			}
		}
	}
	
   /**
    * Sends the request first, then shows the loading HUD.
    */
   void loadInviteInfo()
   {
	   ApiManager.getInstance().apiClient.getPointRanking(null, inviteCallback);
	   com.bigkoo.svprogresshud.SVProgressHUD.showWithStatus(getContext(), getString(R.string.loading));
   }

}
