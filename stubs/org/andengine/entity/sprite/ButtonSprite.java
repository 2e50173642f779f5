package org.andengine.entity.sprite;

import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Stand-in for AndEngine's ButtonSprite: clicked by a touch that ends on it. */
public class ButtonSprite extends Sprite implements ITouchArea {
	private final OnClickListener m_OnClickListener;

	public ButtonSprite(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager, OnClickListener pOnClickListener) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		m_OnClickListener = pOnClickListener;
	}

	@Override
	public boolean contains(float pX, float pY) {
		return Math.abs(pX - m_fX) <= m_fWidth / 2 && Math.abs(pY - m_fY) <= m_fHeight / 2;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Clicks on any touch that ends inside it, even one that went down elsewhere. AndEngine's
		// clicks only after the touch also went down on it.
		if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
			m_OnClickListener.onClick(this, pTouchAreaLocalX, pTouchAreaLocalY);
		}
		return true;
	}

	public interface OnClickListener {
		void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY);
	}
}
