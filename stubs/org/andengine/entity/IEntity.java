/* Stand-in for the AndEngine GLES2 engine (stubs/): no GL, nothing is drawn. */
package org.andengine.entity;

import org.andengine.entity.modifier.EntityModifier;
import org.andengine.util.color.Color;

public interface IEntity {
	void setX(float pX);

	void setPosition(float pX, float pY);

	void setColor(Color pColor);

	void registerEntityModifier(EntityModifier pEntityModifier);
}
