package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

/** Stand-in for AndEngine's EngineOptions: hands the camera to the engine. */
public class EngineOptions {
	private final Camera m_Camera;

	public EngineOptions(boolean pFullscreen, ScreenOrientation pScreenOrientation, RatioResolutionPolicy pResolutionPolicy, Camera pCamera) {
		// Other arguments are dropped here; AndEngine's EngineOptions keeps them.
		m_Camera = pCamera;
	}

	public Camera getCamera() {
		return m_Camera;
	}
}
