/* Stand-in for the AndEngine GLES2 engine (stubs/): no GL, nothing is drawn. */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;

public class RotationAtModifier extends EntityModifier {
	private final float mFrom, mTo, mCenterX, mCenterY;

	public RotationAtModifier(final float pDuration, final float pFromRotation, final float pToRotation, final float pRotationCenterX, final float pRotationCenterY) {
		super(pDuration);
		this.mFrom = pFromRotation;
		this.mTo = pToRotation;
		this.mCenterX = pRotationCenterX;
		this.mCenterY = pRotationCenterY;
	}

	/**
	 * The Entity cast throws for other IEntity types, while AndEngine calls this on any IEntity.
	 */
	@Override
	protected void onModifierStarted(final IEntity pItem) {
		((Entity) pItem).setRotationCenter(this.mCenterX, this.mCenterY);
	}

	@Override
	protected void onSetValue(final IEntity pItem, final float pPercentageDone) {
		((Entity) pItem).setRotation(value(this.mFrom, this.mTo, pPercentageDone));
	}
}
