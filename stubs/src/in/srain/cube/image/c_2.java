/* Stand-in for the cube-sdk's ImageLoader (obfuscated name c_2): carries the ImageLoadHandler CubeImageView reports its loads to. */
package in.srain.cube.image;

import in.srain.cube.image.iface.ImageLoadHandler;

public class c_2 {
	ImageLoadHandler handler;

	c_2() {
	}

	public c_2 a(Object container) {
		return this;
	}

	public void a(ImageLoadHandler handler) {
		this.handler = handler;
	}
}
