/*
 * Builds a three-line score panel of coins, score and missed count, attaches it to the scene's
 * score entity, and later rewrites each line through typed setters. showCoinBoard must run before
 * any setter, because the setters use the Text fields that only it creates; each setter has a
 * String and an int overload that produce the same label.
 */
package com.cyrilin.game.engine.custom.sprites;

import com.cyrilin.game.engine.scene.GameScene;

import come.halloween.game.utils.GameUtils;

import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.font.Font;
import org.andengine.util.HorizontalAlign;

public class ScoreBoardEntity extends GameUtils {
    private GameScene mGameScene;
    private Text mCoins, mScore, mMissed;

    /**
     * Constructor
     *
     * @param sence
     */
    public ScoreBoardEntity(final GameScene sence) {
        this.mGameScene = sence;
    }

    /**
     * Show Coin Board
     */
    public void showCoinBoard() {
        // The lines are stacked 30 pixels apart on y (10, 40, 70) at the same x of 20, starting
        // from the inherited coin count and zero score and misses.
        mCoins = getText(20, 10, "Coins : " + NUMBER_OF_COIN + " $");
        mScore = getText(20, 40, "Score : 0");
        mMissed = getText(20, 70, "Missed : 0");
        this.mGameScene.getScoreEntity().attachChild(mCoins);
        this.mGameScene.getScoreEntity().attachChild(mScore);
        this.mGameScene.getScoreEntity().attachChild(mMissed);
    }

    private Text getText(float x, float y, String text) {
        Font mFont = mGameScene.getResource().getGameFont();
        // AndEngine sizes a Text's character capacity from the string it is built with, so the
        // asterisk prefix reserves room for longer values set later; the next line replaces it
        // with the real label.
        Text temp = new Text(x, y, mFont, "****************************" + text, new TextOptions(HorizontalAlign.CENTER), mGameScene.getVertexBufferObjectManager());
        temp.setText(text);
        return temp;
    }

    /**
     * Set Coins
     *
     * @param coins
     */
    public void setCoins(String coins) {
        mCoins.setText("Coins : " + coins + " $");
    }

    public void setCoins(int coins) {
        mCoins.setText("Coins : " + coins + " $");
    }

    /**
     * Set Score
     *
     * @param s
     */

    public void setScore(String s) {
        mScore.setText("Score : " + s);
    }

    public void setScore(int s) {
        mScore.setText("Score : " + s);
    }

    /**
     * set missed
     *
     * @param s
     */

    public void setMissed(String s) {
        // The denominator is fixed in the label, so setMissed(3) shows "Missed : 3/50" whatever
        // limit the game applies.
        mMissed.setText("Missed : " + s + "/50");
    }

    public void setMissed(int s) {
        mMissed.setText("Missed : " + s + "/50");
    }
}
