package org.andengine.util.modifier.ease;

/** Stand-in for AndEngine's IEaseFunction. */
public interface IEaseFunction {
	float getPercentage(float pSecondsElapsed, float pDuration);
}
