/*
 * Runnable that reloads the brand detail by calling the fragment's loadData when run.
 */
package com.sample.ui.v2;

class BrandRefreshRunnable implements Runnable {
	final FragmentBrandDetail detail;
	BrandRefreshRunnable(FragmentBrandDetail detail)
	{
		this.detail = detail;
	}
	
	
	@Override
	public void run() {
		detail.loadData(); 
	}
}
