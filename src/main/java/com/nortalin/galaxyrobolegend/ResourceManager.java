/*
 * Holds, as one shared instance, the engine, activity, camera and vertex buffer manager, plus the
 * textures, fonts and sounds the scenes use. prepareManager must run first: it stores those engine
 * references and sets the asset folders that later asset names are relative to. Each scene has a
 * load method that runs its graphics, font and audio loaders in turn. Each graphics loader places
 * image files at fixed spots in bitmap atlases and then uploads the atlases. Every loading method
 * is synchronized on the instance, so loads started from different threads run one at a time.
 */
package com.nortalin.galaxyrobolegend;

import android.graphics.Color;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Public fields stay null until the matching load method has run, and this class unloads only the
 * splash resources.
 */
public class ResourceManager {
	/***************************************************************
	 * Singleton Class Design Pattern
	 ***************************************************************/
	private static final ResourceManager INSTANCE = new ResourceManager();
	
	/**
	 * Set only by prepareManager. Every loader asks it for the texture, font, sound or music
	 * manager, so loading before prepareManager throws a NullPointerException.
	 */
	public Engine m_Engine;
	public MainActivity m_MainActivity;
	public VertexBufferObjectManager m_VBOM;
	public Camera m_Camera;
	// Splash Screen Resources
	public BitmapTextureAtlas mySplashTextureAtlas;
	public ITextureRegion mySplashTextureRegion;
	public ITextureRegion mySplashLoadingTextureRegion;
	// Main Menu Resources
	public BitmapTextureAtlas myMenuTextureAtlas;
	public ITextureRegion myMenuTextureRegion;
	/**
	 * Four frames side by side in one row.
	 */
	public TiledTextureRegion myHeroTextureRegion;
	public BitmapTextureAtlas myHeroTextureAtlas;
	public BitmapTextureAtlas myButtonTextureAtlas;
	public TiledTextureRegion myPlayButtonTextureRegion;
	public ITextureRegion myStatButtonTextureRegion;
	public ITextureRegion myHomeButtonTextureRegion;
	public ITextureRegion myFreeButtonTextureRegion;
	// Game Resources
	public BitmapTextureAtlas myBackgroundTextureAtlas;
	public ITextureRegion myBackgroundTextureRegionLayer0;
	public ITextureRegion myBackgroundTextureRegionLayer1;
	public BitmapTextureAtlas myRoadTextureAtlas;
	public TextureRegion myRoadTextureRegion;
	public BitmapTextureAtlas myCoinTextureAtlas;
	public TiledTextureRegion myCoinTextureRegion;
	public BitmapTextureAtlas myObstacleTextureAtlas;
	/**
	 * Both obstacle regions share one 800 by 256 atlas, the second starting at X 400; ObstaclePool
	 * picks one at random for each sprite.
	 */
	public TiledTextureRegion myObstacle1TextureRegion;
	public TiledTextureRegion myObstacle2TextureRegion;
	public BitmapTextureAtlas myPlayerTextureAtlas;
	public TiledTextureRegion myPlayerTextureRegion;
	public BitmapTextureAtlas myFlowerTextureAtlas;
	public TiledTextureRegion myFlowerTextureRegion;
	public ITexture myScoreFontTexture;
	public Font myScoreFont;
	public Sound snd_coin;
	public Sound snd_crash;
	public Music snd_game;
	public Music snd_background;
	// Stat Resources
	public BitmapTextureAtlas myStatTextureAtlas;
	public ITextureRegion myStatTextureRegion;
	public ITexture myStatFontTexture;
	public Font myStatFont;
	// End Resources
	public BitmapTextureAtlas myGameOverTextureAtlas;
	public ITextureRegion myGameOverTextureRegion;
	public BitmapTextureAtlas myStampTextureAtlas;
	public TextureRegion myStampTextureRegion;
	public Sound snd_cheer;
	/**
	 * Package-private and never assigned in this class.
	 */
	AnimatedSprite myLeftFlowerSprite;
	AnimatedSprite myRightFlowerSprite;
	public Sprite myStampSprite;
	/**
	 * Never assigned here, yet ObstaclePool reads its position and width on every obstacle update
	 * for hit tests, so it must be set before obstacles move.
	 */
	public AnimatedSprite myPlayerSprite;
	
	/**
	 * The base paths are static on the factories, so they apply to every later createFromAsset
	 * call.
	 */
	public static void prepareManager(Engine pEngine, MainActivity pActivity, Camera pCamera, 
			VertexBufferObjectManager pVertexBufferObjectManager){
		getInstance().m_Engine = pEngine;
		getInstance().m_MainActivity = pActivity;
		getInstance().m_Camera = pCamera;
		getInstance().m_VBOM = pVertexBufferObjectManager;
		
		// Setting the asset base paths
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("images/");
		FontFactory.setAssetBasePath("fonts/");
		SoundFactory.setAssetBasePath("sound/"); 
		MusicFactory.setAssetBasePath("sound/");
	}
	
	public static ResourceManager getInstance(){
		return INSTANCE;
	}
	
	/************************************************
	 * Loading Splash scene related resources 
	 ************************************************/
	public synchronized void loadSplashScreen(){
		// The splash image sits at the atlas origin and the loading image at Y 800 of this 480 by
		// 860 atlas, so the splash image must fit in the top 800 rows to avoid overlap.
		mySplashTextureAtlas = new BitmapTextureAtlas(m_Engine.getTextureManager(), 480, 860, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mySplashTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mySplashTextureAtlas, m_MainActivity, "splash.png", 0, 0);
		mySplashLoadingTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mySplashTextureAtlas, m_MainActivity, "loading.png", 0, 800);
		
		// The regions are only coordinates until the atlas is loaded into the texture manager.
		m_Engine.getTextureManager().loadTexture(mySplashTextureAtlas);
	}
	
	/**
	 * Frees the atlas and nulls both regions, so any code that reads them afterwards needs
	 * loadSplashScreen to run again first.
	 */
	public synchronized void unloadSplashScreen(){
		mySplashTextureAtlas.unload();
		mySplashTextureRegion = null;
		mySplashLoadingTextureRegion = null;
	}
	
	/************************************************
	 * Loading all other scene related resources 
	 ************************************************/
	public synchronized void loadMenuResources(){
		// Each scene-level loader runs graphics, then fonts, then audio; for some scenes the font
		// or audio stage is empty.
		loadMenuGraphics();
		loadMenuFonts();
		loadMenuAudio();
	}
	
	public synchronized void loadGameResources(){
		loadGameGraphics();
		loadGameFonts();
		loadGameAudio();
	}
	public synchronized void loadStatResources(){
		loadStatGraphics();
		loadStatFonts();
		loadStatAudio();
	}
	public synchronized void loadEndResources(){
		loadEndGraphics();
		loadEndFonts();
		loadEndAudio();
	}
	
	/**********************************************
	 * Loading Menu scene resources
	 ***********************************************/
	private synchronized void loadMenuGraphics(){
		myMenuTextureAtlas = new BitmapTextureAtlas(m_Engine.getTextureManager(), 480, 800, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		myMenuTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(myMenuTextureAtlas, m_MainActivity, "mainmenu.png", 0, 0);
		
		myHeroTextureAtlas = new BitmapTextureAtlas(m_Engine.getTextureManager(), 1152, 576, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		myHeroTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(myHeroTextureAtlas, m_MainActivity, "hero.png", 0, 0, 4, 1);
	
		myButtonTextureAtlas = new BitmapTextureAtlas(m_Engine.getTextureManager(), 480, 192, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The play button has three frames in a row along the top. The three single-image buttons
		// sit below it at Y 75, 160 pixels apart, starting at X 0.
		myPlayButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(myButtonTextureAtlas, m_MainActivity, "play_button.png", 0, 0, 3, 1);
		myStatButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(myButtonTextureAtlas, m_MainActivity, "stat_button.png", 0, 75);
		myHomeButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(myButtonTextureAtlas, m_MainActivity, "menu_button.png", 160, 75);
		myFreeButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(myButtonTextureAtlas, m_MainActivity, "free_button.png", 320, 75);
		
		// Each atlas is loaded only after all its regions have been placed.
		m_Engine.getTextureManager().loadTexture(myMenuTextureAtlas);
		m_Engine.getTextureManager().loadTexture(myHeroTextureAtlas);
		m_Engine.getTextureManager().loadTexture(myButtonTextureAtlas);
	}
	private synchronized void loadMenuFonts(){}	
	private synchronized void loadMenuAudio(){
		try{
			// Loops at half volume; the same file is loaded again separately as snd_game.
			snd_background = MusicFactory.createMusicFromAsset(m_Engine.getMusicManager(), m_MainActivity, "music.ogg");
			snd_background.setLooping(true);
			snd_background.setVolume(0.5f);
		} catch (final IllegalStateException e) {
			e.printStackTrace();
		} catch (final IOException e) {
			e.printStackTrace();
		}
		
	}	
	
	/**********************************************
	 * Loading Game scene resources
	 ***********************************************/
	private synchronized void loadGameGraphics(){
		// No TextureOptions are passed here, so this atlas uses the constructor's default options.
		// The cloud layer sits below the scene image, starting at Y 260.
		myBackgroundTextureAtlas = new BitmapTextureAtlas(m_Engine.getTextureManager(), 480, 480);
		myBackgroundTextureRegionLayer0 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(myBackgroundTextureAtlas, m_MainActivity, "scene.png", 0, 0);
		myBackgroundTextureRegionLayer1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(myBackgroundTextureAtlas, m_MainActivity, "mistycloud.png", 0, 260);
		
		myRoadTextureAtlas = new BitmapTextureAtlas(m_Engine.getTextureManager(), 480, 576, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		myRoadTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(myRoadTextureAtlas, m_MainActivity, "road.png", 0, 0);
		
		myCoinTextureAtlas = new BitmapTextureAtlas(m_Engine.getTextureManager(), 480, 66,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Seven frames in one row.
		myCoinTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(myCoinTextureAtlas, m_MainActivity, "honey.png", 0, 0, 7, 1);
		
		myObstacleTextureAtlas = new BitmapTextureAtlas(m_Engine.getTextureManager(), 800, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		myObstacle1TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(myObstacleTextureAtlas, m_MainActivity, "log.png", 0, 0, 3, 1);
		myObstacle2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(myObstacleTextureAtlas, m_MainActivity, "stone.png", 400, 0, 3, 1);
		
		myFlowerTextureAtlas = new BitmapTextureAtlas(m_Engine.getTextureManager(), 384, 576, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Two frames in one row.
		myFlowerTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(myFlowerTextureAtlas, m_MainActivity, "flower.png", 0, 0, 2, 1);
		
		myPlayerTextureAtlas = new BitmapTextureAtlas(m_Engine.getTextureManager(), 440, 185, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Four frames in one row.
		myPlayerTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(myPlayerTextureAtlas, m_MainActivity, "player.png", 0, 0, 4, 1);
		
		m_Engine.getTextureManager().loadTexture(myBackgroundTextureAtlas);
		m_Engine.getTextureManager().loadTexture(myRoadTextureAtlas);
		m_Engine.getTextureManager().loadTexture(myCoinTextureAtlas);
		m_Engine.getTextureManager().loadTexture(myObstacleTextureAtlas);
		m_Engine.getTextureManager().loadTexture(myPlayerTextureAtlas);
		m_Engine.getTextureManager().loadTexture(myFlowerTextureAtlas);
	}
	
	private synchronized void loadGameFonts(){
		// Font glyphs are drawn into their own 256 by 256 atlas with plain bilinear filtering,
		// antialiased at size 30 in black.
		myScoreFontTexture = new BitmapTextureAtlas(m_Engine.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		myScoreFont = FontFactory.createFromAsset(m_Engine.getFontManager(),myScoreFontTexture, m_MainActivity.getAssets(), "Plok.ttf", 30.0f, true, Color.BLACK);
		myScoreFont.load();
	}
	private synchronized void loadGameAudio(){
		try{
			// All three creations share one try block, so a failure skips the rest of the audio in
			// it and leaves those fields unset.
			snd_coin = SoundFactory.createSoundFromAsset(m_Engine.getSoundManager(), m_MainActivity, "coin.wav");
			snd_crash = SoundFactory.createSoundFromAsset(m_Engine.getSoundManager(), m_MainActivity, "slap.wav");
			snd_game = MusicFactory.createMusicFromAsset(m_Engine.getMusicManager(), m_MainActivity, "music.ogg");
			// A separate Music instance from snd_background, although it comes from the same file,
			// so the two can be played and paused apart.
			snd_game.setLooping(true);
		} 
		catch (final IllegalStateException e) {
			e.printStackTrace();
		} 
		catch (final IOException e) {
			e.printStackTrace();
		}
	}
	
	/**********************************************
	 * Loading Statistic scene resources
	 ***********************************************/
	private synchronized void loadStatGraphics(){
		myStatTextureAtlas = new BitmapTextureAtlas(m_Engine.getTextureManager(), 480, 800, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		myStatTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(myStatTextureAtlas, m_MainActivity, "statistic.png", 0, 0);
		m_Engine.getTextureManager().loadTexture(myStatTextureAtlas);
	}
	
	private synchronized void loadStatFonts(){
		myStatFontTexture = new BitmapTextureAtlas(m_Engine.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		// Color.rgb packs 250, 125, 0 into an opaque int color for this 45-point antialiased font.
		myStatFont = FontFactory.createFromAsset(m_Engine.getFontManager(),myStatFontTexture, m_MainActivity.getAssets(), "forte.ttf", 45.0f, true, Color.rgb(250,125,0));
		myStatFont.load();
	}
	
	private synchronized void loadStatAudio(){}
	
	/**********************************************
	 * Loading End scene resource
	 ***********************************************/
	private synchronized void loadEndGraphics(){
		// The end screen background fills its own 480 by 800 atlas, and the stamp image gets a
		// separate 128 by 160 atlas.
		myGameOverTextureAtlas = new BitmapTextureAtlas(m_Engine.getTextureManager(), 480, 800, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		myGameOverTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(myGameOverTextureAtlas, m_MainActivity, "gameover.png", 0, 0);
		
		myStampTextureAtlas = new BitmapTextureAtlas(m_Engine.getTextureManager(), 128, 160, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		myStampTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(myStampTextureAtlas, m_MainActivity, "newrecord.png", 0, 0);
		
		m_Engine.getTextureManager().loadTexture(myGameOverTextureAtlas);
		m_Engine.getTextureManager().loadTexture(myStampTextureAtlas);
	}
	
	private synchronized void loadEndFonts(){}
	
	private synchronized void loadEndAudio(){
		try{
			// A failure here only prints the trace and leaves snd_cheer unset.
			snd_cheer = SoundFactory.createSoundFromAsset(m_Engine.getSoundManager(), m_MainActivity, "cheer.wav");
		} 
		catch (final IllegalStateException e) {
			e.printStackTrace();
		} 
		catch (final IOException e) {
			e.printStackTrace();
		}
	}
}
