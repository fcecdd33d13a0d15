/* Stand-in for the cube-sdk's ImageLoader: carries the ImageLoadHandler CubeImageView reports its loads to. */
package in.srain.cube.image;

import in.srain.cube.image.iface.ImageLoadHandler;

public class ImageLoader {
	ImageLoadHandler handler;

	ImageLoader() {
	}

	public ImageLoader tryToAttachToContainer(Object container) {
		return this;
	}

	public void setImageLoadHandler(ImageLoadHandler handler) {
		this.handler = handler;
	}
}
