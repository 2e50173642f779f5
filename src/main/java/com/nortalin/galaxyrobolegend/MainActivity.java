package com.nortalin.galaxyrobolegend;

import android.content.SharedPreferences;
import android.view.KeyEvent;

import java.util.Random;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.ui.activity.SimpleBaseGameActivity;

import com.nortalin.galaxyrobolegend.SceneManager.SceneType;

public class MainActivity extends SimpleBaseGameActivity {
	// X of the player's car in lanes 0, 1 and 2, at Y 156
	public float[] m_nPlayerX = {120, 240, 360};
	public int m_nPlayerLane = 1;
	// Lane of the next obstacle or coin
	public int m_nLane;
	// Lane 0 runs from row 0 at the far end of the road to row 1 below the screen, each {x, y, scale}.
	public float[][] m_nLanePos = {{200, 520, 0.3f}, {100, -50, 1.2f}};
	public boolean m_bGameOver;
	public int m_nDistance;
	public int m_nCoins;
	public Random myRandom = new Random();
	public ObstaclePool myObstaclePool;
	public CoinPool myCoinPool;
	private Camera m_Camera;
	private boolean m_bCoinTurn;

	@Override
	public EngineOptions onCreateEngineOptions() {
		m_Camera = new Camera(0, 0, 480, 800);
		// All scene coordinates use this 480x800 camera, and the lanes, buttons and texts are
		// placed for it.
		return new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(480, 800), m_Camera);
	}

	@Override
	protected void onCreateResources() {
		// This must come before any scene is built, since BaseScene's constructor reads the
		// activity and VBOM from the manager.
		ResourceManager.prepareManager(mEngine, this, m_Camera, getVertexBufferObjectManager());
		myObstaclePool = new ObstaclePool();
		myCoinPool = new CoinPool();
	}

	@Override
	protected Scene onCreateScene() {
		SceneManager.getInstance().createSplashScene();
		// After a short splash every screen is built once and the menu shows.
		mEngine.registerUpdateHandler(new TimerHandler(2, pTimerHandler -> {
			// Removed so the menu setup runs only once.
			mEngine.unregisterUpdateHandler(pTimerHandler);
			SceneManager sceneManager = SceneManager.getInstance();
			sceneManager.createMenuScene();
			sceneManager.createGameScene();
			sceneManager.createStatScene();
			sceneManager.createEndScene();
			// Registered once here; registering again would double the spawn and distance rates.
			registerRunHandlers(sceneManager.gameScene);
			sceneManager.setScene(SceneType.SCENE_MENU);
			sceneManager.disposeSplashScene();
		}));
		// This is still the splash here; the timer swaps in the menu later.
		return SceneManager.getInstance().getCurrentScene();
	}

	// The run's timers belong to the game scene, so they stop whenever another screen shows.
	private void registerRunHandlers(GameScene pGameScene) {
		// Obstacles and coins take turns, each in a random lane.
		pGameScene.registerUpdateHandler(new TimerHandler(0.5f, true, pTimerHandler -> {
			m_nLane = myRandom.nextInt(3);
			(m_bCoinTurn ? myCoinPool : myObstaclePool).obtainPoolItem();
			// Alternating every 0.5 s, obstacles and coins each come once a second, with an
			// obstacle first in a new activity.
			m_bCoinTurn = !m_bCoinTurn;
		}));
		pGameScene.registerUpdateHandler(new TimerHandler(0.1f, true, pTimerHandler -> {
			// Ten steps a second, so one minute of running shows 000600.
			m_nDistance++;
			pGameScene.m_DistText.setText(String.format("%06d", m_nDistance));
		}));
	}

	// Starts a clean run with the player in the middle lane.
	public void initGameScene() {
		GameScene gameScene = SceneManager.getInstance().gameScene;
		m_bGameOver = false;
		m_nPlayerLane = 1;
		m_nDistance = 0;
		m_nCoins = 0;
		gameScene.m_DistText.setText("000000");
		gameScene.m_CoinText.setText("00000");
		AnimatedSprite player = ResourceManager.getInstance().myPlayerSprite;
		// Clears modifiers and rotation left on the player by the last run.
		player.clearEntityModifiers();
		player.setRotation(0);
		player.setPosition(m_nPlayerX[1], 156);
		// Sends the last run's obstacles and coins back, so none of them still come down.
		myObstaclePool.onHandleRecycleAll();
		myCoinPool.onHandleRecycleAll();
		ResourceManager.getInstance().snd_background.play();
		SceneManager.getInstance().setScene(SceneType.SCENE_GAME);
	}

	public void initMenuScene() {
		SceneManager.getInstance().setScene(SceneType.SCENE_MENU);
	}

	public void initStatScene() {
		SceneManager.getInstance().setScene(SceneType.SCENE_STAT);
	}

	public void initEndScene() {
		SceneManager.getInstance().setScene(SceneType.SCENE_END);
	}

	// Best distance and total coins, kept across launches
	public SharedPreferences getRecords() {
		return getSharedPreferences("records", MODE_PRIVATE);
	}

	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
		if(pKeyCode == KeyEvent.KEYCODE_BACK) {
			// Back is always consumed, and each scene decides what it does.
			SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
			return true;
		}
		return super.onKeyDown(pKeyCode, pEvent);
	}
}
