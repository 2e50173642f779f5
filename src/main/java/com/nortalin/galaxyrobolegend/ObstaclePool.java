/*
 * Pools the obstacle sprites of the game. Each sprite is created once with a random one of two
 * obstacle textures. On every obtain it is moved and scaled along the current lane, from row 0 to
 * row 1 of m_nLanePos. While it moves, its own per-frame update tests it against the player
 * sprite: contact ends the game, and once its Y reaches zero the sprite returns itself to the
 * pool. m_ItemList keeps the active sprites newest first and sets their z-order.
 */
package com.nortalin.galaxyrobolegend;

import java.util.ArrayList;

import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.util.adt.pool.GenericPool;
import org.andengine.util.modifier.ease.EaseQuadIn;

public class ObstaclePool extends GenericPool<AnimatedSprite> {
	protected MainActivity m_MainActivity;
	protected ResourceManager m_ResourceManager;
	protected ArrayList<AnimatedSprite> m_ItemList;
	
	public ObstaclePool(){
		super();
		m_ItemList = new ArrayList<AnimatedSprite>(5); 
		// Cache singleton reference
		m_ResourceManager = ResourceManager.getInstance();
		m_MainActivity = m_ResourceManager.m_MainActivity;
	}
	
	@Override
	protected AnimatedSprite onAllocatePoolItem() {
		// The texture is chosen once per allocation, so a recycled sprite keeps the texture it got
		// here.
		AnimatedSprite obstacle = new AnimatedSprite(0,0, 
				(m_MainActivity.myRandom.nextBoolean() ? m_ResourceManager.myObstacle1TextureRegion : m_ResourceManager.myObstacle2TextureRegion),
				m_ResourceManager.m_VBOM){
					@Override
					protected void onManagedUpdate(float pSecondsElapsed) {
						if(!m_MainActivity.m_bGameOver){
							// The hit box spans half the player's width on each side of the
							// player's X. Vertically it runs from the player's Y up to the
							// player's Y plus half of this obstacle's height, and it is tested
							// against this obstacle's X and Y.
							float playerX1 = m_ResourceManager.myPlayerSprite.getX() - m_ResourceManager.myPlayerSprite.getWidth()/2;
							float playerX2 = m_ResourceManager.myPlayerSprite.getX() + m_ResourceManager.myPlayerSprite.getWidth()/2;
							float playerY1 = m_ResourceManager.myPlayerSprite.getY() + getHeight()/2;
							float playerY2 = m_ResourceManager.myPlayerSprite.getY();
							
							if( getX() > playerX1 && getX() < playerX2 &&
								getY() > playerY2 && getY() < playerY1){
								// Clear all the attached entity modifier to this sprite
								clearEntityModifiers();
								// Stop all the updates
								setIgnoreUpdate(true);
								// pause the background music
								m_ResourceManager.snd_background.pause();
								// Play the crash sound effects
								m_ResourceManager.snd_crash.play();
								m_ResourceManager.m_Engine.vibrate(300);
								// Setting this flag makes every other obstacle stop itself on its
								// next update through the else branch below.
								m_MainActivity.m_bGameOver = true;
								// Initialize the game over scene
								m_MainActivity.initEndScene();
							}
							else if(getY() <= 0){
								// Recycling hides the sprite, stops its updates and drops the
								// oldest list entry.
								m_MainActivity.myObstaclePool.recyclePoolItem(this);
							}
						}
						else{
							clearEntityModifiers();
							setIgnoreUpdate(true);
						}
						super.onManagedUpdate(pSecondsElapsed);
					}
		};
				
		// Each animation frame lasts 240 milliseconds.
		obstacle.animate(240);
		obstacle.setVisible(false);
		
		// The sprite is attached once, to whatever scene is current at allocation, and starts
		// hidden; later obtains only show it again.
		SceneManager.getInstance().getCurrentScene().attachChild(obstacle);
		return obstacle;
	}
	
	/**
	 * Lane 1 runs straight down X 240 and lane 0 uses the X values in m_nLanePos. Any other lane
	 * mirrors those values about 240, so a start X of 200 becomes 280. Over 1.6 seconds with
	 * quadratic ease-in, the sprite moves from row 0 to row 1 and scales from m_nLanePos[0][2] to
	 * m_nLanePos[1][2].
	 */
	@Override
	protected void onHandleObtainItem(AnimatedSprite pAnimatedSprite) {
		// Get a new obstacle from the pool and animate it
		
		float fromX, fromY, toX, toY;
		
		// Determine the start position
		if(m_MainActivity.m_nLane == 1)
			fromX = 240.0f;
		else if(m_MainActivity.m_nLane == 0)
			fromX = m_MainActivity.m_nLanePos[0][0];
		else
			fromX = 480.0f - m_MainActivity.m_nLanePos[0][0];
		
		// Determine the end position
		if(m_MainActivity.m_nLane == 1)
			toX = 240.0f;
		else if(m_MainActivity.m_nLane == 0)
			toX = m_MainActivity.m_nLanePos[1][0];
		else
			toX = 480.0f - m_MainActivity.m_nLanePos[1][0];
				
		fromY = m_MainActivity.m_nLanePos[0][1];
		toY = m_MainActivity.m_nLanePos[1][1];
		
		// Reset the position of the obstacle
		pAnimatedSprite.reset();
		pAnimatedSprite.setPosition(fromX, fromY);
		pAnimatedSprite.setVisible(true);
		// Turns back on the updates that recycling or a crash switched off.
		pAnimatedSprite.setIgnoreUpdate(false);
		
		pAnimatedSprite.registerEntityModifier(
				// Parallel animation for both movements and scaling operations
				new ParallelEntityModifier(
						new MoveModifier(1.6f, fromX, fromY, toX, toY, EaseQuadIn.getInstance()),
						new ScaleModifier(1.6f, m_MainActivity.m_nLanePos[0][2], m_MainActivity.m_nLanePos[1][2], EaseQuadIn.getInstance())
				)
		);
		
		// Add the obstacle item to the list
		m_ItemList.add(0,pAnimatedSprite);
		// The newest obstacle gets z-index 1 and older ones get higher values, so after sorting
		// the earlier obstacles draw on top.
		for(int i = 0; i < m_ItemList.size();i++){
			m_ItemList.get(i).setZIndex(i+1);
		}
		SceneManager.getInstance().gameScene.sortChildren();
	}
	
	/**
	 * Drops the last, oldest list entry instead of searching for the given sprite, so the list
	 * stays accurate only if obstacles are recycled in the order they were obtained.
	 */
	@Override
	protected void onHandleRecycleItem(AnimatedSprite pAnimatedSprite) {
		// Recycle the given obstacle
		if(m_ItemList.size()>0)
			m_ItemList.remove(m_ItemList.size()-1);
		// Clear all the attached entity modifier to this sprite
		pAnimatedSprite.clearEntityModifiers();
		pAnimatedSprite.setIgnoreUpdate(true);
		pAnimatedSprite.setVisible(false);
		
	}

	protected void onHandleRecycleAll(){
		// Each recyclePoolItem call removes one entry through onHandleRecycleItem, so the loop
		// ends when the list is empty.
		while(m_ItemList.size()>0){
			recyclePoolItem(m_ItemList.get(m_ItemList.size()-1));
		}
	}
}
