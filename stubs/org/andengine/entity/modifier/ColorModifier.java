/* Stand-in for the AndEngine GLES2 engine (stubs/): no GL, nothing is drawn. */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.util.color.Color;

public class ColorModifier extends EntityModifier {
	private final Color mFrom, mTo;

	public ColorModifier(final float pDuration, final Color pFromColor, final Color pToColor) {
		super(pDuration);
		this.mFrom = pFromColor;
		this.mTo = pToColor;
	}

	@Override
	protected void onSetValue(final IEntity pItem, final float pPercentageDone) {
		((Entity) pItem).setColor(value(this.mFrom.getRed(), this.mTo.getRed(), pPercentageDone), value(this.mFrom.getGreen(), this.mTo.getGreen(), pPercentageDone), value(this.mFrom.getBlue(), this.mTo.getBlue(), pPercentageDone));
	}
}
