package com.nortalin.galaxyrobolegend;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Base of every screen. The constructor builds the scene, so SceneManager only has to create it and
 * later call initScene each time it is shown.
 */
public abstract class BaseScene extends Scene {
	protected MainActivity m_MainActivity;
	protected ResourceManager m_ResourceManager;
	protected VertexBufferObjectManager m_VBOM;

	public BaseScene() {
		m_ResourceManager = ResourceManager.getInstance();
		m_MainActivity = m_ResourceManager.m_MainActivity;
		m_VBOM = m_ResourceManager.m_VBOM;
		// Runs inside the base constructor, before a subclass's field initializers, so a field set
		// in createScene must have no initializer or that initializer overwrites it.
		createScene();
	}

	// Attaches a button that takes the scene's touches.
	protected void attachButton(float pX, float pY, ITextureRegion pTextureRegion, ButtonSprite.OnClickListener pOnClickListener) {
		ButtonSprite button = new ButtonSprite(pX, pY, pTextureRegion, m_VBOM, pOnClickListener);
		// Without the touch area the button is drawn but never clicked.
		registerTouchArea(button);
		attachChild(button);
	}

	public abstract void createScene();

	public abstract void initScene();

	public abstract void onBackKeyPressed();

	public abstract void disposeScene();
}
