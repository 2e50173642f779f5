package org.andengine.opengl.texture.region;

/** Stand-in for AndEngine's TiledTextureRegion: a sprite shows one of its equal tiles. */
public class TiledTextureRegion extends TextureRegion {
	private final int m_nTileColumns;
	private final int m_nTileRows;

	public TiledTextureRegion(float pWidth, float pHeight, int pTileColumns, int pTileRows) {
		super(pWidth, pHeight);
		m_nTileColumns = pTileColumns;
		m_nTileRows = pTileRows;
	}

	@Override
	public float getWidth() {
		return m_fWidth / m_nTileColumns;
	}

	@Override
	public float getHeight() {
		return m_fHeight / m_nTileRows;
	}
}
