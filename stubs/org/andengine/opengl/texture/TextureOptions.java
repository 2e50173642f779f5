package org.andengine.opengl.texture;

/** Stand-in for AndEngine's TextureOptions. */
public enum TextureOptions {
	BILINEAR, BILINEAR_PREMULTIPLYALPHA
}
