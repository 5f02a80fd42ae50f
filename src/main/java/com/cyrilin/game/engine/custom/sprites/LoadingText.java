/*
 * Shows the word "Loading" as seven single-letter Text entities in a row and runs a colour wave
 * along it. One 0.2s black-to-white fade is active at a time; when it ends the letter is set
 * white, index moves to the next letter (back to 0 after the last), and the next fade starts, so
 * the wave loops for as long as the entities are updated. The two constructors differ only in
 * where the font and vertex buffer manager come from.
 */
package com.cyrilin.game.engine.custom.sprites;

import com.cyrilin.game.engine.resource.manager.ResourceManager;

import java.util.ArrayList;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.color.Color;

public class LoadingText {

	/**
	 * Holds the letters in display order; index points into it.
	 */
	private ArrayList<Text> txt = new ArrayList<Text>();
	
	/**
	 * Letter whose fade is running; after letter 6 it goes back to 0.
	 */
	private int index=0;

	public LoadingText(float pX, float pY,ResourceManager mResourceManager,Scene mScene){
		Font mFont = mResourceManager.getSplashScreenFont();

		txt.add(new Text(-100, -100, mFont, "L",new TextOptions(HorizontalAlign.CENTER), mResourceManager
				.getVertexBufferObjectManager()));

		txt.add(new Text(-100, -100, mFont, "o",new TextOptions(HorizontalAlign.CENTER), mResourceManager
				.getVertexBufferObjectManager()));

		txt.add(new Text(-100, -100, mFont, "a",new TextOptions(HorizontalAlign.CENTER), mResourceManager
				.getVertexBufferObjectManager()));

		txt.add(new Text(-100, -100, mFont, "d",new TextOptions(HorizontalAlign.CENTER), mResourceManager
				.getVertexBufferObjectManager()));

		txt.add(new Text(-100, -100, mFont, "i",new TextOptions(HorizontalAlign.CENTER), mResourceManager
				.getVertexBufferObjectManager()));

		txt.add(new Text(-100, -100, mFont, "n",new TextOptions(HorizontalAlign.CENTER), mResourceManager
				.getVertexBufferObjectManager()));

		txt.add(new Text(-100, -100, mFont, "g",new TextOptions(HorizontalAlign.CENTER), mResourceManager
				.getVertexBufferObjectManager()));
		
		
		
		for(int i=0;i<txt.size();i++){
			// The offset is added before placing, so with pX = 100 the letters sit at x = 120,
			// 140, ..., 240.
			pX += 20;
			txt.get(i).setPosition(pX, pY);
			mScene.attachChild(txt.get(i));
		}
		
		addEffect();
		
	}
	
	public LoadingText(float pX, float pY,Font font,VertexBufferObjectManager vb,Scene mScene){
		

		txt.add(new Text(-100, -100, font, "L",new TextOptions(HorizontalAlign.CENTER),vb));

		txt.add(new Text(-100, -100, font, "o",new TextOptions(HorizontalAlign.CENTER),vb));

		txt.add(new Text(-100, -100, font, "a",new TextOptions(HorizontalAlign.CENTER),vb));

		txt.add(new Text(-100, -100, font, "d",new TextOptions(HorizontalAlign.CENTER),vb));

		txt.add(new Text(-100, -100, font, "i",new TextOptions(HorizontalAlign.CENTER),vb));

		txt.add(new Text(-100, -100, font, "n",new TextOptions(HorizontalAlign.CENTER), vb));

		txt.add(new Text(-100, -100, font, "g",new TextOptions(HorizontalAlign.CENTER),vb));
		
		
		
		for(int i=0;i<txt.size();i++){
			pX += 20;
			txt.get(i).setPosition(pX, pY);
			mScene.attachChild(txt.get(i));
		}
		
		addEffect();
		
	}

	/**
	 * Each call starts a separate chain, as every finished fade calls this again.
	 */
	public void addEffect() {
		txt.get(index).registerEntityModifier(getAnimation());
	}

	private  ColorModifier getAnimation(){
		return new ColorModifier(0.2f, Color.BLACK,Color.WHITE){
			protected void onModifierFinished(IEntity pItem) {
				// Forces pure white, which the fade ends on anyway.
				pItem.setColor(Color.WHITE);
				// With seven letters one full pass takes 7 x 0.2 = 1.4s.
				if(index<txt.size()-1)
				index++;
				else 
					index = 0;
			
				addEffect();
			}
		};
	}
	
}
