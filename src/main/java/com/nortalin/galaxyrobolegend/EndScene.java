/*
 * Game-over screen: its banner, record stamp and play-again and home buttons are built once, and
 * each time it shows, initScene adds the run's coins to the stored total, stores a distance beyond
 * the best and shows the stamp only then. Back and the home button both lead to the menu, play
 * starts a clean run.
 */
package com.nortalin.galaxyrobolegend;

import android.content.SharedPreferences;

import org.andengine.entity.sprite.Sprite;

public class EndScene extends BaseScene {

	@Override
	public void createScene() {
		attachChild(new Sprite(240, 400, m_ResourceManager.myGameOverTextureRegion, m_VBOM));

		// Kept in ResourceManager so that initScene can show or hide the stamp on every showing.
		m_ResourceManager.myStampSprite = new Sprite(240, 580, m_ResourceManager.myStampTextureRegion, m_VBOM);
		attachChild(m_ResourceManager.myStampSprite);

		attachButton(240, 320, m_ResourceManager.myPlayButtonTextureRegion,
				(pButtonSprite, pTouchAreaLocalX, pTouchAreaLocalY) -> m_MainActivity.initGameScene());

		attachButton(240, 200, m_ResourceManager.myHomeButtonTextureRegion,
				(pButtonSprite, pTouchAreaLocalX, pTouchAreaLocalY) -> m_MainActivity.initMenuScene());
	}

	// Adds the run to the records; a distance beyond the best is a new record, stamped and cheered.
	@Override
	public void initScene() {
		SharedPreferences records = m_MainActivity.getRecords();
		// Strictly greater, so equalling the best is no record; with no best stored the default 0
		// makes any run over 0 a record, e.g. 25 against none.
		boolean newRecord = m_MainActivity.m_nDistance > records.getInt("best", 0);
		SharedPreferences.Editor editor = records.edit();
		editor.putInt("coins", records.getInt("coins", 0) + m_MainActivity.m_nCoins);
		if(newRecord) {
			editor.putInt("best", m_MainActivity.m_nDistance);
			m_ResourceManager.snd_cheer.play();
		}
		editor.commit();
		m_ResourceManager.myStampSprite.setVisible(newRecord);
	}

	@Override
	public void onBackKeyPressed() {
		m_MainActivity.initMenuScene();
	}

	@Override
	public void disposeScene() {
	}
}
