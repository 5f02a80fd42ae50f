/*
 * Pools blood sprites that share one texture region, so they are reused instead of created each
 * time. GenericPool makes a sprite off screen when it runs out, resets each one it hands out, and
 * hides and parks each one given back.
 */
package com.cyrilin.game.engine.spritepool;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.pool.GenericPool;

public class SpritePoolBlood extends GenericPool<Sprite> {

    private final ITextureRegion mTextureRegion;
    private final VertexBufferObjectManager vbm;

    public SpritePoolBlood(final ITextureRegion pTextureRegion, VertexBufferObjectManager vbm) {
        this.mTextureRegion = pTextureRegion;
        this.vbm = vbm;
    }

    @Override
    protected Sprite onAllocatePoolItem() {
        return new Sprite(-100, -100, this.mTextureRegion, this.vbm);
    }

    @Override
    protected void onHandleObtainItem(final Sprite pItem) {
        // The reset undoes the hidden, update-ignored state that recycling left on the sprite.
        pItem.reset();
    }

    @Override
    protected void onHandleRecycleItem(final Sprite pItem) {
        pItem.setX(-500);
        pItem.setVisible(false);
        pItem.setIgnoreUpdate(true);
    }
}
