package org.andengine.opengl.font;

import android.content.res.AssetManager;

import java.io.IOException;

import org.andengine.opengl.texture.ITexture;

/** Stand-in for AndEngine's FontFactory: opens the font asset, so a missing file fails. */
public class FontFactory {
	private static String sAssetBasePath = "";

	/**
	 * AndEngine requires a trailing slash; this takes any path.
	 */
	public static void setAssetBasePath(String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Font createFromAsset(FontManager pFontManager, ITexture pTexture, AssetManager pAssetManager, String pAssetPath, float pSize, boolean pAntiAlias, int pColor) {
		try {
			pAssetManager.open(sAssetBasePath + pAssetPath).close();
		} catch(IOException e) {
			throw new IllegalArgumentException("Cannot open font " + sAssetBasePath + pAssetPath, e);
		}
		return new Font();
	}
}
