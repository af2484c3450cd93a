/*
 * An ImageView that tints its image with a color state list, read from attributes or set in code.
 * It applies the color matching the current drawable state and reapplies it whenever that state
 * changes, for example on press or focus.
 */
package com.alrimex.ch.tv.android.ui.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import unnamed.R;

public class TintableImageView extends ImageView {
	
	private ColorStateList colorStateList;
	
	public TintableImageView(Context context) {
		super(context);
	}
	public TintableImageView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		
		readAttributes(context, attributeSet, 0);
	}
	public TintableImageView(Context context, AttributeSet attributeSet, int defStyleAttr) {
		super(context, attributeSet, defStyleAttr);
		
		readAttributes(context, attributeSet, defStyleAttr);
	}
	
	private void readAttributes(Context context, AttributeSet attributeSet, int defStyleAttr) {	
		// Get attributes.
		TypedArray attr = context.obtainStyledAttributes(attributeSet, R.styleable.TintableImageView, defStyleAttr, 0);
		
		// Index 0 of the styleable; without the attribute the list is null and no tint is applied.
		colorStateList = attr.getColorStateList(0);
		if (colorStateList != null) {
			applyTint();
		}
		
		attr.recycle();
	}
	
	@Override
	protected void drawableStateChanged() {
	    super.drawableStateChanged();
	    // Lists that are not stateful are skipped, because their color is the same in every state.
	    if (colorStateList != null && colorStateList.isStateful()) {
	        applyTint();
	    }
	}
	
	public void setColorFilter(ColorStateList tintList) {
		colorStateList = tintList;
		// Picks the color for the current state, falling back to 0 when the list has no match.
		super.setColorFilter(tintList.getColorForState(getDrawableState(), 0));
	}
	
	private void applyTint() {
	    setColorFilter(colorStateList.getColorForState(getDrawableState(), 0));
	}
}
