/*
 * Pools Polygon shapes drawn as white triangles from a dynamic buffer. Each one uses the vertex
 * arrays given at construction. Obtaining a polygon resets it, and recycling it hides it far off
 * screen.
 */
package com.cyrilin.game.engine.spritepool;

import com.cyrilin.game.engine.ninjapath.Polygon;

import org.andengine.entity.primitive.DrawMode;
import org.andengine.opengl.vbo.DrawType;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.pool.GenericPool;
import org.andengine.util.color.Color;

public class SpritePoolPolygon extends GenericPool<Polygon> {

	private final VertexBufferObjectManager vbm;
	/**
	 * The arrays are kept as given, and every later allocation passes these same references to the
	 * Polygon constructor.
	 */
	private float[] pVertexX;
	private float[] pVertexY;

	public SpritePoolPolygon(VertexBufferObjectManager vbm, float[] x, float[] y) {
		this.vbm = vbm;
		this.pVertexX = x;
		this.pVertexY = y;
	}

	@Override
	protected Polygon onAllocatePoolItem() {
		final Polygon p = new Polygon(0, 0, pVertexX, pVertexY, getVertexBufferObjectManager(),DrawType.DYNAMIC);
		p.setDrawMode(DrawMode.TRIANGLES);
		p.setColor(Color.WHITE);
		return p;
	}

	private VertexBufferObjectManager getVertexBufferObjectManager() {
		return vbm;
	}

	@Override
	protected void onHandleObtainItem(final Polygon pItem) {
		pItem.reset();
	}

	@Override
	protected void onHandleRecycleItem(final Polygon pItem) {
		// Recycled polygons are parked at x = -1000, further out than the sprite pools' -500.
		pItem.setX(-1000);
		pItem.setVisible(false);
		pItem.setIgnoreUpdate(true);
	}
}
