package com.cyrilin.game.engine.ninjapath;

import org.andengine.entity.primitive.DrawMode;
import org.andengine.entity.shape.Shape;
import org.andengine.opengl.vbo.DrawType;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A shape made from its vertices: vertex i lies at (vertexX[i], vertexY[i]) from its position.
 */
public class Polygon extends Shape {

	private float[] mVertexX;
	private float[] mVertexY;
	private DrawMode mDrawMode = DrawMode.TRIANGLE_FAN;
	private final DrawType mDrawType;

	public Polygon(float pX, float pY, float[] pVertexX, float[] pVertexY, VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pVertexX, pVertexY, pVertexBufferObjectManager, DrawType.STATIC);
	}

	public Polygon(float pX, float pY, float[] pVertexX, float[] pVertexY, VertexBufferObjectManager pVertexBufferObjectManager, DrawType pDrawType) {
		super(pX, pY, 0, 0);
		this.mDrawType = pDrawType;
		updateVertices(pVertexX, pVertexY);
	}

	public void setDrawMode(DrawMode pDrawMode) {
		this.mDrawMode = pDrawMode;
	}

	/**
	 * Replaces the vertices with copies of the given arrays, so later changes to them do not move
	 * this polygon.
	 */
	public void updateVertices(float[] pVertexX, float[] pVertexY) {
		this.mVertexX = pVertexX.clone();
		this.mVertexY = pVertexY.clone();
	}

	public float[] getVertexX() {
		return mVertexX;
	}

	public float[] getVertexY() {
		return mVertexY;
	}
}
