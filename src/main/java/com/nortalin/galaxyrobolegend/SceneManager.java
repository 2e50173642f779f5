/*
 * Keeps the shared record of which scene is on screen and holds one instance of each scene. A
 * create method loads that scene's resources through ResourceManager and then builds the scene.
 * setScene by type then shows the scene on the engine and calls its initScene, so the matching
 * create method must have run first, or the null field throws. The splash scene is the only one
 * that is also disposed, together with its textures.
 */
package com.nortalin.galaxyrobolegend;

// This class is responsible for managing scenes

public class SceneManager {
	/*****************************************************
	 * Singleton class design pattern
	 */
	private static final SceneManager INSTANCE = new SceneManager();
	
	/*****************************************************
	 * Enum with scene types
	 */
	public enum SceneType{
		SCENE_SPLASH,
		SCENE_MENU,
		SCENE_GAME,
		SCENE_STAT,
		SCENE_END,
	}
	
	private BaseScene currentScene;
	public SplashScene splashScene;
	public MainMenuScene menuScene;
	public GameScene gameScene;
	public StatScene statScene;
	public EndScene endScene;
	private SceneType currentSceneType;
			
	public static SceneManager getInstance(){
		return INSTANCE;
	}
	
	public synchronized SceneType getCurrentSceneType(){
		return currentSceneType;
	}
	
	public synchronized BaseScene getCurrentScene(){
		return currentScene;
	}
	
	/**
	 * Only swaps the engine scene and currentScene; currentSceneType is left unchanged.
	 */
	public synchronized void setScene(BaseScene scene){
		ResourceManager.getInstance().m_Engine.setScene(scene);
		currentScene = scene;		
	}
	public synchronized void setScene(SceneType sceneType){
		currentSceneType = sceneType;
		switch(sceneType){
		case SCENE_SPLASH:
			setScene(splashScene);
			splashScene.initScene();
			break;
		case SCENE_MENU:
			setScene(menuScene);
			menuScene.initScene();
			break;
		case SCENE_GAME:
			setScene(gameScene);
			gameScene.initScene();
			break;
		case SCENE_STAT:
			setScene(statScene);
			statScene.initScene();
			break;
		case SCENE_END:
			setScene(endScene);
			endScene.initScene();
			break;
		}
	}
	
	/**
	 * Records the splash scene as current without handing it to the engine.
	 */
	public synchronized void createSplashScene(){
		ResourceManager.getInstance().loadSplashScreen();
		splashScene = new SplashScene();
		currentScene = splashScene;
	}
	
	public synchronized void disposeSplashScene(){
		ResourceManager.getInstance().unloadSplashScreen();
		splashScene.disposeScene();
		splashScene = null;
	}
	
	/*
	 * Create all kinds of scenes for use
	 */
	public synchronized void createMenuScene(){
		ResourceManager.getInstance().loadMenuResources();
		menuScene = new MainMenuScene();
	}
	public synchronized void createGameScene(){
		ResourceManager.getInstance().loadGameResources();
		gameScene = new GameScene();
	}
	public synchronized void createStatScene(){
		ResourceManager.getInstance().loadStatResources();
		statScene = new StatScene();
	}
	public synchronized void createEndScene(){
		ResourceManager.getInstance().loadEndResources();
		endScene = new EndScene();
	}
	
}
