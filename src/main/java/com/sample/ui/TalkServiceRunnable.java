/*
 * Refreshes the chat page: it reloads the messages, redraws the whole list and scrolls to the last
 * item.
 */
package com.sample.ui;

class TalkServiceRunnable implements Runnable {


    final FragmentTalk2Service fragment;


    TalkServiceRunnable(FragmentTalk2Service fragment) {
        this.fragment = fragment;
    }


    @Override
    public void run() {
        fragment.reloadMessages();
        fragment.messageAdapter.notifyDataSetChanged();
        fragment.messageList.scrollToPosition(fragment.messageAdapter.getItemCount() - 1);
    }


}
