/*
 * A CheckBox with empty text, a fixed background, black text and 10-pixel padding;
 * setCheckEnable(false) unchecks it and blocks setChecked until it is enabled again.
 */
package com.drareNix.tingche.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class TagView extends CheckBox {

	private boolean	enabled	= true;

	private boolean	initialized	= true;

	public TagView(Context context) {
		super(context);
		init();
	}

	public TagView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public TagView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		setText("");
		setBackgroundResource(R.drawable.xz_tcxq);
		setTextColor(getResources().getColor(R.color.black));
		setPadding(10, 10, 10, 10);
	}

	public void setCheckEnable(boolean enable) {
		this.enabled = enable;
		if (!enabled){
			super.setChecked(false);
		}
	}

	@Override
	public void setChecked(boolean checked) {
		// Field initializers run only after the superclass constructor, so any setChecked call
		// made during it sees initialized false and goes through. Afterwards only enabled decides.
		if (enabled || !initialized)
			super.setChecked(checked);
	}

}
