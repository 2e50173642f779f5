package org.andengine.util.modifier;

/** Stand-in for AndEngine's IModifier: onUpdate returns the seconds it used. */
public interface IModifier<T> {
	float onUpdate(float pSecondsElapsed, T pItem);

	boolean isFinished();
}
