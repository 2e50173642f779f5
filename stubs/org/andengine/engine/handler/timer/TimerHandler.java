/*
 * Unlike AndEngine's TimerHandler, this one cannot be reset or given a new interval.
 */
package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

/** Stand-in for AndEngine's TimerHandler: calls back once, or every time if it resets. */
public class TimerHandler implements IUpdateHandler {
	private final float m_fTimerSeconds;
	private final boolean m_bAutoReset;
	private final ITimerCallback m_TimerCallback;
	private float m_fElapsed;
	private boolean m_bTimerCallbackTriggered;

	public TimerHandler(float pTimerSeconds, ITimerCallback pTimerCallback) {
		this(pTimerSeconds, false, pTimerCallback);
	}

	public TimerHandler(float pTimerSeconds, boolean pAutoReset, ITimerCallback pTimerCallback) {
		m_fTimerSeconds = pTimerSeconds;
		m_bAutoReset = pAutoReset;
		m_TimerCallback = pTimerCallback;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		m_fElapsed += pSecondsElapsed;
		while(!m_bTimerCallbackTriggered && m_fElapsed >= m_fTimerSeconds) {
			m_fElapsed -= m_fTimerSeconds;
			m_bTimerCallbackTriggered = !m_bAutoReset;
			m_TimerCallback.onTimePassed(this);
		}
	}
}
