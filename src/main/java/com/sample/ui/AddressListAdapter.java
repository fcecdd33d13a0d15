/*
 * Adapts the fragment's address list to a RecyclerView: one normal row per AddressItem, followed
 * by a single add-address row. Binding a normal row turns its province, city and area codes into
 * names through the fragment's address manager. It also marks the row matching the order's
 * selected address and tags the row view with its item so the click listeners can read it. The
 * data lives on the fragment, so callers change fragment.addressList and then notify this adapter.
 */
package com.sample.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import addrsel.AddrSelector;
import addrsel.Region;

import com.qx.starenjoyplus.PriceFormatter;
import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.ThisApplication;
import com.qx.starenjoyplus.datajson.publicuse.AddressItem;

class AddressListAdapter extends
		android.support.v7.widget.RecyclerView.Adapter<android.support.v7.widget.RecyclerView.ViewHolder> {
	final FragmentMyAddr fragment;
	private LayoutInflater inflater;

	AddressListAdapter(FragmentMyAddr fragment) {
		inflater = LayoutInflater.from(fragment.getActivity());
		this.fragment = fragment;
	}

	// 创建新View，被LayoutManager所调用
	@Override
	public android.support.v7.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup,
			int viewType) {
		if (viewType == 679045) {
			return new LoadMoreViewHolder(inflater.inflate(
					R.layout.loadmore_footer, viewGroup, false));
		} else if (viewType == AddressItemType.NORMAL.ordinal()) {
			return new AddressViewHolder(fragment, inflater.inflate(
					R.layout.fragment_myaddress_item_normal, viewGroup, false));
		} else if (viewType == AddressItemType.NEW.ordinal()) {
			return new AddAddressViewHolder(fragment, inflater.inflate(
					R.layout.fragment_myaddress_item_add, viewGroup, false));
		}

		return null;
	}

	// 将数据与界面进行绑定的操作
	@Override
	public void onBindViewHolder(android.support.v7.widget.RecyclerView.ViewHolder viewHolder,
			int position) {
		// Only normal rows are bound; the add-address row has no data, and its click handling is
		// set up in its holder.
		if (viewHolder instanceof AddressViewHolder) {
			AddressViewHolder holder = (AddressViewHolder) viewHolder;
			AddressItem item = fragment.addressList.get(position);

			// An xdefault greater than zero marks the default address and shows its tag.
			if (item.xdefault > 0) {
				holder.defaultTag.setVisibility(View.VISIBLE);
			} else {
				holder.defaultTag.setVisibility(View.GONE);
			}

			holder.name.setText(item.accept_name);
			holder.phone.setText(item.mobile);
			
			String provinceName = "";
            String cityName = "";
            String areaName = "";
            // Names are looked up only once the region data is loaded; until then the province,
            // city and area parts stay empty and only the street address carries text.
            if(AddrSelector.getInstance(ThisApplication.context).isLoaded()) {
                for(Region p: fragment.addressManager.provinces){
                    if( p.code.equals(item.province) ){
                        provinceName = p.name;
                        break;
                    }
                }
                // Cities are keyed by province code and areas by city code; a missing key skips
                // that search and leaves the name empty.
                if(fragment.addressManager.cities.containsKey(item.province))
                for(Region c: fragment.addressManager.cities.get(item.province)) {
                    if( c.code.equals(item.city) ) {
                        cityName = c.name;
                        break;
                    }
                }
                if(fragment.addressManager.areas.containsKey(item.city))
                for(Region a: fragment.addressManager.areas.get(item.city)) {
                    if( a.code.equals(item.area) ) {
                        areaName = a.name;
                        break;
                    }
                }
            }
			holder.addrDesc.setText(provinceName + " " + PriceFormatter.formatCity(cityName)  + " " + areaName + " " + item.address);

			// The check icon is selected only when the fragment has an order detail whose selected
			// address has this item's id.
			if (fragment.orderDetail != null
					&& fragment.orderDetail.selectedAddress != null
					&& fragment.orderDetail.selectedAddress.id == item.id) {
				holder.checkIcon.setSelected(true);
			} else {
				holder.checkIcon.setSelected(false);
			}

			// The item and check click listeners read this tag back when the row is tapped.
			viewHolder.itemView.setTag(item);
		}
	}

	@Override
	public int getItemCount() {
		// One extra position is kept for the trailing add-address row, so an empty list still has
		// a count of 1.
		return getAddressCount() + 1;
	}

	@Override
	public int getItemViewType(int position) {
		// With no addresses, the only position, 0, is the add-address row.
		if (getAddressCount() == 0) {
			return AddressItemType.NEW.ordinal();
		}

		// The add-address row sits at position addressCount. For example, with 3 addresses,
		// positions 0-2 are normal rows and 3 is the add row.
		return position == getAddressCount() ? AddressItemType.NEW.ordinal()
				: AddressItemType.NORMAL.ordinal();
	}

	public int getAddressCount() {
		return fragment.addressList.size();
	}

}
