package org.andengine.audio.sound;

/** Stand-in for AndEngine's Sound: makes no sound. */
public class Sound {
	/**
	 * Plays nothing, unlike AndEngine's Sound.
	 */
	public void play() {
	}
}
