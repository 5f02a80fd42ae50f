/*
 * Holds constants and mutable static state shared by the game: an 800 by 480 camera size, per-run
 * counters, unlock and audio flags that GamePrefrencesManager persists, and integer tags that tell
 * screens and views apart.
 */
package come.halloween.game.utils;

public abstract class GameUtils {
	public static final int CAMERA_WIDTH=800;
	public static final int CAMERA_HEIGHT=480;
	

	/**
	 * These start at 0, or true for audio, on each class load; nothing in this class reloads them
	 * from storage.
	 */
	public static int MISSED_COUNT = 0;
	public static int CURRENT_SCORE = 0;
	public static int NUMBER_OF_BOMB = 0;
	public static int NUMBER_OF_COIN = 0;
	public static int NUMBER_OF_LIFE = 0;
	public static int IS_BG_ONE_UNLOCK = 0;
	public static int IS_BG_TWO_UNLOCK = 0;
	public static int IS_BG_THREE_UNLOCK = 0;
	public static int IS_BG_FOUR_UNLOCK = 0;
	public static boolean IS_SOUND_ENABLE=true;
	public static boolean IS_MUSIC_ENABLE=true;
	

	public static final int SPLASH_SCREEN_TAG = 0;
	public static final int MENU_SCREEN_TAG = 1;
	public static final int LEVEL_SCREEN_TAG = 2;
	public static final int SETTING_SCREEN_TAG = 3;
	public static final int FINISH_SCREEN_TAG = 4;
	public static final int PLAY_SCREEN_TAG = 5;
	public static final int PLAY_SCREEN_DIALOG_TAG = 6;	
	public static final int LOCATION_VIEW_TAG = 9;
	public static final int OTHER_ITEM_VIEW_TAG = 10;
	public static final int SCORE_VIEW_TAG = 11;

	
}
