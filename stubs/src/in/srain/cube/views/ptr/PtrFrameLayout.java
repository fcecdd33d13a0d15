/* Stand-in for ultra-ptr's PtrFrameLayout (the served ultra-ptr aar's views read its own resources and R, which this build does not merge): content full size; a downward drag released while the content is at its top starts a refresh. */
package in.srain.cube.views.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class PtrFrameLayout extends ViewGroup {
	private PtrHandler handler;
	private boolean refreshing;
	private float downY;

	public PtrFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPtrHandler(PtrHandler handler) {
		this.handler = handler;
	}

	/**
	 * Ignored in this stub. In ultra-ptr the resistance divides the drag distance to give how far
	 * the header moves.
	 */
	public void setResistance(float resistance) {
	}

	public void setRatioOfHeaderHeightToRefresh(float ratio) {
	}

	public void setDurationToClose(int duration) {
	}

	public void setDurationToCloseHeader(int duration) {
	}

	/**
	 * Ignored in this stub, so a refresh starts only when the finger is released. In ultra-ptr,
	 * true starts it as soon as the pull passes the threshold.
	 */
	public void setPullToRefresh(boolean pullToRefresh) {
	}

	public void setKeepHeaderWhenRefresh(boolean keep) {
	}

	public void disableWhenHorizontalMove(boolean disable) {
	}

	public void refreshComplete() {
		refreshing = false;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downY = event.getY();
		} else if (event.getActionMasked() == MotionEvent.ACTION_UP && !refreshing && handler != null && getChildCount() > 0
				&& event.getY() - downY > getHeight() / 6 && handler.checkCanDoRefresh(this, getChildAt(0), null)) {
			refreshing = true;
			handler.onRefreshBegin(this);
		}
		return super.dispatchTouchEvent(event);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
		int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
		for (int n = 0; n < getChildCount(); n++) {
			getChildAt(n).measure(width, height);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int n = 0; n < getChildCount(); n++) {
			View child = getChildAt(n);
			child.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
		}
	}
}
