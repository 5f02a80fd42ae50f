/*
 * Stand-alone AndEngine activity that shows a fixed landscape scene with three custom Polygon
 * shapes and one plain Rectangle, loading no resources. The engine options fix a 720 by 480
 * camera, and onCreateScene builds every shape from parallel vertex coordinate arrays, colours
 * three of them and attaches all four to a light blue background.
 */
package com.cyrilin.game.engine.ninjapath;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.util.FPSLogger;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.color.Color;

public class PolygonExample extends SimpleBaseGameActivity {
    private static final int CAMERA_WIDTH = 720;
    private static final int CAMERA_HEIGHT = 480;

    @Override
    public EngineOptions onCreateEngineOptions() {
        final Camera camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
        // The first argument requests full screen, and RatioResolutionPolicy keeps the 720:480
        // aspect ratio by letterboxing on screens of other proportions.
        return new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), camera);
    }

    @Override
    public void onCreateResources() {
    }

    @Override
    public Scene onCreateScene() {
        // FPSLogger logs the measured frame rate at intervals while the scene runs.
        this.mEngine.registerUpdateHandler(new FPSLogger());
        final Scene scene = new Scene();
        // Background colour components are floats from 0 to 1 for red, green and blue.
        scene.setBackground(new Background(0.09804f, 0.6274f, 0.8784f));
        // Each X array pairs by index with the Y array below it, so both must have the same
        // length; for example, the cross uses eight vertices, from (0,0) through (250,50) to
        // (0,50).
        float vertexesCross1X[] = {0, 200, 250, 200, 200, 100, 100, 0};
        float vertexesCross1Y[] = {0, 0, 50, 100, 200, 150, 50, 50};
        float vertexesRectangleX[] = {0, 0, 200, 200};
        float vertexesRectangleY[] = {0, 100, 100, 0};
        float vertexesSpeedX[] = {0, 0, 100, 100, 200, 200, 250, 200};
        float vertexesSpeedY[] = {0, 50, 50, 150, 200, 100, 50, 0};
        final VertexBufferObjectManager vertexBufferObjectManager = this.getVertexBufferObjectManager();
        final Polygon cross1 = new Polygon(100, 100, vertexesCross1X, vertexesCross1Y, vertexBufferObjectManager);
        cross1.setColor(Color.RED);
        final Polygon speed = new Polygon(400, 500, vertexesSpeedX, vertexesSpeedY, vertexBufferObjectManager);
        speed.setColor(Color.GREEN);
        final Polygon rectangle2 = new Polygon(20, 350, vertexesRectangleX, vertexesRectangleY, vertexBufferObjectManager);
        rectangle2.setColor(Color.PINK);
        // The plain Rectangle gets no colour call, so it keeps the engine's default colour.
        final Rectangle rectangle1 = new Rectangle(300, 300, 200, 100, vertexBufferObjectManager);
        scene.attachChild(cross1);
        scene.attachChild(speed);
        scene.attachChild(rectangle2);
        scene.attachChild(rectangle1);
        return scene;
    }
}
