/* Stand-in for recyclerview-v7's RecyclerView.ViewHolder under its obfuscated name co, as the app calls it. */
package android.support.v7.widget;

import android.view.View;

public abstract class co extends RecyclerView.ViewHolder {
	public co(View itemView) {
		super(itemView);
	}
}
