/* Stand-in for recyclerview-v7's RecyclerView.Adapter under its obfuscated name bq, as the app calls it. */
package android.support.v7.widget;

import android.view.ViewGroup;

public abstract class bq<VH extends co> extends RecyclerView.Adapter<VH> {
	public abstract VH a(ViewGroup parent, int viewType);

	public abstract void a(VH holder, int position);

	public abstract int a();

	public int a(int position) {
		return 0;
	}

	@Override
	public VH onCreateViewHolder(ViewGroup parent, int viewType) {
		return a(parent, viewType);
	}

	@Override
	public void onBindViewHolder(VH holder, int position) {
		a(holder, position);
	}

	@Override
	public int getItemCount() {
		return a();
	}

	@Override
	public int getItemViewType(int position) {
		return a(position);
	}
}
