package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Stand-in for AndEngine's RotationByModifier. */
public class RotationByModifier extends EntityModifier {
	private final float m_fAngle;
	private float m_fLastPercentage;

	public RotationByModifier(float pDuration, float pAngle) {
		super(pDuration, null);
		m_fAngle = pAngle;
	}

	@Override
	protected void onSetValue(IEntity pItem, float pPercentage) {
		pItem.setRotation(pItem.getRotation() + m_fAngle * (pPercentage - m_fLastPercentage));
		m_fLastPercentage = pPercentage;
	}
}
