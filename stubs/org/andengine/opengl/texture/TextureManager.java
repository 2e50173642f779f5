package org.andengine.opengl.texture;

/** Stand-in for AndEngine's TextureManager. */
public class TextureManager {
	public void loadTexture(ITexture pTexture) {
	}
}
