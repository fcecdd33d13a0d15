/* Stand-in for recyclerview-v7's GridLayoutManager.SpanSizeLookup under its obfuscated name am, as the app calls it. */
package android.support.v7.widget;

public abstract class am extends GridLayoutManager.SpanSizeLookup {
	public abstract int a(int position);

	@Override
	public int getSpanSize(int position) {
		return a(position);
	}
}
