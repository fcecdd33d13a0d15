/* Stand-in for the cube-sdk's TabPageIndicator ViewHolderCreator (obfuscated name e). */
package in.srain.cube.views.pager;

public abstract class e {
	public abstract d a();
}
