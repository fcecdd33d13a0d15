/* Stand-in for the cube-sdk's ImageTask: one load of a CubeImageView, handed to the ImageLoadHandler. */
package in.srain.cube.image;

public class ImageTask {
	ImageTask() {
	}
}
