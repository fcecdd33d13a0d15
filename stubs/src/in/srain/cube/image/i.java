/* Stand-in for the cube-sdk's ImageTask (obfuscated name i): one load of a CubeImageView, handed to the b_2 handler. */
package in.srain.cube.image;

public class i {
	i() {
	}
}
