/*
 * Builds the message from count then name, so 3 and "Coins" give "Your gift : 3 Coins", shown with
 * the gift's image.
 */
package com.cyrilin.game.core.view.dialogs;

import com.cyrilin.game.engine.resource.manager.ResourceManager;

/**
 * Tells what the gift gave.
 */
public class GiftsDialog extends GameDialog {

	public GiftsDialog(ResourceManager resourceManager, String name, int imageId, int number) {
		super(resourceManager, "Your gift : " + number + " " + name, "OK", null);
		setImage(imageId);
	}
}
