/* Stand-in for the AndEngine GLES2 engine (stubs/): no GL, nothing is drawn. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * Runs for its duration on the entity's updates: started on the first, then a value for the
 * share of time passed, then finished. Each update takes the time it needs and returns it, so a
 * sequence hands what is left to the next.
 */
public abstract class EntityModifier {
	private final float mDuration;
	private float mSecondsElapsed;
	private boolean mStarted, mFinished;

	protected EntityModifier(final float pDuration) {
		this.mDuration = pDuration;
	}

	public float getDuration() {
		return this.mDuration;
	}

	public boolean isFinished() {
		return this.mFinished;
	}

	public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (this.mFinished) {
			return 0;
		}
		if (!this.mStarted) {
			this.mStarted = true;
			onModifierStarted(pItem);
		}
		final float used = onManagedUpdate(pSecondsElapsed, pItem);
		if (isDone()) {
			this.mFinished = true;
			onModifierFinished(pItem);
		}
		return used;
	}

	protected float onManagedUpdate(final float pSecondsElapsed, final IEntity pItem) {
		final float used = Math.min(pSecondsElapsed, this.mDuration - this.mSecondsElapsed);
		this.mSecondsElapsed += used;
		onSetValue(pItem, this.mDuration == 0 ? 1 : Math.min(1, this.mSecondsElapsed / this.mDuration));
		return used;
	}

	protected boolean isDone() {
		return this.mSecondsElapsed >= this.mDuration;
	}

	protected void onSetValue(final IEntity pItem, final float pPercentageDone) {
	}

	protected void onModifierStarted(final IEntity pItem) {
	}

	protected void onModifierFinished(final IEntity pItem) {
	}

	static float value(final float pFrom, final float pTo, final float pPercentageDone) {
		return pFrom + (pTo - pFrom) * pPercentageDone;
	}
}
