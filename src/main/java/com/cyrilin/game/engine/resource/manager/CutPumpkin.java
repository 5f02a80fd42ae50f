/*
 * Plain holder of two public texture regions, part1 and part2; ResourceManager.getCutPumpkinList
 * fills one per entry.
 */
package com.cyrilin.game.engine.resource.manager;

import org.andengine.opengl.texture.region.ITextureRegion;

public class CutPumpkin {
	public ITextureRegion part1, part2;
}
