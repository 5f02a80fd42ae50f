/*
 * Builds an otherwise empty scene with only a background sprite, after storing the caller's tag in
 * the game preferences.
 */
package com.cyrilin.game.engine.scene;

import com.cyrilin.game.engine.resource.manager.ResourceManager;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;

public class ViewScene {
	private ResourceManager mResourceManager;
	
	public ViewScene(ResourceManager mResourceManager){
		this.mResourceManager = mResourceManager;
	}
	
	/**
	 * Nothing else is attached, so callers add their own entities to the returned scene.
	 */
	public Scene getScene(int tag){
		mResourceManager.getGamePrefrence().setTag(tag);
		Scene mScene = new Scene();
		mScene.setBackground(getSpriteBackgroud());
		return mScene;
	}
	private SpriteBackground getSpriteBackgroud() {
		return new SpriteBackground(new Sprite(0, 0,
						mResourceManager.getBackgroundRegion(),
						mResourceManager.getVertexBufferObjectManager()));
	}
}
