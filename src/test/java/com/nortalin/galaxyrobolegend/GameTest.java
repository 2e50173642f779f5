/*
 * Robolectric tests drive the whole game through the real activity: launch, then touches on the
 * content view and the back key. Engine frames are posted on the main looper, so advance is what
 * moves timers, obstacles and coins. Lanes fixes where spawns come down by standing in for the
 * activity's Random, and CountingSound counts plays when set into ResourceManager. Scene state is
 * read through the SceneManager and ResourceManager singletons.
 */
package com.nortalin.galaxyrobolegend;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.nortalin.galaxyrobolegend.SceneManager.SceneType;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
	// Hands out the given lanes in turn, so a test knows where obstacles and coins come down.
	static class Lanes extends Random {
		int[] m_nLanes;
		int m_nNext;

		Lanes(int... pLanes) {
			m_nLanes = pLanes;
		}

		@Override
		public int nextInt(int pBound) {
			// Ignores the bound and cycles through the given lanes; Lanes(0, 1) answers 0, 1, 0, 1
			// and so on.
			return m_nLanes[m_nNext++ % m_nLanes.length];
		}
	}

	static class CountingSound extends Sound {
		int m_nPlays;

		@Override
		public void play() {
			m_nPlays++;
		}
	}

	private MainActivity m_Activity;
	private final SceneManager m_SceneManager = SceneManager.getInstance();
	private final ResourceManager m_ResourceManager = ResourceManager.getInstance();

	private void advance(double pSeconds) {
		// Runs every 16 ms frame posted in that span, e.g. about 62 frames for 1 s.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (pSeconds * 1000)));
	}

	// Launches the game and waits out the splash.
	private void launch() {
		m_Activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Just over the splash timer's 2 s, so the menu is showing.
		advance(2.1);
	}

	// Sends a touch at a point of the 480x800 scene, y up from the bottom.
	private void touch(int pAction, float pX, float pY) {
		View view = ((ViewGroup) m_Activity.findViewById(android.R.id.content)).getChildAt(0);
		// Scales scene units to view pixels and flips y; on an 800-pixel-high view scene y 320
		// becomes view y 480, and the engine turns it back.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, pAction, pX * view.getWidth() / 480, (800 - pY) * view.getHeight() / 800, 0));
	}

	private void tap(float pX, float pY) {
		touch(MotionEvent.ACTION_DOWN, pX, pY);
		touch(MotionEvent.ACTION_UP, pX, pY);
	}

	private void swipe(float pFromX, float pToX) {
		touch(MotionEvent.ACTION_DOWN, pFromX, 300);
		touch(MotionEvent.ACTION_MOVE, pToX, 300);
		touch(MotionEvent.ACTION_UP, pToX, 300);
		// Gives the move 150 ms to finish before positions are checked.
		advance(0.15);
	}

	private void back() {
		// Called directly, so the current scene's onBackKeyPressed decides what back does.
		m_Activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	private AnimatedSprite player() {
		return m_ResourceManager.myPlayerSprite;
	}

	// From the menu: a run whose lane 1 coins reach the player, then an obstacle in lane 1 ends it.
	private void playRunWithTwoCoins() {
		// Spawns alternate obstacle then coin, starting with an obstacle, so every obstacle gets
		// lane 0 and every coin lane 1, the player's.
		m_Activity.myRandom = new Lanes(0, 1);
		tap(240, 320);
		advance(2.5);
		// The next obstacle now comes in lane 1 and ends the run.
		m_Activity.myRandom = new Lanes(1);
		advance(1.5);
		assertEquals(2, m_Activity.m_nCoins);
		assertEquals(SceneType.SCENE_END, m_SceneManager.getCurrentSceneType());
	}

	@Test
	public void launchShowsTheSplashThenTheMenu() {
		m_Activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertTrue(m_SceneManager.getCurrentScene() instanceof SplashScene);
		assertSame(m_SceneManager.splashScene, m_Activity.getEngine().getScene());
		advance(2.1);
		assertEquals(SceneType.SCENE_MENU, m_SceneManager.getCurrentSceneType());
		assertSame(m_SceneManager.menuScene, m_Activity.getEngine().getScene());
		// The splash is gone once the menu shows.
		assertNull(m_SceneManager.splashScene);
	}

	@Test
	public void menuPlaysMusicAndItsButtonsLeadOnAndBackLeaves() {
		launch();
		assertTrue(m_ResourceManager.snd_background.isPlaying());
		tap(240, 200);
		assertEquals(SceneType.SCENE_STAT, m_SceneManager.getCurrentSceneType());
		back();
		tap(240, 320);
		assertEquals(SceneType.SCENE_GAME, m_SceneManager.getCurrentSceneType());
		// Back leaves the run for the menu, and back on the menu finishes the activity.
		back();
		back();
		assertTrue(m_Activity.isFinishing());
	}

	@Test
	public void runStartsInTheMiddleLaneAndSendsObstaclesAndCountsTheDistance() {
		launch();
		m_Activity.myRandom = new Lanes(2);
		tap(240, 320);
		assertEquals(1, m_Activity.m_nPlayerLane);
		assertEquals(240, player().getX(), 0);
		advance(1);
		// Spawns at 0.5 s and 1 s are an obstacle and a coin, so one obstacle is out, right of
		// centre in lane 2 and below the far end's y 520.
		assertEquals(1, m_Activity.myObstaclePool.m_ItemList.size());
		AnimatedSprite obstacle = m_Activity.myObstaclePool.m_ItemList.get(0);
		assertTrue(obstacle.isVisible() && obstacle.getX() > 240 && obstacle.getY() < 520);
		// The distance timer ticks every 0.1 s, about 10 in 1 s; 9 leaves room for frame timing.
		assertTrue(m_Activity.m_nDistance >= 9);
		assertEquals(String.format("%06d", m_Activity.m_nDistance), m_SceneManager.gameScene.m_DistText.getText());
	}

	@Test
	public void swipeMovesThePlayerOneLaneAndStopsAtTheEdges() {
		launch();
		tap(240, 320);
		swipe(200, 400);
		assertEquals(2, m_Activity.m_nPlayerLane);
		assertEquals(360, player().getX(), 0.01);
		swipe(200, 400);
		assertEquals(360, player().getX(), 0.01);
		swipe(300, 100);
		// Even a 50-unit swipe moves a lane, here from 1 to 0.
		swipe(300, 250);
		assertEquals(0, m_Activity.m_nPlayerLane);
		assertEquals(120, player().getX(), 0.01);
		swipe(300, 100);
		assertEquals(120, player().getX(), 0.01);
		assertEquals(0, player().getRotation(), 0.01);
	}

	@Test
	public void obstacleInThePlayersLaneEndsTheRunAndOthersPass() {
		launch();
		CountingSound crash = new CountingSound();
		m_ResourceManager.snd_crash = crash;
		m_Activity.myRandom = new Lanes(0, 1, 2);
		tap(240, 320);
		// Only the first spawn is out: an obstacle in lane 0.
		advance(0.6);
		AnimatedSprite passing = m_Activity.myObstaclePool.m_ItemList.get(0);
		advance(1.6);
		assertFalse(passing.isVisible());
		assertEquals(SceneType.SCENE_GAME, m_SceneManager.getCurrentSceneType());
		// By 2.2 s obstacles came in lanes 0 and 2; the spawn at 2.5 s is an obstacle and now
		// takes lane 1.
		m_Activity.myRandom = new Lanes(1);
		advance(2);
		assertEquals(SceneType.SCENE_END, m_SceneManager.getCurrentSceneType());
		assertTrue(m_Activity.m_bGameOver);
		assertEquals(1, crash.m_nPlays);
		assertFalse(m_ResourceManager.snd_background.isPlaying());
		// The engine's vibrate reaches the system vibrator, so its shadow records the 300 ms.
		Vibrator vibrator = (Vibrator) m_Activity.getSystemService(Context.VIBRATOR_SERVICE);
		assertEquals(300, shadowOf(vibrator).getMilliseconds());
	}

	@Test
	public void coinInThePlayersLaneIsCountedAndOthersPass() {
		launch();
		CountingSound coin = new CountingSound();
		m_ResourceManager.snd_coin = coin;
		// Coins take the second and fourth lanes of each cycle: lane 1 at 1 s, lane 2 at 2 s;
		// obstacles stay in lane 0.
		m_Activity.myRandom = new Lanes(0, 1, 0, 2);
		tap(240, 320);
		advance(2.5);
		assertEquals(1, m_Activity.m_nCoins);
		assertEquals("00001", m_SceneManager.gameScene.m_CoinText.getText());
		assertEquals(1, coin.m_nPlays);
		advance(1.2);
		assertEquals(1, m_Activity.m_nCoins);
	}

	@Test
	public void endScreenStampsOnlyANewBestAndPlaysAgainClean() {
		launch();
		CountingSound cheer = new CountingSound();
		m_ResourceManager.snd_cheer = cheer;
		playRunWithTwoCoins();
		int best = m_Activity.m_nDistance;
		// The first run beats the absent best, so it is stamped and cheered.
		assertTrue(m_ResourceManager.myStampSprite.isVisible());
		assertEquals(1, cheer.m_nPlays);
		assertEquals(best, m_Activity.getRecords().getInt("best", 0));
		// Copied, since the next run empties the pool's list.
		List<AnimatedSprite> stopped = new ArrayList<>(m_Activity.myObstaclePool.m_ItemList);

		tap(240, 320);
		assertEquals(SceneType.SCENE_GAME, m_SceneManager.getCurrentSceneType());
		assertFalse(m_Activity.m_bGameOver);
		assertEquals(0, m_Activity.m_nCoins);
		assertEquals("000000", m_SceneManager.gameScene.m_DistText.getText());
		assertEquals(240, player().getX(), 0);
		assertTrue(m_Activity.myObstaclePool.m_ItemList.isEmpty());
		assertTrue(m_ResourceManager.snd_background.isPlaying());

		// Lanes(1) is still set, so the first obstacle, at 0.5 s, hits at once and the run ends
		// shorter than the best.
		advance(2.2);
		assertEquals(SceneType.SCENE_END, m_SceneManager.getCurrentSceneType());
		assertTrue(m_Activity.m_nDistance < best);
		// The last run's obstacles went back to the pool and come down again.
		assertTrue(stopped.contains(m_Activity.myObstaclePool.m_ItemList.get(m_Activity.myObstaclePool.m_ItemList.size() - 1)));
		assertFalse(m_ResourceManager.myStampSprite.isVisible());
		assertEquals(1, cheer.m_nPlays);
		assertEquals(best, m_Activity.getRecords().getInt("best", 0));
		tap(240, 200);
		assertEquals(SceneType.SCENE_MENU, m_SceneManager.getCurrentSceneType());
	}

	@Test
	public void statsShowTheBestAndTotalCoinsAcrossLaunches() {
		launch();
		playRunWithTwoCoins();
		int best = m_Activity.m_nDistance;
		back();
		assertEquals(SceneType.SCENE_MENU, m_SceneManager.getCurrentSceneType());
		launch();
		playRunWithTwoCoins();
		// The first tap at y 200 is the end screen's home button, the second the menu's statistics
		// button.
		tap(240, 200);
		tap(240, 200);
		assertEquals(SceneType.SCENE_STAT, m_SceneManager.getCurrentSceneType());
		assertEquals("BEST " + Math.max(best, m_Activity.m_nDistance), m_SceneManager.statScene.m_BestText.getText());
		// Two runs of two coins each, kept across both launches.
		assertEquals("HONEY 4", m_SceneManager.statScene.m_CoinText.getText());
		tap(240, 200);
		assertEquals(SceneType.SCENE_MENU, m_SceneManager.getCurrentSceneType());
	}

	@Test
	public void backDuringARunGoesToTheMenuAndTheRunWaits() {
		launch();
		m_Activity.myRandom = new Lanes(1);
		tap(240, 320);
		back();
		assertEquals(SceneType.SCENE_MENU, m_SceneManager.getCurrentSceneType());
		// The run's timers belong to the game scene, which gets no updates while the menu shows,
		// so the lane 1 obstacle never arrives.
		advance(3);
		assertEquals(SceneType.SCENE_MENU, m_SceneManager.getCurrentSceneType());
		assertFalse(m_Activity.m_bGameOver);
	}
}
