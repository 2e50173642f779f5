package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Stand-in for AndEngine's AnimatedSprite: steps through its tiles. */
public class AnimatedSprite extends Sprite {
	private final int m_nTileCount;
	private long m_nFrameDuration;
	private float m_fAnimationSeconds;
	private int m_nCurrentTileIndex;

	public AnimatedSprite(float pX, float pY, TiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		m_nTileCount = pTiledTextureRegion.getTileCount();
	}

	public void animate(long pFrameDurationEach) {
		m_nFrameDuration = pFrameDurationEach;
		m_fAnimationSeconds = 0;
	}

	public int getCurrentTileIndex() {
		return m_nCurrentTileIndex;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		if(m_nFrameDuration > 0) {
			m_fAnimationSeconds += pSecondsElapsed;
			m_nCurrentTileIndex = (int) (m_fAnimationSeconds * 1000 / m_nFrameDuration) % m_nTileCount;
		}
		super.onManagedUpdate(pSecondsElapsed);
	}
}
