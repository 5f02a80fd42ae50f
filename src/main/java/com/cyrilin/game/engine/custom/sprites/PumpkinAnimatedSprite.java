package com.cyrilin.game.engine.custom.sprites;

import com.cyrilin.game.engine.custom.animations.BloodSpotsDrawan;
import com.cyrilin.game.engine.custom.animations.CoinEffect;
import com.cyrilin.game.engine.custom.animations.CutAnimation;
import com.cyrilin.game.engine.resource.manager.CutPumpkin;
import com.cyrilin.game.engine.scene.GameScene;
import com.cyrilin.game.engine.spritepool.SpritePoolPumkins;

import come.halloween.game.utils.GameUtils;

import java.util.List;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;

/**
 * One flying pumpkin. It waits below the screen for a random time, is thrown up from a random x
 * and falls back under gravity. Falling out uncut is a miss; a cut splits it, with blood, a point
 * and a coin, and sends it back to wait for its next throw.
 */
public class PumpkinAnimatedSprite extends AnimatedSprite {

	/** Pixels per second squared. */
	private static final float GRAVITY = 400;

	private GameScene mGameScene;
	private Scene mScene;
	private SpritePoolPumkins mPartOnePool, mPartTwoPool;
	private float mVelocityX, mVelocityY, mWaitSeconds;
	private boolean isFlying;

	/**
	 * Pumpkin index of getPumpkinTiledTextureRegions, cut into the halves of the same index of
	 * getCutPumpkinList. Its coins go on mScene, where they are tapped.
	 */
	public PumpkinAnimatedSprite(int index, GameScene mGameScene, Scene mScene) {
		super(0, GameUtils.CAMERA_HEIGHT, mGameScene.getResource()
				.getPumpkinTiledTextureRegions().get(index), mGameScene
				.getVertexBufferObjectManager());
		this.mGameScene = mGameScene;
		this.mScene = mScene;
		CutPumpkin cutPumpkin = mGameScene.getResource().getCutPumpkinList().get(index);
		mPartOnePool = new SpritePoolPumkins(cutPumpkin.part1, mGameScene.getVertexBufferObjectManager());
		mPartTwoPool = new SpritePoolPumkins(cutPumpkin.part2, mGameScene.getVertexBufferObjectManager());
		waitForThrow();
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (!isFlying) {
			mWaitSeconds -= pSecondsElapsed;
			if (mWaitSeconds <= 0) {
				throwUp();
			}
			return;
		}
		mVelocityY += GRAVITY * pSecondsElapsed;
		setPosition(getX() + mVelocityX * pSecondsElapsed, getY() + mVelocityY * pSecondsElapsed);
		// Falling out of the bottom of the screen uncut is a miss.
		if (mVelocityY > 0 && getY() > GameUtils.CAMERA_HEIGHT) {
			waitForThrow();
			GameUtils.MISSED_COUNT = GameUtils.MISSED_COUNT + 1;
			mGameScene.setMissedCount(GameUtils.MISSED_COUNT);
		}
	}

	/**
	 * Throws it from a random x to a height of 40% to 90% of the screen, drifting toward the
	 * middle.
	 */
	private void throwUp() {
		float range = GameUtils.CAMERA_WIDTH - getWidth();
		float x = (float) Math.random() * range;
		float height = GameUtils.CAMERA_HEIGHT * (0.4f + 0.5f * (float) Math.random());
		mVelocityY = -(float) Math.sqrt(2 * GRAVITY * height);
		float flightSeconds = -2 * mVelocityY / GRAVITY;
		mVelocityX = (range / 2 - x) * (float) Math.random() / flightSeconds;
		setPosition(x, GameUtils.CAMERA_HEIGHT);
		isFlying = true;
	}

	/**
	 * Parks it below the screen for 0.5 to 2.5 s, so that the pumpkins do not fly as one.
	 */
	private void waitForThrow() {
		isFlying = false;
		setY(GameUtils.CAMERA_HEIGHT);
		mWaitSeconds = 0.5f + 2 * (float) Math.random();
	}

	/**
	 * Cuts it when it is in flight. A cut sound plays only for a blade cut (isBomb false) with
	 * sound on; the bomb plays its own.
	 */
	public void resetPumpkin(boolean isBomb) {
		if (!isFlying) {
			return;
		}
		new CutAnimation(mPartOnePool, mPartTwoPool, this, mGameScene.getResource(), mGameScene.getFirstLayer());
		new BloodSpotsDrawan(this, mGameScene.getSpritePoolListOfBlood(), mGameScene.getBloodLayer());
		GameUtils.CURRENT_SCORE = GameUtils.CURRENT_SCORE + 1;
		new CoinEffect(getX(), getY(), mGameScene.getSpriteCoin(), mScene);
		mGameScene.setScore();
		List<Sound> cutSounds = mGameScene.getResource().getCutSoundList();
		if (!isBomb && GameUtils.IS_SOUND_ENABLE && !cutSounds.isEmpty()) {
			cutSounds.get((int) (Math.random() * cutSounds.size())).play();
		}
		waitForThrow();
	}
}
