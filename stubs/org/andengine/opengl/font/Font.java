package org.andengine.opengl.font;

/** Stand-in for AndEngine's Font. */
public class Font {
	public void load() {
	}
}
