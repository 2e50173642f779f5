package org.andengine.util.modifier.ease;

/** Stand-in for AndEngine's EaseQuadIn: starts slow and speeds up, as t squared. */
public class EaseQuadIn implements IEaseFunction {
	private static final EaseQuadIn INSTANCE = new EaseQuadIn();

	public static EaseQuadIn getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(float pSecondsElapsed, float pDuration) {
		float t = pSecondsElapsed / pDuration;
		return t * t;
	}
}
