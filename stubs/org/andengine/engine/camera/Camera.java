package org.andengine.engine.camera;

/** Stand-in for AndEngine's Camera. */
public class Camera {
	private final float m_fWidth;
	private final float m_fHeight;

	/**
	 * The position is dropped; AndEngine's Camera keeps it.
	 */
	public Camera(float pX, float pY, float pWidth, float pHeight) {
		m_fWidth = pWidth;
		m_fHeight = pHeight;
	}

	public float getWidth() {
		return m_fWidth;
	}

	public float getHeight() {
		return m_fHeight;
	}
}
