package org.andengine.entity.scene.background;

/** Stand-in for AndEngine's AutoParallaxBackground. */
public class AutoParallaxBackground extends ParallaxBackground {
	/**
	 * The change per second is ignored, so nothing scrolls. AndEngine's moves its layers by it
	 * each second.
	 */
	public AutoParallaxBackground(float pRed, float pGreen, float pBlue, float pParallaxChangePerSecond) {
		super(pRed, pGreen, pBlue);
	}
}
