/*
 * Launch screen of a picture and a loading sprite, both kept in fields so that disposeScene can
 * detach and dispose them, then the scene itself, once the menu has taken over.
 */
package com.nortalin.galaxyrobolegend;

import org.andengine.entity.sprite.Sprite;

public class SplashScene extends BaseScene {
	private Sprite mySplashSprite;
	private Sprite myLoadingSprite;

	@Override
	public void createScene() {
		mySplashSprite = new Sprite(240, 400, m_ResourceManager.mySplashTextureRegion, m_VBOM);
		attachChild(mySplashSprite);
		myLoadingSprite = new Sprite(240, 60, m_ResourceManager.mySplashLoadingTextureRegion, m_VBOM);
		attachChild(myLoadingSprite);
	}

	@Override
	public void initScene() {
	}

	// Back waits for the menu while the splash shows.
	@Override
	public void onBackKeyPressed() {
	}

	@Override
	public void disposeScene() {
		mySplashSprite.detachSelf();
		mySplashSprite.dispose();
		myLoadingSprite.detachSelf();
		myLoadingSprite.dispose();
		dispose();
	}
}
