/*
 * Robolectric tests of ViewPager_Activity on folder CAT2, which the tests expect to hold three
 * pages. open starts the activity with an optional position, and touch and drag build raw finger
 * events for the pager. matrixValue and shownPage read the scale and offset of the page on screen.
 * The tests cover paging, pinch then pan, and saving or sharing a PNG.
 */
package com.application.imagestorybook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;

import com.example.util.ExtendedViewPager;
import com.veronicalabs.howtodrawinuyashaadvanced.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class PagerTest {
	/**
	 * Event clock for touch. JUnit makes a new instance for each test, so it starts at 0, and each
	 * event comes 20 ms after the last, which keeps times increasing for the gesture detectors.
	 */
	private long time;

	private static ViewPager_Activity open(String folder, Integer position) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewPager_Activity.class).putExtra("Folder", folder);
		// Without this extra the pager is expected to open on page 0.
		if (position != null)
			intent.putExtra("position", position);
		return AppTest.start(ViewPager_Activity.class, intent);
	}

	private static ExtendedViewPager pager(ViewPager_Activity activity) {
		return (ExtendedViewPager) activity.findViewById(R.id.view_pager);
	}

	/** One touch event with a finger at each x, y pair. */
	private MotionEvent touch(int action, float... xy) {
		int n = xy.length / 2;
		MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
		for (int i = 0; i < n; i++) {
			props[i] = new MotionEvent.PointerProperties();
			props[i].id = i;
			props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		time += 20;
		// The arguments after the coordinates are meta and button state 0, precision 1 on both
		// axes, device 0, edge flags 0, a touchscreen source and flags 0.
		return MotionEvent.obtain(0, time, action, n, props, coords, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
	}

	private void drag(View view, float fromX, float toX) {
		view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, fromX, 200));
		// Ten even steps: going from 300 to 20 moves 28 px per event and ends at 20.
		for (int step = 1; step <= 10; step++)
			view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * step / 10, 200));
		view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, toX, 200));
	}

	private static float matrixValue(TouchImage_Activity page, int index) {
		float[] values = new float[9];
		page.getImageMatrix().getValues(values);
		return values[index];
	}

	private static TouchImage_Activity shownPage(ExtendedViewPager pager) {
		// A settled pager has scrolled to the current page's left edge, so the child whose left is
		// at that point is the one shown.
		for (int i = 0; i < pager.getChildCount(); i++)
			if (pager.getChildAt(i).getLeft() == pager.getScrollX())
				return (TouchImage_Activity) pager.getChildAt(i);
		throw new AssertionError("no page shown");
	}

	private static void assertPngInAppFolder(File file) throws Exception {
		assertEquals(new File(Environment.getExternalStorageDirectory(), "Image Story Book"), file.getParentFile());
		assertEquals("PNG", new String(Files.readAllBytes(file.toPath()), 1, 3, "US-ASCII"));
	}

	@Test
	public void opensAtPositionOrFirstPageAndASwipeTurnsThePage() {
		ExtendedViewPager pager = pager(open("CAT2", 1));
		assertEquals(3, pager.getAdapter().getCount());
		assertEquals(1, pager.getCurrentItem());
		// A 280 px swipe to the left turns page 1 to page 2.
		drag(pager, 300, 20);
		assertEquals(2, pager.getCurrentItem());
		assertEquals(0, pager(open("CAT2", null)).getCurrentItem());
	}

	@Test
	public void prevAndNextWrapAtBothEnds() {
		ViewPager_Activity activity = open("CAT2", 0);
		// Starting from page 0 of three, prev wraps to page 2, and next from page 2 wraps back to
		// 0.
		activity.findViewById(R.id.prev_image).performClick();
		assertEquals(2, pager(activity).getCurrentItem());
		activity.findViewById(R.id.prev_image).performClick();
		assertEquals(1, pager(activity).getCurrentItem());
		activity.findViewById(R.id.next_image).performClick();
		assertEquals(2, pager(activity).getCurrentItem());
		activity.findViewById(R.id.next_image).performClick();
		assertEquals(0, pager(activity).getCurrentItem());
	}

	@Test
	public void pinchZoomsThePageAndADragThenPansInsteadOfTurning() {
		ExtendedViewPager pager = pager(open("CAT2", 1));
		TouchImage_Activity page = shownPage(pager);
		float fitted = matrixValue(page, Matrix.MSCALE_X);
		pager.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 160, 40));
		// The pointer index is packed into the action; 1 shifted by ACTION_POINTER_INDEX_SHIFT
		// marks the second finger going down.
		pager.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 160, 40, 160, 240));
		// Finger 1 moves from y 240 down to 400 while finger 0 stays at y 40, so the span grows
		// from 200 to 360, an outward pinch.
		for (int y = 250; y <= 400; y += 10)
			pager.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 160, 40, 160, y));
		pager.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 160, 40, 160, 400));
		pager.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 160, 40));
		float zoomed = matrixValue(page, Matrix.MSCALE_X);
		assertTrue("zoomed " + zoomed + " fitted " + fitted, zoomed > fitted * 1.2f && zoomed <= fitted * 4.01f);

		float left = matrixValue(page, Matrix.MTRANS_X);
		// The zoomed picture still has room to pan, so the pager stays on page 1 and the 80 px
		// drag to the left moves the picture 80 px, within 1.
		drag(pager, 200, 120);
		assertEquals(1, pager.getCurrentItem());
		assertEquals(left - 80, matrixValue(page, Matrix.MTRANS_X), 1f);
	}

	@Test
	public void saveWritesAPngIntoTheAppFolderAndScansIt() throws Exception {
		ViewPager_Activity activity = open("CAT2", 1);
		activity.findViewById(R.id.setwall_down).performClick();
		// One click must leave exactly one file in that folder, confirmed by a toast and handed to
		// the media scanner.
		File[] saved = new File(Environment.getExternalStorageDirectory(), "Image Story Book").listFiles();
		assertEquals(1, saved.length);
		assertPngInAppFolder(saved[0]);
		assertEquals("Image Save Sucessfull", ShadowToast.getTextOfLatestToast());
		assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].getPath()));
	}

	@Test
	public void shareOffersTheSavedPng() throws Exception {
		ViewPager_Activity activity = open("CAT2", 1);
		activity.findViewById(R.id.share_image).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps an ACTION_SEND whose stream Uri points at the saved PNG.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("image/png", share.getType());
		Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
		assertPngInAppFolder(new File(stream.getPath()));
	}

	@Test
	public void saveAndShareReportFailureWhenTheFolderCannotBeMade() throws Exception {
		ViewPager_Activity activity = open("CAT2", 1);
		// A plain file with the folder's name blocks the directory from being made, so save shows
		// the failure toast and share starts nothing.
		assertTrue(new File(Environment.getExternalStorageDirectory(), "Image Story Book").createNewFile());
		activity.findViewById(R.id.setwall_down).performClick();
		assertEquals("Image Save Failed", ShadowToast.getTextOfLatestToast());
		activity.findViewById(R.id.share_image).performClick();
		assertEquals(null, shadowOf(activity).getNextStartedActivity());
	}
}
