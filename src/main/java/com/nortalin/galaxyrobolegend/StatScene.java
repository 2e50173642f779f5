/*
 * Statistics screen: each time it shows it reads the best distance and the coin total from the
 * stored records into two texts; back and the home button lead to the menu.
 */
package com.nortalin.galaxyrobolegend;

import android.content.SharedPreferences;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;

public class StatScene extends BaseScene {
	public Text m_BestText;
	public Text m_CoinText;

	@Override
	public void createScene() {
		attachChild(new Sprite(240, 400, m_ResourceManager.myStatTextureRegion, m_VBOM));

		// The initial strings set how many characters each Text can hold.
		m_BestText = new Text(240, 520, m_ResourceManager.myStatFont, "BEST 0000000000", m_VBOM);
		attachChild(m_BestText);
		m_CoinText = new Text(240, 420, m_ResourceManager.myStatFont, "HONEY 0000000000", m_VBOM);
		attachChild(m_CoinText);

		attachButton(240, 200, m_ResourceManager.myHomeButtonTextureRegion,
				(pButtonSprite, pTouchAreaLocalX, pTouchAreaLocalY) -> m_MainActivity.initMenuScene());
	}

	@Override
	public void initScene() {
		SharedPreferences records = m_MainActivity.getRecords();
		// Before any record is stored both keys read 0, giving "BEST 0" and "HONEY 0".
		m_BestText.setText("BEST " + records.getInt("best", 0));
		m_CoinText.setText("HONEY " + records.getInt("coins", 0));
	}

	@Override
	public void onBackKeyPressed() {
		m_MainActivity.initMenuScene();
	}

	@Override
	public void disposeScene() {
	}
}
