package org.andengine.entity.scene;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.ParallaxBackground;
import org.andengine.input.touch.TouchEvent;

/** Stand-in for AndEngine's Scene: a touch goes to its touch areas, then its listener. */
public class Scene extends Entity {
	private final ArrayList<ITouchArea> m_TouchAreas = new ArrayList<>();
	private IOnSceneTouchListener m_OnSceneTouchListener;
	private ParallaxBackground m_Background;

	public Scene() {
		super(0, 0, 0, 0);
	}

	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		float x = pSceneTouchEvent.getX();
		float y = pSceneTouchEvent.getY();
		for(int i = m_TouchAreas.size() - 1; i >= 0; i--) {
			// The scene's own x and y are passed as the area's local coordinates. AndEngine
			// converts them into the area's coordinates first.
			if(m_TouchAreas.get(i).contains(x, y) && m_TouchAreas.get(i).onAreaTouched(pSceneTouchEvent, x, y)) {
				return true;
			}
		}
		return m_OnSceneTouchListener != null && m_OnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
	}

	public void registerTouchArea(ITouchArea pTouchArea) {
		m_TouchAreas.add(pTouchArea);
	}

	public void setOnSceneTouchListener(IOnSceneTouchListener pOnSceneTouchListener) {
		m_OnSceneTouchListener = pOnSceneTouchListener;
	}

	public void setOnSceneTouchListenerBindingOnActionDownEnabled(boolean pEnabled) {
		// Every touch that no touch area takes reaches the listener anyway.
	}

	public void setBackground(ParallaxBackground pBackground) {
		m_Background = pBackground;
	}
}
