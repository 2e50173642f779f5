package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Stand-in for AndEngine's ParallelEntityModifier: runs its modifiers together. */
public class ParallelEntityModifier implements IEntityModifier {
	private final IEntityModifier[] m_EntityModifiers;

	public ParallelEntityModifier(IEntityModifier... pEntityModifiers) {
		m_EntityModifiers = pEntityModifiers;
	}

	@Override
	public float onUpdate(float pSecondsElapsed, IEntity pItem) {
		float used = 0;
		for(IEntityModifier modifier : m_EntityModifiers) {
			if(!modifier.isFinished()) {
				used = Math.max(used, modifier.onUpdate(pSecondsElapsed, pItem));
			}
		}
		return used;
	}

	@Override
	public boolean isFinished() {
		for(IEntityModifier modifier : m_EntityModifiers) {
			if(!modifier.isFinished()) {
				return false;
			}
		}
		return true;
	}
}
