/* Stand-in for the cube-sdk's TabPageIndicator ViewHolderBase (obfuscated name d): builds and updates one tab. */
package in.srain.cube.views.pager;

import android.view.LayoutInflater;
import android.view.View;

public abstract class d {
	public abstract View a(LayoutInflater inflater, int position);

	public abstract void a(int position, boolean selected);
}
