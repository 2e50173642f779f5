package org.andengine.audio.music;

/** Stand-in for AndEngine's Music: keeps whether it plays, and makes no sound. */
public class Music {
	private boolean m_bPlaying;

	public void play() {
		m_bPlaying = true;
	}

	public void pause() {
		m_bPlaying = false;
	}

	public boolean isPlaying() {
		return m_bPlaying;
	}

	/**
	 * Ignored here; AndEngine's Music sets its player to loop.
	 */
	public void setLooping(boolean pLooping) {
	}

	public void setVolume(float pVolume) {
	}
}
