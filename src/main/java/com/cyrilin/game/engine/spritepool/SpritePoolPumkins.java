/*
 * Pools sprites of one texture region for reuse. A new sprite is made off screen, reset when
 * handed out, and hidden when given back.
 */
package com.cyrilin.game.engine.spritepool;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.pool.GenericPool;

public class SpritePoolPumkins extends GenericPool<Sprite> {

	private final ITextureRegion mTextureRegion;
	private final VertexBufferObjectManager vbm;

	public SpritePoolPumkins(final ITextureRegion pTextureRegion,
			VertexBufferObjectManager vbm) {
		this.mTextureRegion = pTextureRegion;
		this.vbm = vbm;
	}

	@Override
	protected Sprite onAllocatePoolItem() {
		return new Sprite(-100, -100, this.mTextureRegion, this.vbm);
	}

	@Override
	protected void onHandleObtainItem(final Sprite pItem) {
		pItem.reset();
	}

	/**
	 * Moving the sprite to x = -500, hiding it and ignoring its updates keep a returned sprite
	 * from drawing or updating while it waits in the pool.
	 */
	@Override
	protected void onHandleRecycleItem(final Sprite pItem) {
		pItem.setX(-500);
		pItem.setVisible(false);
		pItem.setIgnoreUpdate(true);
	}
}
