/*
 * Builds the running game screen: a three-layer auto-scrolling parallax background, a road, two
 * animated flowers, the player sprite, and coin and distance counters, then installs a touch
 * listener that turns horizontal swipes into one-lane moves. The lane index and the lane x
 * positions live on the main activity, which createScene reads to place the player and the swipe
 * handler reads and updates. The player sprite is stored on the resource manager, and the listener
 * animates it there, so createScene must run before touches arrive.
 */
package com.nortalin.galaxyrobolegend;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationByModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.AutoParallaxBackground;
import org.andengine.entity.scene.background.ParallaxBackground;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.modifier.IModifier;

public class GameScene extends BaseScene {

	/**
	 * SLIDING marks that the current press has already moved a lane; each ACTION_DOWN resets it to
	 * IDLE, so one press moves at most one lane.
	 */
	private enum ScrollState {
		IDLE, SLIDING
	}

	public Text m_DistText;
	public Text m_CoinText;

	// Swipe left/right on the scene to move the player one lane over
	private class innerTouchListener implements IOnSceneTouchListener {

		private ScrollState mState = ScrollState.IDLE;

		/**
		 * A horizontal travel of at least one scene unit from the press point counts as a swipe.
		 */
		private static final float MINIMUM_TOUCH_LENGTH_TO_SLIDE_DEFAULT = 1;

		private float mStartSwipe = 0;

		public innerTouchListener() {
		}

		@Override
		public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {

			// Once the game is over every touch is consumed and the lane can no longer change.
			if(m_MainActivity.m_bGameOver == true) {
				return true;
			}
			
			float touch = pSceneTouchEvent.getX();

			switch (pSceneTouchEvent.getAction()) {
			case TouchEvent.ACTION_DOWN:
				mState = ScrollState.IDLE;
				mStartSwipe = touch;
				return true;

			case TouchEvent.ACTION_UP:
			case TouchEvent.ACTION_CANCEL:
				return true;

			case TouchEvent.ACTION_MOVE:

				// Moves after the first slide of a press, or shorter than the threshold, are
				// reported as unhandled.
				if (mState == ScrollState.SLIDING
						|| Math.abs(touch - mStartSwipe) < MINIMUM_TOUCH_LENGTH_TO_SLIDE_DEFAULT) {
					return false;
				}

				mState = ScrollState.SLIDING;
				
				float fromX;

				// Example: press at x=100, move to x=101.5, difference 1.5 is at least 1 and
				// rightward, so lane 0 becomes 1 and the sprite slides from m_nPlayerX[0] to
				// m_nPlayerX[1] at y 156 in 0.05 s while tilting 30 degrees, then tilts back 30
				// degrees, ending with no net rotation.
				if (touch > mStartSwipe) {
					// The start x is read before the lane index changes. At the right edge (lane
					// 2) the index stays put, fromX equals toX and the move covers no distance,
					// though the tilt still plays.
					fromX = m_MainActivity.m_nPlayerX[m_MainActivity.m_nPlayerLane];
			        if(m_MainActivity.m_nPlayerLane < 2) {
			        	m_MainActivity.m_nPlayerLane++;
			        }
			        float toX = m_MainActivity.m_nPlayerX[m_MainActivity.m_nPlayerLane];

					m_ResourceManager.myPlayerSprite.registerEntityModifier(
							new SequenceEntityModifier(
									
							new IEntityModifier.IEntityModifierListener() {
							            @Override
							            public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) {
							            }
	
							            @Override
							            public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) {
							            	// Unqualified, this resolves to the enclosing scene's
							            	// clearEntityModifiers, not the player sprite's.
							            	clearEntityModifiers();
							            }
							},
							new ParallelEntityModifier(
									new MoveModifier(0.05f,fromX,156,toX,156),
									new RotationByModifier(0.05f, 30)),
							new RotationByModifier(0.05f, -30)));
				} else {
					// Mirror of the right swipe: at lane 0 the index stays put and the tilt goes
					// -30 then +30.
					fromX = m_MainActivity.m_nPlayerX[m_MainActivity.m_nPlayerLane];
			        if(m_MainActivity.m_nPlayerLane > 0) {
			        	m_MainActivity.m_nPlayerLane--;
			        }
			        float toX = m_MainActivity.m_nPlayerX[m_MainActivity.m_nPlayerLane];

					m_ResourceManager.myPlayerSprite.registerEntityModifier(
							new SequenceEntityModifier(
									
							new IEntityModifier.IEntityModifierListener() {
							            @Override
							            public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) {
							            }
	
							            @Override
							            public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) {
							            	clearEntityModifiers();
							            }
							},
							new ParallelEntityModifier(
									new MoveModifier(0.05f,fromX,156,toX,156),
									new RotationByModifier(0.05f, -30)),
							new RotationByModifier(0.05f, 30)));
				}
				return true;
			}
			return false;
		}
	}

	@Override
	public void initScene() {
	}

	@Override
	public void createScene() {

		// Black clear colour; the parallax value advances 5 per second and each layer's factor
		// scales it, so layer 0 with factor 0 stays still while the two layer 1 copies drift in
		// opposite directions.
		AutoParallaxBackground autoParallaxBackground = new AutoParallaxBackground(0, 0, 0, 5);
		
		autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0.0f,
				new Sprite(240, 670, m_ResourceManager.myBackgroundTextureRegionLayer0,
						m_VBOM)));
		autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(3.0f,
				new Sprite(240, 640, m_ResourceManager.myBackgroundTextureRegionLayer1, m_VBOM)));
		autoParallaxBackground
				.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-5.0f, new Sprite(240, 670,
						m_ResourceManager.myBackgroundTextureRegionLayer1, m_VBOM)));
		setBackground(autoParallaxBackground);

		// 添加路面
		attachChild(new Sprite(240, 273, m_ResourceManager.myRoadTextureRegion, m_VBOM));

		// 添加花朵
		m_ResourceManager.myLeftFlowerSprite = new AnimatedSprite(85,
		        276, m_ResourceManager.myFlowerTextureRegion, m_VBOM);
		m_ResourceManager.myRightFlowerSprite = new AnimatedSprite(396,
		        276, m_ResourceManager.myFlowerTextureRegion,
		        m_VBOM);
		m_ResourceManager.myLeftFlowerSprite.animate(120);
		m_ResourceManager.myRightFlowerSprite.animate(120);
		// Both flowers share one texture region; flipping the right one makes it a mirror image of
		// the left.
		m_ResourceManager.myRightFlowerSprite.setFlippedHorizontal(true);
		attachChild(m_ResourceManager.myLeftFlowerSprite);
		attachChild(m_ResourceManager.myRightFlowerSprite);

		// 添加赛车
		m_ResourceManager.myPlayerSprite = new AnimatedSprite(m_MainActivity.m_nPlayerX[m_MainActivity.m_nPlayerLane], 156, m_ResourceManager.myPlayerTextureRegion, m_VBOM);
		m_ResourceManager.myPlayerSprite.animate(250);
		// A high z index keeps the player above the other children once the scene sorts them.
		m_ResourceManager.myPlayerSprite.setZIndex(1000);
		attachChild(m_ResourceManager.myPlayerSprite);
	    
		// 添加分数
		attachChild(new AnimatedSprite(
				25, 770,
				m_ResourceManager.myCoinTextureRegion, m_VBOM));
		// The initial string also sets how many characters this Text can later show, so the zero
		// strings cap the counter widths.
		m_CoinText = new Text(130, 770, m_ResourceManager.myScoreFont, "00000", m_VBOM);
		attachChild(m_CoinText);

		m_DistText = new Text(360, 770, m_ResourceManager.myScoreFont, "000000", m_VBOM);
		attachChild(m_DistText);
		
		setOnSceneTouchListener(new innerTouchListener());
		// Binding on ACTION_DOWN keeps delivering the move events of a press that began on the
		// scene to this listener.
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);
	}

	@Override
	public void onBackKeyPressed() {
		// Back leaves the game for the menu scene through the main activity.
		m_MainActivity.initMenuScene();
	}

	@Override
	public void disposeScene() {
	}
}
