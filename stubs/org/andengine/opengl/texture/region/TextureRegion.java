package org.andengine.opengl.texture.region;

/** Stand-in for AndEngine's TextureRegion. */
public class TextureRegion implements ITextureRegion {
	protected final float m_fWidth;
	protected final float m_fHeight;

	public TextureRegion(float pWidth, float pHeight) {
		m_fWidth = pWidth;
		m_fHeight = pHeight;
	}

	@Override
	public float getWidth() {
		return m_fWidth;
	}

	@Override
	public float getHeight() {
		return m_fHeight;
	}
}
