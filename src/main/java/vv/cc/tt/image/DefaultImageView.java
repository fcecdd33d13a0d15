package vv.cc.tt.image;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;

import com.qx.starenjoyplus.R;

import in.srain.cube.image.CubeImageView;
import in.srain.cube.image.i;

public class DefaultImageView extends in.srain.cube.image.c.a_2 {

	public DefaultImageView(Context context) {
		super(context);
	}

	@Override
	public void a(i loadInfo, CubeImageView imageView) {
		super.a(loadInfo, imageView);
		if (null != imageView) {
			imageView.setImageResource(R.drawable.default_display);
		}
	}

	@Override
	public void a(i loadInfo, CubeImageView imageView, BitmapDrawable bitmapDrawable) {
		super.a(loadInfo, imageView, bitmapDrawable);
	}

	@Override
	public void a(i loadInfo, CubeImageView imageView, int type) {
		super.a(loadInfo, imageView, type);
		if (null != imageView) {
			imageView.setImageResource(R.drawable.default_display);
		}
	}
}
