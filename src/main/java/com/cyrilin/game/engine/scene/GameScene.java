package com.cyrilin.game.engine.scene;

import android.view.MotionEvent;

import com.cyrilin.game.engine.custom.sprites.BombSprite;
import com.cyrilin.game.engine.custom.sprites.PumpkinAnimatedSprite;
import com.cyrilin.game.engine.custom.sprites.RunningGameMenuBarEntity;
import com.cyrilin.game.engine.custom.sprites.ScoreBoardEntity;
import com.cyrilin.game.engine.ninjapath.NinjaPathSprite;
import com.cyrilin.game.engine.resource.manager.Points;
import com.cyrilin.game.engine.resource.manager.ResourceManager;
import com.cyrilin.game.engine.spritepool.SpritePoolBlood;
import com.cyrilin.game.engine.spritepool.SpritePoolCoins;

import come.halloween.game.utils.GameUtils;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.math.MathUtils;

/**
 * The Class GameScene used to show the game scene where actual game is
 * played.
 */
public class GameScene extends GameUtils {

	/** The m resource manager. */
	private ResourceManager mResourceManager;
	
	/** The m pumpkin animated sprite. */
	private List<PumpkinAnimatedSprite> mPumpkinAnimatedSprite;
	
	/** The m index. */
	private int mIndex = 0;
	
	/** The ninja path drawer. */
	private NinjaPathSprite mDrawNinjaPath;
	
	/** The m touch points. */
	private ArrayList<Points> mTouchPoints = new ArrayList<>();
	
	/** The first layer. */
	private Entity firstLayer;
	
	/** The blood layer. */
	private Entity bloodLayer;
	
	/** The score board. */
	private Entity scoreBoard;
	
	/** The m score board. */
	private ScoreBoardEntity mScoreBoard;
	
	/** The m sprite pool list blood. */
	private List<SpritePoolBlood> mSpritePoolListBlood;

	/** The m sprite pool coin. */
	private SpritePoolCoins mSpritePoolCoin;

	/**
	 * Instantiates a new game scene.
	 *
	 * @param mResourceManager the resource manager
	 */
	public GameScene(ResourceManager mResourceManager) {
		this.mResourceManager = mResourceManager;
		mDrawNinjaPath = new NinjaPathSprite(this);
	}

	/**
	 * Gets the scene.
	 *
	 * @return the scene
	 */
	public Scene getScene() {
		// Each new game starts from zero score and misses; coins and lives are not reset here.
		CURRENT_SCORE=0;
		MISSED_COUNT=0;
		mResourceManager.getGamePrefrence().setTag(PLAY_SCREEN_DIALOG_TAG);
		mResourceManager.getGamePrefrence().setTag(PLAY_SCREEN_TAG);
		Scene mScene = new Scene();
		scoreBoard = new Entity();
		firstLayer = new Entity();
		bloodLayer = new Entity();
		initialisePoolItem();
		mScoreBoard = new ScoreBoardEntity(this);
		mScene.setBackground(getSpriteBackgroud());	
		// Attach order sets draw order. Blood goes under firstLayer, pumpkins above both, then the
		// bomb. The score board entity comes last so it is drawn on top.
		mScene.attachChild(bloodLayer);
		mScene.attachChild(firstLayer);
		attachPumpkin(mScene);
		addSceneTouchEvent(mScene);
		new RunningGameMenuBarEntity(550,10, this, mScene);
		BombSprite mBombSprite = new BombSprite(200,0, this);
		mScene.registerTouchArea(mBombSprite);
		mScene.attachChild(mBombSprite);
		mScoreBoard.showCoinBoard();
		if(IS_MUSIC_ENABLE){
			mResourceManager.playMusic();
		}
		mScene.attachChild(scoreBoard);
		return mScene;
	}

	/**
	 * Gets the blood layer.
	 *
	 * @return the blood layer
	 */
	public Entity getBloodLayer() {
		return bloodLayer;
	}

	/**
	 * Gets the pumpkin list.
	 *
	 * @return the pumpkin list
	 */
	public List<PumpkinAnimatedSprite> getPumpkinList() {
		return mPumpkinAnimatedSprite;
	}

	/**
	 * Gets the sprite backgroud.
	 *
	 * @return the sprite backgroud
	 */
	private SpriteBackground getSpriteBackgroud() {
		return new SpriteBackground(new Sprite(0, 0, getBackgroundRegion(),
				mResourceManager.getVertexBufferObjectManager()));
	}

	/**
	 * Gets the background region.
	 *
	 * @return the background region
	 */
	private ITextureRegion getBackgroundRegion() {
		ITextureRegion region = null;
		try{
			// This loads "<backgroundId>.jpg" at the camera size. Any exception falls back to the
			// default background region.
			region = mResourceManager.getRegion(CAMERA_WIDTH,
					CAMERA_HEIGHT, mResourceManager.
					getGamePrefrence().getBackgroundId()+".jpg");
		}catch(Exception e){
			region = mResourceManager.getBackgroundRegion();
		}
		return region;
	}

	/**
	 * Attatch pumpkin.
	 *
	 * @param myScene the my scene
	 */
	private void attachPumpkin(Scene myScene) {
		mPumpkinAnimatedSprite = new ArrayList<>();
		// There is one pumpkin per tiled region, and each gets its list index i.
		for (int i = 0; i < mResourceManager.getPumpkinTiledTextureRegions().size(); i++) {
			mPumpkinAnimatedSprite.add(new PumpkinAnimatedSprite(i,this,myScene));
			myScene.attachChild(mPumpkinAnimatedSprite.get(i));
		}
	}

	/**
	 * Adds the scene touch event.
	 *
	 * @param scene the scene
	 */
	private void addSceneTouchEvent(Scene scene) {			
		// With binding on ACTION_DOWN, the move and up events of a gesture keep coming to this
		// listener.
		scene.setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		scene.setOnSceneTouchListener(new IOnSceneTouchListener() {
			@Override
			public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
				// Down adds no point, so a path starts with the first move and a segment is drawn
				// from the second. Returning true consumes every scene touch.
				if(pSceneTouchEvent.getAction()==MotionEvent.ACTION_DOWN){
				}else if(pSceneTouchEvent.getAction()==MotionEvent.ACTION_MOVE){
					mTouchPoints.add(new Points(pSceneTouchEvent.getX(), pSceneTouchEvent.getY()));
					drawLastSegment();
				}else if(pSceneTouchEvent.getAction()==MotionEvent.ACTION_UP){
					resetTouchList();
				}
				return true;
			}
		});
	}

	/**
	 * Draws the path between the last two touch points.
	 */
	synchronized void drawLastSegment() {
		// mIndex is the last point drawn to; after a draw it equals size − 1. With points [a, b,
		// c], the third move draws b→c and leaves mIndex at 2.
		if(mTouchPoints.size()>1){
			float X1 = mTouchPoints.get(mIndex).x;
			float Y1 = mTouchPoints.get(mIndex).y;
			mIndex += 1;
			float X2 = mTouchPoints.get(mIndex).x;
			float Y2 = mTouchPoints.get(mIndex).y;		
			// The arguments go as x1, x2, y1, y2, not as two points.
			mDrawNinjaPath.drawPath(X1,X2,Y1,Y2, mPumpkinAnimatedSprite);
		}
	}

	/**
	 * Gets the rotation angle.
	 *
	 * @param ev the ev
	 * @return the rotation angle
	 */
	float getRotationAngle(MotionEvent ev) {
		// This returns -1 when the event has no history. Otherwise it returns the angle in degrees
		// from the current point to the latest historical sample of pointer 0. A sample at (10, 0)
		// with the current point at (0, 0) gives 0°.
		int count = ev.getHistorySize();
		float rotationAngle;
		if (count == 0) {
			rotationAngle = -1f;
		} else {
			float x = ev.getHistoricalX(0, count - 1);
			float y = ev.getHistoricalY(0, count - 1);
			rotationAngle = MathUtils.radToDeg((float) Math.atan2(y - ev.getY(), x
					- ev.getX()));
		}
		return rotationAngle;
	}

	/**
	 * Reset touch list.
	 */
	synchronized private void resetTouchList() {
		// mIndex is reset together with the list so the next gesture draws from index 0. The path
		// sprite is reset even when no point was recorded.
		if(mTouchPoints!=null && mTouchPoints.size()>0){
			mTouchPoints.clear();
			mIndex=0;
		}
		mDrawNinjaPath.resetPath();		
	}

	/**
	 * Gets the score entity.
	 *
	 * @return the score entity
	 */
	public Entity getScoreEntity() {
		return scoreBoard;
	}

	/**
	 * Gets the first layer.
	 *
	 * @return the first layer
	 */
	public Entity getFirstLayer() {
		return firstLayer;
	}

	/**
	 * Gets the resource.
	 *
	 * @return the resource
	 */
	public ResourceManager getResource() {
		return mResourceManager;
	}

	/**
	 * Gets the vertex buffer object manager.
	 *
	 * @return the vertex buffer object manager
	 */
	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mResourceManager.getVertexBufferObjectManager();
	}

	/**
	 * Sets the missed count.
	 *
	 * @param missed the new missed count
	 */
	public void setMissedCount(int missed) {
		// The test reads the shared MISSED_COUNT, not the argument. From 50 on, each call also
		// opens a new FinishScene as the child scene. It is drawn over the game, which then gets
		// no updates or touches.
		if(MISSED_COUNT<50) {
			mScoreBoard.setMissed(missed);
		}else {
			mScoreBoard.setMissed(missed);
			FinishScene finish = new FinishScene(this);
			mResourceManager
			.getGameActivity().getEngine().
			getScene().setChildScene(finish.getScene(), false, true, true);
		}
	}

	/**
	 * Initialise pool item for the multiple creation of sprites.
	 */
	private void initialisePoolItem() {
		// There are four blood pools, one per blood effect region, 1 to 4 in order, so the list
		// index picks the region.
		mSpritePoolListBlood = new ArrayList<>();
		mSpritePoolListBlood.add(new SpritePoolBlood(mResourceManager
				.getBloodEffectRegion1(), getVertexBufferObjectManager()));
		mSpritePoolListBlood.add(new SpritePoolBlood(mResourceManager
				.getBloodEffectRegion2(), getVertexBufferObjectManager()));
		mSpritePoolListBlood.add(new SpritePoolBlood(mResourceManager
				.getBloodEffectRegion3(), getVertexBufferObjectManager()));
		mSpritePoolListBlood.add(new SpritePoolBlood(mResourceManager
				.getBloodEffectRegion4(), getVertexBufferObjectManager()));
		mSpritePoolCoin = new SpritePoolCoins(this);
	}

	/**
	 * Gets the sprite pool list of blood.
	 *
	 * @return the sprite pool list of blood
	 */
	public List<SpritePoolBlood> getSpritePoolListOfBlood() {
		return mSpritePoolListBlood;
	}

	/**
	 * Gets the sprite coin.
	 *
	 * @return the sprite coin
	 */
	public SpritePoolCoins getSpriteCoin() {
		return mSpritePoolCoin;
	}

	/**
	 * Sets the score.
	 */
	public void setScore() {
		// This pushes coins and score to the board and stores the current score as "lastscore" in
		// "MyPrefsFile".
		mScoreBoard.setCoins(NUMBER_OF_COIN);
		mScoreBoard.setScore(CURRENT_SCORE);
		ScoreScene.putStringInPreferences(
				mResourceManager.getGameActivity(),CURRENT_SCORE,
				"lastscore", "MyPrefsFile");
	}
}
