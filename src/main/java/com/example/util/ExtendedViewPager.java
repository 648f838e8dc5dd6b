/*
 * A ViewPager with only the constructor that layout inflation uses, so it behaves exactly as
 * ViewPager does; the pan before the page turn comes from TouchImage_Activity.
 */
package com.example.util;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The pager of the picture pages. Before it turns the page on a horizontal drag, ViewPager asks
 * the page under the finger whether it can scroll that way; a zoomed TouchImage_Activity says yes
 * while it has room to pan, so the drag pans the picture instead.
 */
public class ExtendedViewPager extends ViewPager {

	public ExtendedViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
