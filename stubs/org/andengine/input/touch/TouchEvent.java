package org.andengine.input.touch;

/** Stand-in for AndEngine's TouchEvent, numbered as MotionEvent's actions. */
public class TouchEvent {
	public static final int ACTION_DOWN = 0;
	public static final int ACTION_UP = 1;
	public static final int ACTION_MOVE = 2;
	public static final int ACTION_CANCEL = 3;

	private final int m_nAction;
	private final float m_fX;
	private final float m_fY;

	public TouchEvent(int pAction, float pX, float pY) {
		m_nAction = pAction;
		m_fX = pX;
		m_fY = pY;
	}

	public int getAction() {
		return m_nAction;
	}

	public float getX() {
		return m_fX;
	}

	public float getY() {
		return m_fY;
	}
}
