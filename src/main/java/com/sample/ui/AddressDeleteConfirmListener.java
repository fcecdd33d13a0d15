/*
 * Confirm action of the delete popup: it sends a delete request for the address shown in the
 * detail fragment, which it reaches through the popup-opening listener. It then shows a progress
 * HUD and closes the popup.
 */
package com.sample.ui;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.qx.starenjoyplus.api.ApiManager;
import com.sample.ui.popup.ConfirmCallback;

class AddressDeleteConfirmListener implements ConfirmCallback {
  final AddressPopupOpenListener listener;

  AddressDeleteConfirmListener(AddressPopupOpenListener listener) {
    this.listener = listener;
  }

  @Override
  public void onConfirm() {
    //删除收货地址
    ApiManager.getInstance().userOrderApi.deleteAddress(""
            + listener.fragment.addressItem.id, null,

        listener.fragment.deleteCallback);

    SVProgressHUD.show(listener.fragment.getContext());

    listener.fragment.deletePopup.dismiss();
  }
}
