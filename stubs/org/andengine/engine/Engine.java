/*
 * Unlike AndEngine, which updates and draws on its own threads, this stub steps its handlers then
 * the scene on the main looper, posting one frame every 16 ms, and draws nothing; of the options
 * only the camera is used.
 */
package org.andengine.engine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Stand-in for AndEngine's Engine: runs the scene's updates on the main looper and takes the view's touches. */
public class Engine implements Runnable, View.OnTouchListener {
	private final Context m_Context;
	private final Camera m_Camera;
	private final Handler m_Handler = new Handler(Looper.getMainLooper());
	private final ArrayList<IUpdateHandler> m_UpdateHandlers = new ArrayList<>();
	private final TextureManager m_TextureManager = new TextureManager();
	private final FontManager m_FontManager = new FontManager();
	private final SoundManager m_SoundManager = new SoundManager();
	private final MusicManager m_MusicManager = new MusicManager();
	private final VertexBufferObjectManager m_VBOM = new VertexBufferObjectManager();
	private Scene m_Scene;
	private long m_nLastTick;

	public Engine(Context pContext, EngineOptions pEngineOptions) {
		m_Context = pContext;
		m_Camera = pEngineOptions.getCamera();
	}

	public void start() {
		m_nLastTick = SystemClock.uptimeMillis();
		m_Handler.post(this);
	}

	public void stop() {
		m_Handler.removeCallbacks(this);
	}

	// One frame, about 60 times a second
	@Override
	public void run() {
		long now = SystemClock.uptimeMillis();
		onUpdate((now - m_nLastTick) / 1000.0f);
		m_nLastTick = now;
		m_Handler.postDelayed(this, 16);
	}

	public void onUpdate(float pSecondsElapsed) {
		for(int i = 0; i < m_UpdateHandlers.size(); i++) {
			m_UpdateHandlers.get(i).onUpdate(pSecondsElapsed);
		}
		if(m_Scene != null) {
			m_Scene.onUpdate(pSecondsElapsed);
		}
	}

	// The view's y runs down from the top, the scene's up from the bottom.
	@Override
	public boolean onTouch(View pView, MotionEvent pEvent) {
		return m_Scene != null && m_Scene.onSceneTouchEvent(new TouchEvent(pEvent.getActionMasked(),
				pEvent.getX() * m_Camera.getWidth() / pView.getWidth(),
				m_Camera.getHeight() - pEvent.getY() * m_Camera.getHeight() / pView.getHeight()));
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		m_UpdateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(IUpdateHandler pUpdateHandler) {
		m_UpdateHandlers.remove(pUpdateHandler);
	}

	public Scene getScene() {
		return m_Scene;
	}

	public void setScene(Scene pScene) {
		m_Scene = pScene;
	}

	/**
	 * Calls the system vibrator directly; AndEngine throws unless the vibrator was enabled in the
	 * engine options.
	 */
	public void vibrate(long pMilliseconds) {
		((Vibrator) m_Context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(pMilliseconds);
	}

	public TextureManager getTextureManager() {
		return m_TextureManager;
	}

	public FontManager getFontManager() {
		return m_FontManager;
	}

	public SoundManager getSoundManager() {
		return m_SoundManager;
	}

	public MusicManager getMusicManager() {
		return m_MusicManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return m_VBOM;
	}
}
