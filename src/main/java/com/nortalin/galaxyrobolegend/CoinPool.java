package com.nortalin.galaxyrobolegend;

import org.andengine.entity.sprite.AnimatedSprite;

/**
 * Pool of honey coins. They come down the lanes on the obstacles' path and timing; one that reaches
 * the player in the player's lane is counted and hidden, and every coin is recycled at Y 0.
 */
public class CoinPool extends ObstaclePool {

	@Override
	protected AnimatedSprite onAllocatePoolItem() {
		AnimatedSprite coin = new AnimatedSprite(0, 0, m_ResourceManager.myCoinTextureRegion, m_ResourceManager.m_VBOM) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				AnimatedSprite player = m_ResourceManager.myPlayerSprite;
				// A coin counts at or below the player's Y and within half the player's width of
				// its X. Hiding it stops a second count on the next frame.
				if(isVisible() && getY() <= player.getY() && Math.abs(getX() - player.getX()) < player.getWidth() / 2) {
					setVisible(false);
					m_MainActivity.m_nCoins++;
					SceneManager.getInstance().gameScene.m_CoinText.setText(String.format("%05d", m_MainActivity.m_nCoins));
					m_ResourceManager.snd_coin.play();
				}
				else if(getY() <= 0) {
					// Hidden or passed, a coin goes back to the pool at Y 0.
					m_MainActivity.myCoinPool.recyclePoolItem(this);
				}
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		coin.animate(100);
		coin.setVisible(false);
		SceneManager.getInstance().getCurrentScene().attachChild(coin);
		return coin;
	}
}
