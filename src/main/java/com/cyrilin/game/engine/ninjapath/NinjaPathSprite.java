/*
 * Turns a finger swipe into a trail of filled polygons and slices any pumpkin that a polygon
 * vertex lands inside. Each drawPath call stores its previous point and, from the second call on,
 * draws a five-vertex shape from the point stored one call earlier to the current touch point. All
 * shapes come from one lazily created BloodEffect pool and are placed on the scene's first layer.
 * resetPath clears the stored points so that a new stroke does not join the old one.
 */
package com.cyrilin.game.engine.ninjapath;

import android.view.MotionEvent;

import com.cyrilin.game.engine.custom.animations.BloodEffect;
import com.cyrilin.game.engine.custom.sprites.PumpkinAnimatedSprite;
import com.cyrilin.game.engine.resource.manager.Points;
import com.cyrilin.game.engine.scene.GameScene;
import com.cyrilin.game.engine.spritepool.SpritePoolPolygon;

import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;
import org.andengine.util.math.MathUtils;

public class NinjaPathSprite {
    /**
     * Holds the previous touch point of every drawPath call; myPoint_index marks the next one to
     * use as the trail's starting vertex.
     */
    private List<Points> myPoints = new ArrayList<Points>();
    private int myPoint_index = 0;

    private GameScene mGameScene;
    private BloodEffect mBloodEffectPolygon;

    public NinjaPathSprite(GameScene mGame) {
        mGameScene = mGame;
    }

    public void drawPath(float prev_x, float cur_x, float prev_y, float cur_y, List<PumpkinAnimatedSprite> mPumpkinAnimation) {
        float distance_x;
        float distance_y;
        float thickness;
        float lastMax_x;
        float lastMax_y;
        float lastMin_x;
        float lastMin_y;
        float new_cur_x;
        float new_cur_y;

        distance_x = getDistance(prev_x, cur_x);
        distance_y = getDistance(prev_y, cur_y);
        // The larger axis movement decides which axis the shape is stretched along. Example: prev
        // (100,100), cur (120,105) gives dx 20, dy 5, so thickness is 20/2 = 10, capped to 8,
        // which yields lastMax (108,108), lastMin (108,92) and tip (120,105).
        if (distance_x > distance_y) {
            thickness = distance_x / 2;
            if (thickness > 8)
                thickness = 8;
            lastMax_x = prev_x;
            if (prev_x < cur_x) {
                lastMax_x += thickness;
                lastMin_x = prev_x + thickness;
            } else {
                lastMax_x -= thickness;
                lastMin_x = prev_x - thickness;
            }
            new_cur_x = cur_x;
            lastMax_y = prev_y;
            lastMax_y += thickness;
            lastMin_y = prev_y;
            lastMin_y -= thickness;
            new_cur_y = cur_y;
        } else {
            thickness = distance_y / 2;
            if (thickness > 8)
                thickness = 8;
            lastMax_x = prev_x;
            lastMax_x += thickness;
            lastMin_x = prev_x;
            lastMin_x -= thickness;
            new_cur_x = cur_x;
            lastMax_y = prev_y;
            if (prev_y < cur_y) {
                lastMax_y += thickness;
                lastMin_y = prev_y + thickness;
            } else {
                lastMax_y -= thickness;
                lastMin_y = prev_y - thickness;
            }
            new_cur_y = cur_y;
        }
        // Nothing is drawn on the first call of a stroke because no earlier point is stored yet;
        // the five-vertex arrays start and end on the same stored point to close the shape.
        if (myPoints != null && myPoints.size() > myPoint_index) {
            float[] x = {myPoints.get(myPoint_index).x, lastMax_x, new_cur_x, lastMin_x, myPoints.get(myPoint_index).x};
            float[] y = {myPoints.get(myPoint_index).y, lastMax_y, new_cur_y, lastMin_y, myPoints.get(myPoint_index).y};
            myPoint_index++;
            drawPolygon(x, y, mPumpkinAnimation, true);
        }

        // The point is stored after drawing, so the next call starts its shape from this segment's
        // start.
        myPoints.add(new Points(prev_x, prev_y));
    }

    /**
     * Function to get distance between two points
     *
     * @param p1 First Point
     * @param p2 Second Point
     * @return
     */
    private float getDistance(float p1, float p2) {
        return p1 > p2 ? p1 - p2 : p2 - p1;
    }

    /**
     * Returns the angle in degrees from the current touch point back to the most recent historical
     * sample, or -1 when the event carries no history.
     */
    float getRotationAngle(MotionEvent event) {
        int historySize = event.getHistorySize();
        if (historySize == 0)
            return -1;
        float dx0 = event.getHistoricalX(0, historySize - 1);
        float dy0 = event.getHistoricalY(0, historySize - 1);
        return MathUtils.radToDeg((float) Math.atan2(dy0 - event.getY(), dx0 - event.getX()));
    }

    /**
     * @param x
     * @param y
     * @param mPumpkinAnimation
     */

    private void drawPolygon(float[] x, float[] y, List<PumpkinAnimatedSprite> mPumpkinAnimation, boolean isGone) {
        // The pool is created once, using the first vertex arrays it receives; later calls only
        // fetch a polygon from it and replace its vertices.
        if (mBloodEffectPolygon == null) {
            SpritePoolPolygon mSpritePoolPolygon = new SpritePoolPolygon(getVertexBufferObjectManager(), x, y);
            mBloodEffectPolygon = new BloodEffect(mSpritePoolPolygon);
        }
        try {
            Polygon poly = mBloodEffectPolygon.getPolygon(mGameScene.getFirstLayer(), isGone);
            poly.setX(0);
            poly.updateVertices(x, y);
            poly.setColor(Color.WHITE);
            checkCollision(poly, mPumpkinAnimation);
        } catch (Exception ex) {
            // Any failure while fetching or updating a pooled polygon resets the pool's cycle
            // instead of propagating.
            mBloodEffectPolygon.resetCycle();
        }
    }

    /**
     * Get typical VBO manager
     *
     * @return
     */
    private VertexBufferObjectManager getVertexBufferObjectManager() {
        return mGameScene.getVertexBufferObjectManager();
    }

    /**
     * Call to reset ninja path
     */
    public void resetPath() {
        // Clearing the list and the index together keeps the index within the list size, which
        // drawPath checks before reading.
        if (myPoints != null && myPoints.size() > 0) {
            myPoints.clear();
            myPoint_index = 0;
        }
    }

    /**
     * Collision detection
     *
     * @param poly
     * @param mPumpkinAnimations
     */

    private void checkCollision(Polygon poly, List<PumpkinAnimatedSprite> mPumpkinAnimations) {
        float vertexX[] = poly.getVertexX();
        float vertexY[] = poly.getVertexY();
        float pX1, pY1, pX2, pY2;
        for (int i = 0; i < mPumpkinAnimations.size(); i++) {
            for (int j = 0; j < vertexX.length; j++) {
                pX1 = mPumpkinAnimations.get(i).getX();
                pX2 = mPumpkinAnimations.get(i).getX() + mPumpkinAnimations.get(i).getWidth();
                pY1 = mPumpkinAnimations.get(i).getY();
                pY2 = mPumpkinAnimations.get(i).getY() + mPumpkinAnimations.get(i).getHeight();
                // The containment test is strict, so a vertex lying exactly on a pumpkin's edge
                // does not count; each vertex found inside resets that pumpkin.
                if (vertexX[j] > pX1 && vertexX[j] < pX2 && vertexY[j] > pY1 && vertexY[j] < pY2) {
                    mPumpkinAnimations.get(i).resetPumpkin(false);
                }
            }
        }
    }

    /**
     * Widens the given arrays in place, moving x[0] left, x[2] right, y[1] down and y[3] up by
     * width, so the caller's arrays are changed, then draws them in blue from the same pool.
     */
    public void getShading(float[] x, float[] y, float width) {
        x[0] = x[0] - width;
        x[2] = x[2] + width;
        y[1] = y[1] + width;
        y[3] = y[3] - width;
        if (mBloodEffectPolygon == null) {
            SpritePoolPolygon mSpritePoolPolygon = new SpritePoolPolygon(getVertexBufferObjectManager(), x, y);
            mBloodEffectPolygon = new BloodEffect(mSpritePoolPolygon);
        }
        try {
            Polygon poly = mBloodEffectPolygon.getPolygon(mGameScene.getFirstLayer(), true);
            poly.setX(0);
            poly.updateVertices(x, y);
            poly.setColor(Color.BLUE);
        } catch (Exception ex) {
            mBloodEffectPolygon.resetCycle();
        }
    }
}
