/*
 * Robolectric tests that walk the app from the launcher: splash to home, a category tap to its
 * folder, the about screen, and a folder grid to the pager. Robolectric records started intents
 * without running them, so each test pops an intent with getNextStartedActivity, checks it and
 * builds the next activity from it with start. Model is static state that all the tests share.
 */
package com.application.imagestorybook;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.veronicalabs.howtodrawinuyashaadvanced.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	static <T extends Activity> T start(Class<T> type, Intent intent) {
		// setup drives the activity through create, start and resume until it is visible, so its
		// views exist before the test reads them.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Starts the app from the manifest's launcher, as Android does, and follows it to home. */
	static Home_Activity launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// Resolves the launcher activity from the manifest, so the test fails if that stops being
		// Splash_Activity.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Activity splash = start(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);
		assertTrue(splash instanceof Splash_Activity);
		// Waits in real time, then runs everything queued on the main looper; the splash has to
		// have handed off to home by then for the next checks to pass.
		Thread.sleep(2500);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(splash.isFinishing());
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(Home_Activity.class.getName(), next.getComponent().getClassName());
		return start(Home_Activity.class, next);
	}

	@Test
	public void launcherShowsSplashThenOpensHomeWithAllCategories() throws Exception {
		GridView grid = (GridView) launch().findViewById(R.id.home_gridview);
		assertEquals(16, grid.getAdapter().getCount());
		// Position 15 is the last of the 16 cells. A null convertView forces a fresh inflation,
		// and a non-null drawable shows that the asset opened.
		View cell = grid.getAdapter().getView(15, null, grid);
		assertEquals("Inuyasha and Kagome", ((TextView) cell.findViewById(R.id.cat_title)).getText().toString());
		assertNotNull(((ImageView) cell.findViewById(R.id.cat_image)).getDrawable());
		System.out.println("Home screen shows " + grid.getAdapter().getCount() + " categories");
	}

	@Test
	public void tappingACategoryOpensItsFolder() throws Exception {
		Home_Activity home = launch();
		GridView grid = (GridView) home.findViewById(R.id.home_gridview);
		// Positions 1 and 15 map to ids 2 and 16, so their folders are expected to be CAT2 and
		// CAT16.
		grid.performItemClick(null, 1, 1);
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertEquals(List_Activity.class.getName(), intent.getComponent().getClassName());
		assertEquals("CAT2", intent.getStringExtra("Folder"));
		grid.performItemClick(null, 15, 15);
		assertEquals("CAT16", shadowOf(home).getNextStartedActivity().getStringExtra("Folder"));
	}

	@Test
	public void aboutControlOpensAboutText() throws Exception {
		Home_Activity home = launch();
		home.findViewById(R.id.about_button).performClick();
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertEquals(About_Activity.class.getName(), intent.getComponent().getClassName());
		TextView text = (TextView) start(About_Activity.class, intent).findViewById(R.id.about_text);
		assertEquals(home.getString(R.string.about_text), text.getText().toString());
	}

	@Test
	public void getByIdOfMissingIdIsNull() {
		Model.LoadModel();
		// A second load must not add duplicates: the count stays 16, and id 17, one past the last,
		// gives null.
		Model.LoadModel();
		assertEquals(16, Model.Items.size());
		assertNull(Model.GetbyId(17));
	}

	@Test
	public void folderGridListsItsPicturesInOrderAndOpensThePager() {
		List_Activity list = start(List_Activity.class,
				new Intent(RuntimeEnvironment.getApplication(), List_Activity.class).putExtra("Folder", "CAT16"));
		GridView grid = (GridView) list.findViewById(R.id.home_gridview);
		String[] names = new String[grid.getAdapter().getCount()];
		for (int i = 0; i < names.length; i++)
			names[i] = ((List_Item) grid.getAdapter().getItem(i)).getimg();
		// The three pictures of CAT16 come in file-name order, and cell 2 must be an ImageView
		// whose asset opened.
		assertArrayEquals(new String[] {"1.png", "2.png", "3.png"}, names);
		assertNotNull(((ImageView) grid.getAdapter().getView(2, null, grid)).getDrawable());

		// Tapping cell 2 passes its position and the same folder on to ViewPager_Activity.
		grid.performItemClick(null, 2, 2);
		Intent intent = shadowOf(list).getNextStartedActivity();
		assertEquals(ViewPager_Activity.class.getName(), intent.getComponent().getClassName());
		assertEquals(2, intent.getIntExtra("position", -1));
		assertEquals("CAT16", intent.getStringExtra("Folder"));
	}
}
