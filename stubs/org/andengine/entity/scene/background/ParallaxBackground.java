package org.andengine.entity.scene.background;

import java.util.ArrayList;

import org.andengine.entity.IEntity;

/** Stand-in for AndEngine's ParallaxBackground: holds its layers and draws none. */
public class ParallaxBackground {
	protected final ArrayList<ParallaxEntity> m_ParallaxEntities = new ArrayList<>();

	public ParallaxBackground(float pRed, float pGreen, float pBlue) {
	}

	public void attachParallaxEntity(ParallaxEntity pParallaxEntity) {
		m_ParallaxEntities.add(pParallaxEntity);
	}

	public static class ParallaxEntity {
		public ParallaxEntity(float pParallaxFactor, IEntity pEntity) {
		}
	}
}
