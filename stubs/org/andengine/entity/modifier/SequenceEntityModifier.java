package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Stand-in for AndEngine's SequenceEntityModifier: runs its modifiers in turn and tells its listener. */
public class SequenceEntityModifier implements IEntityModifier {
	private final IEntityModifierListener m_Listener;
	private final IEntityModifier[] m_EntityModifiers;
	private int m_nCurrent = -1;

	public SequenceEntityModifier(IEntityModifierListener pListener, IEntityModifier... pEntityModifiers) {
		m_Listener = pListener;
		m_EntityModifiers = pEntityModifiers;
	}

	@Override
	public float onUpdate(float pSecondsElapsed, IEntity pItem) {
		if(m_nCurrent < 0) {
			m_nCurrent = 0;
			m_Listener.onModifierStarted(this, pItem);
		}
		float used = 0;
		while(used < pSecondsElapsed && !isFinished()) {
			used += m_EntityModifiers[m_nCurrent].onUpdate(pSecondsElapsed - used, pItem);
			if(m_EntityModifiers[m_nCurrent].isFinished()) {
				m_nCurrent++;
			}
		}
		// Once it has finished, every later call still calls onModifierFinished again and returns
		// 0. AndEngine's returns 0 without telling its listeners a second time.
		if(isFinished()) {
			m_Listener.onModifierFinished(this, pItem);
		}
		return used;
	}

	@Override
	public boolean isFinished() {
		return m_nCurrent == m_EntityModifiers.length;
	}
}
