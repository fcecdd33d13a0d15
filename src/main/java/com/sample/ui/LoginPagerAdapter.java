/*
 * Feeds the login screen's list a fixed layout of three rows: the tab header, then the login or
 * register form depending on the fragment's mode, then the third-party login icons. Switching
 * modes changes the view type of row 1. A notifyItemChanged on that row therefore makes the list
 * create a holder of the other kind.
 */
package com.sample.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.qx.starenjoyplus.R;

class LoginPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    final FragmentLogin fragment;

    private LayoutInflater inflater;

    LoginPagerAdapter(FragmentLogin login) {
        this.fragment = login;
        inflater = LayoutInflater.from(fragment.getActivity());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // View types are enum ordinals, so they must match the values returned by getItemViewType
        // below.
        if (type == LoginPageType.TOP.ordinal()) {
            return new LoginTabHolder(fragment, inflater.inflate(R.layout.fragment_login_register_item1, parent, false));
        } else if (type == LoginPageType.REGISTER.ordinal()) {
            return new RegisterFormHolder(fragment, inflater.inflate(R.layout.fragment_login_register_item2, parent, false));
        } else if (type == LoginPageType.LOGIN.ordinal()){
            return new LoginFormHolder(fragment, inflater.inflate(R.layout.fragment_login_register_item3,parent,false));
        } else if (type == LoginPageType.BOTTOM.ordinal()){
            return new LoginThirdPartyHolder(fragment, inflater.inflate(R.layout.fragment_login_register_item4,parent,false));
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof LoginTabHolder) {
            ((LoginTabHolder) viewHolder).refreshTabs();
        } else if (viewHolder instanceof LoginFormHolder) {
            ((LoginFormHolder) viewHolder).refresh();
        }

        // The row view carries its adapter position as its tag.
        viewHolder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        int type;
        // For example, with loginMode true, positions 0, 1 and 2 map to TOP, LOGIN and BOTTOM. Any
        // position past 1 maps to BOTTOM.
        switch (position) {
            case 0:
                type = LoginPageType.TOP.ordinal();
                break;
            case 1:
                if (fragment.loginMode) {
                    type = LoginPageType.LOGIN.ordinal();
                } else {
                    type = LoginPageType.REGISTER.ordinal();
                }
                break;

            default:
                type = LoginPageType.BOTTOM.ordinal();
                break;
        }

        return type;
    }
}
