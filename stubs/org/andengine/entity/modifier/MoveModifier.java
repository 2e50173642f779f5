package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

/** Stand-in for AndEngine's MoveModifier. */
public class MoveModifier extends EntityModifier {
	private final float m_fFromX, m_fFromY, m_fToX, m_fToY;

	public MoveModifier(float pDuration, float pFromX, float pFromY, float pToX, float pToY) {
		this(pDuration, pFromX, pFromY, pToX, pToY, null);
	}

	public MoveModifier(float pDuration, float pFromX, float pFromY, float pToX, float pToY, IEaseFunction pEaseFunction) {
		super(pDuration, pEaseFunction);
		m_fFromX = pFromX;
		m_fFromY = pFromY;
		m_fToX = pToX;
		m_fToY = pToY;
	}

	@Override
	protected void onSetValue(IEntity pItem, float pPercentage) {
		pItem.setPosition(m_fFromX + (m_fToX - m_fFromX) * pPercentage, m_fFromY + (m_fToY - m_fFromY) * pPercentage);
	}
}
