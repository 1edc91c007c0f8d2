/*
 * Robolectric tests that drive the app from the categories screen through the titles screen to the
 * entry screen. Each step replays the intent the previous activity actually started. The tests
 * check list contents, paging, copy, share and when the ad calls are logged. Most tests share one
 * fresh categories activity, built before each test, and read the ad calls back from the log.
 */
package com.alvirel.marathilegalapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.animation.AlphaAnimation;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Each screen's actions, run from ActivityCat through the intents the activities send. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

	/**
	 * The controller is kept, not just the activity, so a test can drive the lifecycle further, as
	 * the destroy test does.
	 */
	private ActivityController<ActivityCat> catController;
	private ActivityCat cat;

	/**
	 * Setup runs create, start and resume, so the ad SDK init and the grid adapters are ready
	 * before each test body.
	 */
	@Before
	public void startCategories() {
		catController = Robolectric.buildActivity(ActivityCat.class).setup();
		cat = catController.get();
	}

	private static void tap(Activity activity, int gridId, int position) {
		GridView grid = activity.findViewById(gridId);
		// The view argument is null and the id equals the position, so the screen's item listener
		// must work from the position alone.
		grid.performItemClick(null, position, position);
	}

	private static Intent sent(Activity from, Class<? extends Activity> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// Checking the component class makes a test fail if a different screen was launched.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/**
	 * The target is built from the exact intent the source sent, so its extras reach the new
	 * screen as they would in the app.
	 */
	private static <T extends Activity> T started(Activity from, Class<T> type) {
		return Robolectric.buildActivity(type, sent(from, type)).setup().get();
	}

	/**
	 * For example, openEntry(0, 2) taps category 0, then the third title, and returns the entry
	 * screen.
	 */
	private ActivityDetails openEntry(int category, int position) {
		tap(cat, R.id.gridView1, category);
		ActivitySubCat titles = started(cat, ActivitySubCat.class);
		tap(titles, R.id.gridViewSubCat, position);
		return started(titles, ActivityDetails.class);
	}

	private static String shown(ActivityDetails details) {
		return ((TextView) details.findViewById(R.id.tvDetails)).getText().toString();
	}

	private static TextView row(Activity activity, int gridId, int position) {
		GridView grid = activity.findViewById(gridId);
		// Passing a null convertView makes the adapter build a fresh row, so its text and
		// background can be read without a layout pass.
		return (TextView) grid.getAdapter().getView(position, null, grid);
	}

	/**
	 * Each showAd call logs one line under this tag, so the count is the number of ads requested
	 * so far in the test.
	 */
	private static int ads() {
		return ShadowLog.getLogsForTag("StartAppAd").size();
	}

	@Test
	public void categoriesListInAlternatingRowsAndOpenTheirTitles() {
		// The single init log comes from the setup done before the test.
		assertEquals(1, ShadowLog.getLogsForTag("AdSdk").size());
		GridView grid = cat.findViewById(R.id.gridView1);
		assertEquals(17, grid.getAdapter().getCount());
		assertEquals("७/१२ व फेरफार", row(cat, R.id.gridView1, 0).getText().toString());
		assertEquals("मृत्युपत्र", row(cat, R.id.gridView1, 16).getText().toString());
		// Rows alternate colours: gray at position 0 and white at position 1.
		assertEquals(Color.GRAY, ((ColorDrawable) row(cat, R.id.gridView1, 0).getBackground()).getColor());
		assertEquals(Color.WHITE, ((ColorDrawable) row(cat, R.id.gridView1, 1).getBackground()).getColor());

		tap(cat, R.id.gridView1, 16);
		// The tapped position reaches the titles screen as the "id" extra.
		assertEquals(16, sent(cat, ActivitySubCat.class).getIntExtra("id", -1));
	}

	@Test
	public void titlesRenderWithoutTagsAndOpenTheirEntry() {
		tap(cat, R.id.gridView1, 0);
		ActivitySubCat titles = started(cat, ActivitySubCat.class);
		assertEquals(4, ((GridView) titles.findViewById(R.id.gridViewSubCat)).getAdapter().getCount());
		assertEquals("७/१२ उतारा म्हणजे काय?", row(titles, R.id.gridViewSubCat, 0).getText().toString());

		tap(titles, R.id.gridViewSubCat, 2);
		Intent intent = sent(titles, ActivityDetails.class);
		// The titles screen forwards the category as "id1" and the tapped title as "id2".
		assertEquals(0, intent.getIntExtra("id1", -1));
		assertEquals(2, intent.getIntExtra("id2", -1));
	}

	@Test
	public void entryShowsRenderedTextWithFadeIn() {
		ActivityDetails details = openEntry(0, 0);
		String text = shown(details);
		assertTrue(text, text.startsWith("७/१२ उतारा हा गाव नमुना"));
		assertFalse(text, text.contains("<"));
		// The click comes right after the entry opens, so the fade is expected on the text view
		// even when the page may not change.
		details.findViewById(R.id.imageViewPrevious).performClick();
		assertSame(details.animation, details.findViewById(R.id.tvDetails).getAnimation());
		assertTrue(details.animation instanceof AlphaAnimation);
	}

	@Test
	public void pagingStepsAndStaysAtEachEnd() {
		ActivityDetails details = openEntry(1, 0);
		String first = shown(details);
		// Going back from the first page only shows a toast and leaves the text as it was.
		details.findViewById(R.id.imageViewPrevious).performClick();
		assertEquals("First Page", ShadowToast.getTextOfLatestToast());
		assertEquals(first, shown(details));

		details.findViewById(R.id.imageViewNext).performClick();
		String last = shown(details);
		assertTrue(last, last.startsWith("रहिवासी दाखल्यासाठी"));
		// One step forward already reaches the last page of this entry, so a second step is
		// refused.
		details.findViewById(R.id.imageViewNext).performClick();
		assertEquals("Last Page", ShadowToast.getTextOfLatestToast());
		assertEquals(last, shown(details));
	}

	@Test
	public void copyPutsShownTextOnClipboard() {
		ActivityDetails details = openEntry(2, 1);
		details.findViewById(R.id.imageViewCopy).performClick();
		ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(shown(details), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("Copied to Clipboard", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareGoesToWhatsAppOnlyWhenInstalled() {
		ActivityDetails details = openEntry(16, 1);
		details.findViewById(R.id.imageViewShare).performClick();
		assertEquals("WhatsApp not Installed", ShadowToast.getTextOfLatestToast());
		// Without the package installed, the share click starts no activity.
		assertNull(shadowOf(details).getNextStartedActivity());

		PackageInfo whatsApp = new PackageInfo();
		whatsApp.packageName = "com.whatsapp";
		// Registering the package makes the check pass, so the same click now starts a chooser
		// that wraps a plain-text send.
		shadowOf(details.getPackageManager()).installPackage(whatsApp);
		details.findViewById(R.id.imageViewShare).performClick();
		Intent chooser = shadowOf(details).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share with", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("com.whatsapp", send.getPackage());
		String text = send.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text, text.contains("https://play.google.com/store/apps/details?id=com.alvirel.marathilegalapp"));
		assertTrue(text, text.endsWith(shown(details)));
	}

	@Test
	public void adShowsOnEveryThirdOpeningSinceCategoriesStarted() {
		// Three openings log no ad, and the fourth logs one.
		for (int opened = 0; opened < 3; opened++) {
			openEntry(3, 0);
		}
		assertEquals(0, ads());
		openEntry(3, 1);
		assertEquals(1, ads());

		// After a fresh categories screen, three more openings add no ad, so the count starts
		// again with each categories activity.
		cat = Robolectric.buildActivity(ActivityCat.class).setup().get();
		for (int opened = 0; opened < 3; opened++) {
			openEntry(3, 0);
		}
		assertEquals(1, ads());
	}

	@Test
	public void adShowsOnPageThree() {
		// Opening this entry logs no ad, but one step forward logs one.
		ActivityDetails details = openEntry(0, 2);
		assertEquals(0, ads());
		details.findViewById(R.id.imageViewNext).performClick();
		assertEquals(1, ads());
	}

	@Test
	public void destroyingCategoriesDismissesFloatingAd() {
		// Log entry 0 is the init from setup, so the dismiss call must be entry 1.
		catController.destroy();
		assertEquals("dismissFloat", ShadowLog.getLogsForTag("AdSdk").get(1).msg);
	}
}
