package com.nortalin.galaxyrobolegend;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;

public class MainMenuScene extends BaseScene {

	@Override
	public void createScene() {
		// Attached first so it lies under the hero and the buttons.
		attachChild(new Sprite(240, 400, m_ResourceManager.myMenuTextureRegion, m_VBOM));

		AnimatedSprite hero = new AnimatedSprite(240, 560, m_ResourceManager.myHeroTextureRegion, m_VBOM);
		// 150 ms per frame.
		hero.animate(150);
		attachChild(hero);

		// The play strip's three frames are the button's normal, pressed and disabled states.
		attachButton(240, 320, m_ResourceManager.myPlayButtonTextureRegion,
				(pButtonSprite, pTouchAreaLocalX, pTouchAreaLocalY) -> m_MainActivity.initGameScene());

		attachButton(240, 200, m_ResourceManager.myStatButtonTextureRegion,
				(pButtonSprite, pTouchAreaLocalX, pTouchAreaLocalY) -> m_MainActivity.initStatScene());
	}

	// The crash pauses the music, so it plays again whenever the menu shows.
	@Override
	public void initScene() {
		m_ResourceManager.snd_background.play();
	}

	@Override
	public void onBackKeyPressed() {
		// Back on the menu closes the activity.
		m_MainActivity.finish();
	}

	@Override
	public void disposeScene() {
	}
}
