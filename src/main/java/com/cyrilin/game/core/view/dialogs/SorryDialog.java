package com.cyrilin.game.core.view.dialogs;

import com.cyrilin.game.engine.resource.manager.ResourceManager;

/**
 * Tells that there are not enough coins, with the item's image when one is set.
 */
public class SorryDialog extends GameDialog {

	public SorryDialog(ResourceManager resourceManager) {
		super(resourceManager, "Sorry, you need more coins", "OK", null);
	}
}
