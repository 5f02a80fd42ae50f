/*
 * Builds AndEngine options for a game activity: full screen, fixed landscape, a camera spanning
 * the constructor's width and height, and music and sound enabled.
 */
package come.halloween.game.utils;

import android.view.Display;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.ui.activity.BaseGameActivity;

public class EngineProvider {

	BaseGameActivity activity;
	float width,height;
		
	public EngineProvider(BaseGameActivity activity,int width,int height) {
		
		this.activity = activity;
		this.width = width;
		this.height = height;
	}
	
	public EngineOptions getEngineOption(){
		Display display = activity.getWindowManager().getDefaultDisplay();
		
		float displayWidth=display.getWidth();
		float displayHeight=display.getHeight();
		Camera mCamera = new Camera(0, 0, width, height);
		
		// The ratio comes from the display itself, so the view fills the screen and the camera
		// area is stretched to fit it.
		EngineOptions engOpt = new EngineOptions(true,
				ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(
						displayWidth, displayHeight), mCamera);
		engOpt.getAudioOptions().setNeedsMusic(true);
		engOpt.getAudioOptions().setNeedsSound(true);
		return engOpt;
	}

	

}
