package com.nortalin.galaxyrobolegend;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;

public class MainMenuScene extends BaseScene {

	@Override
	public void createScene() {
		attachChild(new Sprite(240, 400, m_ResourceManager.myMenuTextureRegion, m_VBOM));

		AnimatedSprite hero = new AnimatedSprite(240, 560, m_ResourceManager.myHeroTextureRegion, m_VBOM);
		hero.animate(150);
		attachChild(hero);

		// The play strip's three frames are the button's normal, pressed and disabled states.
		ButtonSprite playButton = new ButtonSprite(240, 320, m_ResourceManager.myPlayButtonTextureRegion, m_VBOM,
				new ButtonSprite.OnClickListener() {
					@Override
					public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
						m_MainActivity.initGameScene();
					}
				});
		registerTouchArea(playButton);
		attachChild(playButton);

		ButtonSprite statButton = new ButtonSprite(240, 200, m_ResourceManager.myStatButtonTextureRegion, m_VBOM,
				new ButtonSprite.OnClickListener() {
					@Override
					public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
						m_MainActivity.initStatScene();
					}
				});
		registerTouchArea(statButton);
		attachChild(statButton);
	}

	// The crash pauses the music, so it plays again whenever the menu shows.
	@Override
	public void initScene() {
		m_ResourceManager.snd_background.play();
	}

	@Override
	public void onBackKeyPressed() {
		m_MainActivity.finish();
	}

	@Override
	public void disposeScene() {
	}
}
