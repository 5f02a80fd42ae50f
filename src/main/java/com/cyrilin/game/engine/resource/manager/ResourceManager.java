/*
 * Loads the game's textures, fonts, sounds and background music through the AndEngine activity and
 * hands them out through getters. The constructor prepares only the database helper, preferences
 * manager, typeface, menu background and splash font. loadOtherGraphicalSpites must run before any
 * getter that reads the texture pack, sound lists, other fonts, life region or music. Pack-based
 * getters look regions up by the integer ids declared here, and the tiled-region and list getters
 * build new objects on every call. Music goes through one MediaPlayer that initialiseMusic
 * prepares and playMusic, pauseMusic and stopMusic control.
 */
package com.cyrilin.game.engine.resource.manager;

import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;

import com.cyrilin.game.database.retrivers.DatabaseOperations;

import come.halloween.game.utils.GamePrefrencesManager;
import come.halloween.game.utils.GameUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePack;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackLoader;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackTextureRegionLibrary;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackerTextureRegion;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception.TexturePackParseException;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.BaseGameActivity;

public class ResourceManager {

	private DatabaseOperations dbOperation;
	// ///////////// Sound Resource /////////////////

	private Sound mGameSound, mUnlocked;

	// ////////////// Pumpkin All Images /////////////
	public static final int BLAST_A_ID = 0;
	/**
	 * From BLAST_A_ID to X_IXON_ID, these are the keys passed to the region library loaded from
	 * allgraphics.xml; changing one changes the image every getter using it returns.
	 */
	public static final int BLAST_B_ID = 1;
	public static final int BLAST_C_ID = 2;
	public static final int BLOOD_A__1__ID = 3;
	public static final int BLOOD_A__2__ID = 4;
	public static final int BLOOD_A__3__ID = 5;
	public static final int BLOOD_A__4__ID = 6;
	public static final int BOOM_ID = 7;
	public static final int COIN_ID = 8;
	public static final int D_PATCH_ID = 9;
	public static final int MENU_ID = 10;
	public static final int MUSIC_ID = 11;
	public static final int MUSIC_NUTE_ID = 12;
	public static final int PAUSE_ID = 13;
	public static final int PLAY_ID = 14;
	public static final int SOUND_ID = 15;
	public static final int SOUND_MUTE_ID = 16;
	public static final int VEG_1_ID = 17;
	public static final int VEG_10_ID = 18;
	public static final int VEG_11_ID = 19;
	public static final int VEG_12_ID = 20;
	public static final int VEG_13_ID = 21;
	public static final int VEG_14_ID = 22;
	public static final int VEG_15_ID = 23;
	public static final int VEG_2_ID = 24;
	public static final int VEG_3_ID = 25;
	public static final int VEG_4_ID = 26;
	public static final int VEG_5_ID = 27;
	public static final int VEG_6_ID = 28;
	public static final int VEG_7_ID = 29;
	public static final int VEG_8_ID = 30;
	public static final int VEG_9_ID = 31;
	public static final int X_IXON_ID = 32;

	private Font mHomeScreenFonts, mFinishScreenFonts, mGameScreenFonts,
			mDialogScreenFonts, mSplashScreenFonts;
	private ITextureRegion mGiftRegion, mBackgroundRegion;

	private BaseGameActivity mBaseGameActivity;

	public ITextureRegion getBackgroundRegion() {
		return mBackgroundRegion;
	}

	/**
	 * setDbOperation runs before the preferences manager is built because that constructor takes
	 * getDbOperation().
	 */
	public ResourceManager(BaseGameActivity mBaseGameActivity) {
		this.mBaseGameActivity = mBaseGameActivity;
		setDbOperation(new DatabaseOperations(mBaseGameActivity));
		// Same zincboom.ttf that getFont loads for AndEngine fonts, here as an Android Typeface.
		mStyleFace = Typeface.createFromAsset(mBaseGameActivity.getAssets(),
				"fonts/zincboom.ttf"); // font_style
		mGamePrefrencesManager = new GamePrefrencesManager(mBaseGameActivity,
				getDbOperation());
		// getRegion resolves file names against the region factory's global base path, so it is
		// set to game/ before menu.jpg is loaded.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("game/");
		mBackgroundRegion = getRegion(GameUtils.CAMERA_WIDTH, GameUtils.CAMERA_HEIGHT, "menu.jpg");
		mSplashScreenFonts = getFont(40, Color.parseColor("#FFFFFF"));
	}

	public Font getSplashScreenFont() {
		return mSplashScreenFonts;
	}

	public Typeface getStyleFace() {
		return mStyleFace;
	}

	/**
	 * Created during field initialisation, before the constructor body runs; initialiseMusic may
	 * replace it.
	 */
	private MediaPlayer mMediaPlayer = new MediaPlayer();
	private Typeface mStyleFace;

	private GamePrefrencesManager mGamePrefrencesManager;

	private TexturePackTextureRegionLibrary mResourceFileLib;
	private TexturePack mResourcePack;

	/**
	 * Allocates a new atlas of exactly img_width by img_height on each call, puts the image at its
	 * top-left corner and loads the atlas so the region is usable at once; two calls with the same
	 * file give two separate textures.
	 */
	public ITextureRegion getRegion(int img_width, int img_height, String img) {
		final BitmapTextureAtlas atlas = new BitmapTextureAtlas(
				mBaseGameActivity.getTextureManager(), img_width, img_height);

		ITextureRegion mRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlas, mBaseGameActivity, img, 0, 0);

		atlas.load();
		return mRegion;
	}

	/**
	 * Four tiles in order: tile 0 is BOOM_ID, tiles 1 to 3 are BLAST_A to BLAST_C. Needs
	 * loadOtherGraphicalSpites first, since mResourceFileLib and mResourcePack are null until
	 * then.
	 */
	public ITextureRegion getBombTilledTextureRegion() {
		TexturePackerTextureRegion bomb[] = {
				mResourceFileLib.get(BOOM_ID), mResourceFileLib.get(BLAST_A_ID),
				mResourceFileLib.get(BLAST_B_ID),
				mResourceFileLib.get(BLAST_C_ID) };

		return new TiledTextureRegion(mResourcePack.getTexture(), bomb);

	}

	/**
	 * Tile 0 is SOUND_ID and tile 1 SOUND_MUTE_ID, so callers switch by tile index; the music
	 * getter uses the same layout with MUSIC_ID and MUSIC_NUTE_ID.
	 */
	public TiledTextureRegion getSoundTilledTextureRegion() {

		TexturePackerTextureRegion[] tiles = { mResourceFileLib.get(SOUND_ID),
				mResourceFileLib.get(SOUND_MUTE_ID) };

		return new TiledTextureRegion(mResourcePack.getTexture(), tiles);
	}

	public TiledTextureRegion getMusicTilledTextureRegion() {

		TexturePackerTextureRegion[] tiles = {
				mResourceFileLib.get(MUSIC_ID),
				mResourceFileLib.get(MUSIC_NUTE_ID) };

		return new TiledTextureRegion(mResourcePack.getTexture(), tiles);
	}

	public ITextureRegion getCoinRegion() {
		return mResourceFileLib.get(COIN_ID);
	}

	public ITextureRegion getDialogRegion() {
		return mResourceFileLib.get(D_PATCH_ID);
	}

	public ITextureRegion getCrossDialogRegion() {
		return mResourceFileLib.get(X_IXON_ID);
	}

	public ITextureRegion getPauseButtonRegion() {
		return mResourceFileLib.get(PAUSE_ID);
	}

	public ITextureRegion getPlayButtonRegion() {
		return mResourceFileLib.get(PLAY_ID);
	}

	public ITextureRegion getMenuButtonRegion() {
		return mResourceFileLib.get(MENU_ID);
	}

	public ITextureRegion getBloodEffectRegion1() {
		return mResourceFileLib.get(BLOOD_A__1__ID);
	}

	public ITextureRegion getBloodEffectRegion2() {
		return mResourceFileLib.get(BLOOD_A__2__ID);
	}

	public ITextureRegion getBloodEffectRegion3() {
		return mResourceFileLib.get(BLOOD_A__3__ID);
	}

	public ITextureRegion getBloodEffectRegion4() {
		return mResourceFileLib.get(BLOOD_A__4__ID);
	}

	/**
	 * The pack is parsed and its texture loaded first, then sounds, music and fonts, and the life
	 * image last.
	 */
	public void loadOtherGraphicalSpites() {
		TexturePackLoader texturePackLoader = new TexturePackLoader(
				mBaseGameActivity.getTextureManager());
		try {
			mResourcePack = texturePackLoader.loadFromAsset(
					mBaseGameActivity.getAssets(), "allgraphics.xml");

		} catch (final TexturePackParseException e) {
			e.printStackTrace();
		}

		mResourceFileLib = mResourcePack.getTexturePackTextureRegionLibrary();
		mResourcePack.loadTexture();

		// New lists replace any sounds kept from an earlier call.
		mCutSoundList = new ArrayList<Sound>();
		mBombSoundList = new ArrayList<Sound>();
		// SoundFactory also uses a global base path, so it is set to mfx/ before any getSound
		// call.
		SoundFactory.setAssetBasePath("mfx/");
		Sound sound;
		// Tries cut0.ogg to cut5.ogg and bomb0.ogg to bomb3.ogg; a file that fails to load is
		// skipped, so the lists hold at most 6 and 4 sounds, may be empty, and list index need not
		// match the file number.
		for (int i = 0; i < 6; i++) {
			sound = getSound("cut" + i + ".ogg");
			if (null != sound)
				mCutSoundList.add(sound);
		}
		for (int i = 0; i < 4; i++) {
			sound = getSound("bomb" + i + ".ogg");
			if (null != sound)
				mBombSoundList.add(sound);
		}

		// These single sounds are null if their file fails to load, because getSound swallows the
		// IOException.
		mGameSound = getSound("game1.ogg");
		mCoinCollect = getSound("coin.ogg");
		mUnlocked = getSound("unllocked.ogg");

		initialiseMusic();
		loadFonts();
		// Set again before getRegion resolves life.png, which gets its own 800 by 480 atlas.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("game/");
		mGiftRegion = getRegion(800, 480, "life.png");
		
	}

	public ITextureRegion getLife() {
		return mGiftRegion;
	}

	public Sound getGameSound() {
		return mGameSound;
	}

	private Sound mCoinCollect;

	public Sound getCoinSound() {
		return mCoinCollect;
	}

	public Sound getUnLockedSound() {
		return mUnlocked;
	}

	private List<Sound> mCutSoundList, mBombSoundList;

	public List<Sound> getCutSoundList() {
		return mCutSoundList;
	}

	public List<Sound> getBombSoundList() {
		return mBombSoundList;
	}

	/**
	 * Returns null instead of throwing when the asset cannot be read.
	 */
	private Sound getSound(final String name) {
		Sound sound = null;
		try {
			sound = SoundFactory.createSoundFromAsset(mBaseGameActivity
					.getEngine().getSoundManager(), mBaseGameActivity, name);
		} catch (IOException e) {
		}
		return sound;
	}

	// ////////////// Pumpkin Images////////////////

	public ArrayList<TiledTextureRegion> getPumpkinTiledTextureRegions() {
		// Builds five two-frame tiled regions whose two frames are the same region, so switching
		// tiles shows no change. Position i uses VEG_(3i+1) by name: 0 is VEG_1, 1 is VEG_4, up to
		// 4 is VEG_13.
		ArrayList<TiledTextureRegion> mPumpkinTilledRegion = new ArrayList<TiledTextureRegion>();
		TiledTextureRegion pumpkin;

		TexturePackerTextureRegion[] tiles = { mResourceFileLib.get(VEG_1_ID),
				mResourceFileLib.get(VEG_1_ID) };
		pumpkin = new TiledTextureRegion(mResourcePack.getTexture(), tiles);
		mPumpkinTilledRegion.add(pumpkin);

		tiles = new TexturePackerTextureRegion[] {
				mResourceFileLib.get(VEG_4_ID), mResourceFileLib.get(VEG_4_ID) };
		pumpkin = new TiledTextureRegion(mResourcePack.getTexture(), tiles);
		mPumpkinTilledRegion.add(pumpkin);

		tiles = new TexturePackerTextureRegion[] {
				mResourceFileLib.get(VEG_7_ID), mResourceFileLib.get(VEG_7_ID) };
		pumpkin = new TiledTextureRegion(mResourcePack.getTexture(), tiles);
		mPumpkinTilledRegion.add(pumpkin);

		tiles = new TexturePackerTextureRegion[] {
				mResourceFileLib.get(VEG_10_ID),
				mResourceFileLib.get(VEG_10_ID) };
		pumpkin = new TiledTextureRegion(mResourcePack.getTexture(), tiles);
		mPumpkinTilledRegion.add(pumpkin);

		tiles = new TexturePackerTextureRegion[] {
				mResourceFileLib.get(VEG_13_ID),
				mResourceFileLib.get(VEG_13_ID) };
		pumpkin = new TiledTextureRegion(mResourcePack.getTexture(), tiles);

		mPumpkinTilledRegion.add(pumpkin);

		return mPumpkinTilledRegion;

	}

	// //////////////// Cut Pumpkin/////////////////////

	public ArrayList<CutPumpkin> getCutPumpkinList() {
		// Aligned by position with getPumpkinTiledTextureRegions: entry i holds VEG_(3i+2) and
		// VEG_(3i+3), so position 2 pairs VEG_8 and VEG_9 against VEG_7 there.
		ArrayList<CutPumpkin> mCutPumpkin = new ArrayList<CutPumpkin>();
		CutPumpkin halves = new CutPumpkin();
		halves.part1 = mResourceFileLib.get(VEG_2_ID);
		halves.part2 = mResourceFileLib.get(VEG_3_ID);
		mCutPumpkin.add(halves);

		halves = new CutPumpkin();
		halves.part1 = mResourceFileLib.get(VEG_5_ID);
		halves.part2 = mResourceFileLib.get(VEG_6_ID);
		mCutPumpkin.add(halves);

		halves = new CutPumpkin();
		halves.part1 = mResourceFileLib.get(VEG_8_ID);
		halves.part2 = mResourceFileLib.get(VEG_9_ID);
		mCutPumpkin.add(halves);

		halves = new CutPumpkin();
		halves.part1 = mResourceFileLib.get(VEG_11_ID);
		halves.part2 = mResourceFileLib.get(VEG_12_ID);
		mCutPumpkin.add(halves);

		halves = new CutPumpkin();
		halves.part1 = mResourceFileLib.get(VEG_14_ID);
		halves.part2 = mResourceFileLib.get(VEG_15_ID);
		mCutPumpkin.add(halves);
		return mCutPumpkin;
	}

	/**
	 * Each getFont call builds its own 1024 by 1024 atlas, so these four plus the splash font use
	 * five. parseColor with six hex digits gives an opaque ARGB int.
	 */
	private void loadFonts() {
		mHomeScreenFonts = getFont(30, Color.parseColor("#0b522a"));
		mFinishScreenFonts = getFont(25, Color.parseColor("#DF0101"));
		mGameScreenFonts = getFont(18, Color.parseColor("#DF0101"));
		mDialogScreenFonts = getFont(20, Color.parseColor("#DF0101"));
	}

	public Font getHomeScreenFont() {
		return mHomeScreenFonts;
	}

	public Font getFinishFont() {
		return mFinishScreenFonts;
	}

	public Font getGameFont() {
		return mGameScreenFonts;
	}

	public Font getDialogFont() {
		return mDialogScreenFonts;
	}

	public GamePrefrencesManager getGamePrefrence() {
		return mGamePrefrencesManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mBaseGameActivity.getVertexBufferObjectManager();
	}

	public BaseGameActivity getGameActivity() {
		return mBaseGameActivity;
	}

	// //////////////// Media player for Music////////////////

	public void playMusic() {
		// Does nothing while IS_MUSIC_ENABLE is false or music is already playing; after
		// pauseMusic, start resumes from the paused position.
		if (GameUtils.IS_MUSIC_ENABLE) {
			if (mMediaPlayer != null) {
				if (!mMediaPlayer.isPlaying()) {
					mMediaPlayer.start();
					mMediaPlayer.setVolume(1, 1);
				}
			}
		}
	}

	public void pauseMusic() {

		if (mMediaPlayer != null) {
			if (mMediaPlayer.isPlaying()) {
				mMediaPlayer.pause();
			}
		}

	}

	/**
	 * Only a playing player is stopped; a paused one stays paused.
	 */
	public void stopMusic() {
		if (mMediaPlayer != null) {
			if (mMediaPlayer.isPlaying())
				mMediaPlayer.stop();
		}

	}

	private void initialiseMusic() {
		try {
			// A playing player is stopped, released and replaced so that setDataSource runs on a
			// new one.
			if (mMediaPlayer.isPlaying()) {
				mMediaPlayer.stop();
				mMediaPlayer.release();
				mMediaPlayer = new MediaPlayer();
			}

			// The music sits inside the APK assets, so the descriptor goes with its start offset
			// and length; closing afd right after setDataSource is allowed because the player
			// keeps its own copy.
			AssetFileDescriptor afd = mBaseGameActivity.getAssets().openFd(
					"mfx/music.ogg");
			mMediaPlayer.setDataSource(afd.getFileDescriptor(),
					afd.getStartOffset(), afd.getLength());
			afd.close();
			// prepare blocks until the player is ready, so playMusic can call start directly;
			// looping restarts the track at its end. A failure is printed and leaves the player
			// unprepared.
			mMediaPlayer.prepare();

			mMediaPlayer.setLooping(true);
			mMediaPlayer.setVolume(1, 1);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	// Load a font of the given size and color
	private Font getFont(final int pixel, final int mColor) {
		// Sets the font base path on every call, so the file read is fonts/zincboom.ttf, drawn
		// antialiased at the given pixel size and colour into its own bilinear 1024 by 1024 atlas,
		// then loaded.
		FontFactory.setAssetBasePath("fonts/");
		ITexture mTexture;
		mTexture = new BitmapTextureAtlas(mBaseGameActivity.getTextureManager(),
				1024, 1024, TextureOptions.BILINEAR);

		final Font mFont = FontFactory.createFromAsset(mBaseGameActivity
				.getFontManager(), mTexture,
				mBaseGameActivity.getAssets(), "zincboom.ttf", pixel, true,
				mColor);
		mFont.load();
		return mFont;
	}

	public DatabaseOperations getDbOperation() {
		return dbOperation;
	}

	public void setDbOperation(DatabaseOperations dbOperation) {
		this.dbOperation = dbOperation;
	}
}
