/*
 * Stores game settings and progress: the sound and music flags, screen tag, chosen background and
 * background unlocks go to the default SharedPreferences, and score, coins, lives and bombs go
 * through DatabaseOperations. putPrefrences copies the static GameUtils fields into storage, so it
 * should run once they hold the values to keep.
 */
package come.halloween.game.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.cyrilin.game.database.retrivers.DatabaseOperations;

import org.andengine.ui.activity.BaseGameActivity;

public class GamePrefrencesManager extends GameUtils{
	
	private BaseGameActivity mActivity;
	private DatabaseOperations dbOperation;
	private SharedPreferences gameSharedPrefrence;
	
	public GamePrefrencesManager(BaseGameActivity mActivity, DatabaseOperations dbOperation) {	
		this.mActivity = mActivity;
		this.dbOperation = dbOperation;
		this.gameSharedPrefrence = PreferenceManager.getDefaultSharedPreferences(mActivity);
	}
	public void setTag(int tag) {	
		gameSharedPrefrence.edit().putInt("tag", tag).commit();
	}
	public void setBackgroundId(int pic_id) {	
		gameSharedPrefrence.edit().putInt("pic_id", pic_id).commit();
	}
	
	public boolean isSoundEnabled() {	
		return gameSharedPrefrence.getBoolean("isSoundEnable",true);
	}
	public boolean isMusicEnabled() {
		return gameSharedPrefrence.getBoolean("isMusicEnable",true);			
	}
	public void setSoundEnable(boolean isSoundEnable) {		
		gameSharedPrefrence.edit().putBoolean("isSoundEnable",isSoundEnable).commit(); 
	}
	public void setMusicEnable(boolean isMusicEnable) {		
		gameSharedPrefrence.edit().putBoolean("isMusicEnable",isMusicEnable).commit();  
	}
	
	public int getTag() {
		return gameSharedPrefrence.getInt("tag", 0);
	}
	public int getBackgroundId() {
		return gameSharedPrefrence.getInt("pic_id", 0);
	}
	/**
	 * The score is written only when CURRENT_SCORE beats the stored one, e.g. 120 over a stored
	 * 90; the coin, life and bomb update and both flag writes run every time.
	 */
	public void putPrefrences(){
		
	    if(CURRENT_SCORE > dbOperation.getScore())
		dbOperation.updateScore(CURRENT_SCORE);
		dbOperation.updateAll(NUMBER_OF_COIN,NUMBER_OF_LIFE,NUMBER_OF_BOMB);
		gameSharedPrefrence.edit().putBoolean("isSoundEnable",IS_SOUND_ENABLE).commit(); 
		gameSharedPrefrence.edit().putBoolean("isMusicEnable",IS_MUSIC_ENABLE).commit(); 
	}
	public void updateCoin(int coin){
		dbOperation.updateCoin(coin);
	}
	public void unlockBg(int position){
		// Each background has its own key, e.g. position 2 gives unlock_bg2; 1 marks it unlocked,
		// and getBgStatus returns 0 for one never unlocked.
		gameSharedPrefrence.edit().putInt("unlock_bg"+position, 1).commit(); 
	}
	public int getBgStatus(int position){
		return gameSharedPrefrence.getInt("unlock_bg"+position, 0);
	}
}
