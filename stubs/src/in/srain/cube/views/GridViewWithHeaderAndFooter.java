/* Stand-in for the cube-sdk's GridViewWithHeaderAndFooter: headers and footers as full-width rows around the adapter's items. */
package in.srain.cube.views;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;

public class GridViewWithHeaderAndFooter extends GridView {
	private final ArrayList<View> headers = new ArrayList<View>();
	private final ArrayList<View> footers = new ArrayList<View>();

	public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void addHeaderView(View header) {
		headers.add(new Row(header));
	}

	public void addFooterView(View footer) {
		footers.add(new Row(footer));
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(new Wrapper(adapter));
	}

	private class Row extends FrameLayout {
		Row(View view) {
			super(view.getContext());
			addView(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			GridView grid = GridViewWithHeaderAndFooter.this;
			int width = grid.getMeasuredWidth() - grid.getPaddingLeft() - grid.getPaddingRight();
			super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
		}
	}

	private class Filler extends View {
		Filler() {
			super(GridViewWithHeaderAndFooter.this.getContext());
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			int index = indexOfChild(this);
			setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), index > 0 ? getChildAt(index - 1).getMeasuredHeight() : 0);
		}
	}

	private class Wrapper extends BaseAdapter {
		private final ListAdapter items;

		Wrapper(ListAdapter items) {
			this.items = items;
			items.registerDataSetObserver(new DataSetObserver() {
				@Override
				public void onChanged() {
					notifyDataSetChanged();
				}

				@Override
				public void onInvalidated() {
					notifyDataSetInvalidated();
				}
			});
		}

		private int columns() {
			return Math.max(getNumColumns(), 1);
		}

		private int bodyCells() {
			return (items.getCount() + columns() - 1) / columns() * columns();
		}

		private int itemIndex(int position) {
			return position - headers.size() * columns();
		}

		public int getCount() {
			return (headers.size() + footers.size()) * columns() + bodyCells();
		}

		public Object getItem(int position) {
			int n = itemIndex(position);
			return n >= 0 && n < items.getCount() ? items.getItem(n) : null;
		}

		public long getItemId(int position) {
			return position;
		}

		@Override
		public int getViewTypeCount() {
			return items.getViewTypeCount();
		}

		@Override
		public int getItemViewType(int position) {
			int n = itemIndex(position);
			return n >= 0 && n < items.getCount() ? items.getItemViewType(n) : IGNORE_ITEM_VIEW_TYPE;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			int n = itemIndex(position);
			if (n >= 0 && n < items.getCount()) {
				return items.getView(n, convertView, parent);
			}
			if (position % columns() > 0) {
				return new Filler();
			}
			return n < 0 ? headers.get(position / columns()) : footers.get((n - bodyCells()) / columns());
		}
	}
}
