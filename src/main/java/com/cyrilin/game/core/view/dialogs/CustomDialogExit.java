package com.cyrilin.game.core.view.dialogs;

import com.cyrilin.game.engine.resource.manager.ResourceManager;

/**
 * Asks whether to leave: yes saves and finishes the activity, no closes the dialog.
 */
public class CustomDialogExit extends GameDialog {

	public CustomDialogExit(ResourceManager resourceManager) {
		super(resourceManager, "Do you want to exit?", "Yes", "No");
	}

	@Override
	protected void onYes() {
		mResourceManager.getGamePrefrence().putPrefrences();
		dismiss();
		mResourceManager.getGameActivity().finish();
	}
}
