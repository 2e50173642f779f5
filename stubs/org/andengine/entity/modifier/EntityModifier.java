package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

/** Stand-in for AndEngine's timed modifiers. */
public abstract class EntityModifier implements IEntityModifier {
	private final float m_fDuration;
	private final IEaseFunction m_EaseFunction;
	private float m_fElapsed;

	protected EntityModifier(float pDuration, IEaseFunction pEaseFunction) {
		m_fDuration = pDuration;
		m_EaseFunction = pEaseFunction;
	}

	@Override
	public float onUpdate(float pSecondsElapsed, IEntity pItem) {
		float used = Math.min(pSecondsElapsed, m_fDuration - m_fElapsed);
		m_fElapsed += used;
		onSetValue(pItem, m_EaseFunction == null ? m_fElapsed / m_fDuration : m_EaseFunction.getPercentage(m_fElapsed, m_fDuration));
		return used;
	}

	@Override
	public boolean isFinished() {
		return m_fElapsed >= m_fDuration;
	}

	protected abstract void onSetValue(IEntity pItem, float pPercentage);
}
