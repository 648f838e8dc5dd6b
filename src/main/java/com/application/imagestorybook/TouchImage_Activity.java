/*
 * Keeps one Matrix that maps the picture into the view, and a zoom counted relative to the fitted
 * size. onSizeChanged resets both to the centred fit, so the drawable must already be set when the
 * view is sized, or no fit is applied. Pinches scale about the focus and one-finger moves
 * translate. After each change keepInView pulls the picture back and applies the matrix.
 */
package com.application.imagestorybook;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * A page picture that a pinch zooms between its fitted size and MAX_ZOOM times that, and that a
 * drag pans while it is zoomed.
 */
public class TouchImage_Activity extends ImageView {
	private static final float MAX_ZOOM = 4f;
	private final Matrix matrix = new Matrix();
	private final ScaleGestureDetector scaleDetector;
	private float zoom = 1f;
	private float lastX, lastY;

	public TouchImage_Activity(Context context) {
		super(context);
		setScaleType(ScaleType.MATRIX);
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				// Clamps the new total zoom to the range 1 to MAX_ZOOM and turns it back into a
				// step. At zoom 3.5 a factor of 1.5 wants 5.25, which is held at 4, so the step is
				// 4/3.5, about 1.14.
				float factor = Math.max(1f, Math.min(MAX_ZOOM, zoom * detector.getScaleFactor())) / zoom;
				zoom *= factor;
				matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
				keepInView();
				return true;
			}
		});
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		Drawable d = getDrawable();
		if (d == null)
			return;
		// Fitted size: the whole picture centred in the view.
		matrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
				new RectF(0, 0, w, h), Matrix.ScaleToFit.CENTER);
		zoom = 1f;
		setImageMatrix(matrix);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		// When the first finger of two lifts, the drag goes on with the other one.
		int i = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0 ? 1 : 0;
		if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !scaleDetector.isInProgress()) {
			matrix.postTranslate(event.getX(i) - lastX, event.getY(i) - lastY);
			keepInView();
		}
		lastX = event.getX(i);
		lastY = event.getY(i);
		return true;
	}

	/** True while the zoomed picture reaches past the view's edge on that side. */
	@Override
	public boolean canScrollHorizontally(int direction) {
		RectF r = pictureRect();
		return direction < 0 ? r.left < -0.5f : r.right > getWidth() + 0.5f;
	}

	private RectF pictureRect() {
		Drawable d = getDrawable();
		RectF r = new RectF(0, 0, d == null ? 0 : d.getIntrinsicWidth(), d == null ? 0 : d.getIntrinsicHeight());
		matrix.mapRect(r);
		return r;
	}

	// Centres the picture on an axis where it is smaller than the view, else leaves no gap at an edge.
	private void keepInView() {
		RectF r = pictureRect();
		matrix.postTranslate(shift(r.left, r.right, getWidth()), shift(r.top, r.bottom, getHeight()));
		setImageMatrix(matrix);
	}

	private static float shift(float start, float end, float size) {
		// For a view size of 400: start 50 and end 250 shift by 50, to span 100 to 300; start -500
		// and end 300 shift by 100, so the right edge meets 400.
		if (end - start <= size)
			return (size - start - end) / 2;
		if (start > 0)
			return -start;
		return end < size ? size - end : 0;
	}
}
