/* Stand-in for the cube-sdk's ImageLoader (obfuscated name c_2): carries the b_2 handler CubeImageView reports its loads to. */
package in.srain.cube.image;

import in.srain.cube.image.b.b_2;

public class c_2 {
	b_2 handler;

	c_2() {
	}

	public c_2 a(Object container) {
		return this;
	}

	public void a(b_2 handler) {
		this.handler = handler;
	}
}
