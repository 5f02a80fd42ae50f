/*
 * Builds a title-less dialog from the dialog_message layout: subclasses pass the message and
 * button texts to the constructor and override onYes, whose default only dismisses. setText styles
 * and fills each text view and returns it so that listeners can be attached.
 */
package com.cyrilin.game.core.view.dialogs;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrilin.game.engine.resource.manager.ResourceManager;
import com.cyrilin.host.ninja.thanksgiving.game.R;

/**
 * A dialog in the game's typeface with a message, an image when one is set, a yes button and,
 * when it has a text, a no button that closes it.
 */
abstract class GameDialog extends Dialog {

	protected ResourceManager mResourceManager;

	GameDialog(ResourceManager resourceManager, String message, String yes, String no) {
		super(resourceManager.getGameActivity());
		// Must be set before the first setText call, which reads the typeface through
		// mResourceManager.
		this.mResourceManager = resourceManager;
		// Android requires window features to be requested before content is added, so this
		// precedes setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_message);
		setText(R.id.txt_dialog_message, message);
		setText(R.id.btn_dialog_yes, yes).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onYes();
			}
		});
		// Only a non-null no text fills, shows and wires the no button; GiftsDialog and
		// SorryDialog pass null to get a lone OK button.
		if (no != null) {
			TextView noButton = setText(R.id.btn_dialog_no, no);
			noButton.setVisibility(View.VISIBLE);
			noButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dismiss();
				}
			});
		}
	}

	/**
	 * Returns the view so the caller can chain setOnClickListener, as the yes button does.
	 */
	private TextView setText(int id, String text) {
		TextView view = (TextView) findViewById(id);
		view.setTypeface(mResourceManager.getStyleFace());
		view.setText(text);
		return view;
	}

	public void setImage(int imageId) {
		ImageView image = (ImageView) findViewById(R.id.img_dialog);
		image.setImageResource(imageId);
		image.setVisibility(View.VISIBLE);
	}

	protected void onYes() {
		dismiss();
	}
}
