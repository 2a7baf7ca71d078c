/*
 * Takes MainActivity through Robolectric and checks whatever view currently fills R.id.container.
 * Row helpers build list rows straight from the adapter, click them through the ListView, and
 * identify images by the resource id their drawable was created from. App info tests first select
 * the menu item, then check the intents, toasts and dialogs each row produces. The interstitial
 * test controls when ads are due by writing RedisplayInterstitial's private static timestamp
 * through reflection.
 */
package hk.eu.dresdenpublictransport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import hk.eu.dresdenpublictransport.settings.AppInfoFragment;

import java.lang.reflect.Field;

/** Runs each job of the app from MainActivity, as a user would. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private final ActivityController<MainActivity> controller = Robolectric
			.buildActivity(MainActivity.class);
	private MainActivity activity;

	/**
	 * setup() runs create, start and resume, so onResume's ad check has already run when this
	 * returns.
	 */
	private void start() {
		activity = controller.setup().get();
	}

	private View shown() {
		// Committed fragment transactions run later on the main looper; without idling, the
		// container could still hold the previous fragment's view.
		shadowOf(Looper.getMainLooper()).idle();
		return ((ViewGroup) activity.findViewById(R.id.container)).getChildAt(0);
	}

	private View row(int position) {
		ListView list = (ListView) shown();
		// Passes no view to recycle, so each call builds a separate row rather than reading one
		// the list has laid out.
		return list.getAdapter().getView(position, null, list);
	}

	private void click(int position) {
		ListView list = (ListView) shown();
		list.performItemClick(row(position), position, position);
	}

	private static int iconOf(View row) {
		// The shadow records the resource id the drawable was created from, e.g.
		// R.drawable.ic_night_line_icon for row 1, so ids are compared instead of bitmaps.
		return shadowOf(((ImageView) row.findViewById(R.id.app_info_icon))
				.getDrawable()).getCreatedFromResId();
	}

	private static String labelOf(View row) {
		return ((TextView) row.findViewById(R.id.app_info_label)).getText()
				.toString();
	}

	@Test
	public void launchShowsActionBarAndThreeRowsWithTheirIcons() {
		start();
		assertTrue(activity.getActionBar().isShowing());
		assertEquals(3, ((ListView) shown()).getAdapter().getCount());
		String[] labels = { "Dresden Network", "Night Line", "Useful Information" };
		int[] icons = { R.drawable.ic_dresden_network_icon,
				R.drawable.ic_night_line_icon, R.drawable.ic_useful_information_icon };
		for (int i = 0; i < 3; i++) {
			assertEquals(labels[i], labelOf(row(i)));
			assertEquals(icons[i], iconOf(row(i)));
		}
	}

	private int mapAfterClicking(int position) {
		click(position);
		// PublicTransportMap sets its ImageView from the id in its arguments, so the id read back
		// here is the raw map resource for the clicked row.
		return shadowOf(((ImageView) shown()).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void networkMapRowShowsNetworkMapAndBackReturns() {
		start();
		assertEquals(R.raw.ic_dresden_network_map, mapAfterClicking(0));
		// MainActivity pops the fragment back stack here instead of finishing, so the list with
		// its three rows must reappear.
		activity.onBackPressed();
		assertEquals(3, ((ListView) shown()).getAdapter().getCount());
	}

	@Test
	public void nightLineRowShowsNightLineMap() {
		start();
		assertEquals(R.raw.ic_night_line_map, mapAfterClicking(1));
	}

	@Test
	public void usefulInformationRowShowsItsText() {
		start();
		click(2);
		assertEquals(activity.getString(R.string.useful_information),
				((TextView) shown()).getText().toString());
	}

	private void openAppInfo() {
		start();
		// onCreateOptionsMenu inflates R.menu.main into this RoboMenu, so the item can be found
		// and selected directly.
		Menu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		MenuItem item = menu.findItem(R.id.action_app_info);
		assertEquals("App Info", item.getTitle().toString());
		assertTrue(activity.onOptionsItemSelected(item));
	}

	@Test
	public void menuItemOpensAppInfoWithSixIconRowsAndBackReturns() {
		openAppInfo();
		int[] icons = { R.drawable.ic_ad_free_version, R.drawable.ic_playstore,
				R.drawable.explore_our_guide, R.drawable.ic_contact_us,
				R.drawable.ic_app_info, R.drawable.ic_copyright };
		for (int i = 0; i < 6; i++)
			assertEquals(icons[i], iconOf(row(i)));
		assertEquals(AppInfoFragment.Copyright, labelOf(row(5)));
		activity.onBackPressed();
		assertEquals("Dresden Network", labelOf(row(0)));
	}

	private Intent startedByClicking(int position) {
		click(position);
		// getNextStartedActivity removes the intent it returns, so each click reads only its own
		// intent; if nothing was started it is null and the next line fails.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		return intent;
	}

	@Test
	public void storeRowsOpenTheirStorePages() {
		openAppInfo();
		String store = "https://play.google.com/store/apps/details?id=hk.eu.";
		assertEquals(store + "dresdenpublictransportpro&hl=en",
				startedByClicking(0).getDataString());
		assertEquals(store + "dresdenpublictransport&hl=en",
				startedByClicking(1).getDataString());
		assertEquals(store + "dresdencityguide&hl=en",
				startedByClicking(2).getDataString());
	}

	@Test
	public void sendEmailRowOpensMailtoWithSubject() {
		openAppInfo();
		assertEquals("mailto:feedback@mail.example?subject=DresdenPublicTransport:",
				startedByClicking(3).getDataString());
		// From here, startActivity fails for an intent that no registered activity can handle, and
		// the test registers none, so the same row must fall back to the no_email_app toast.
		shadowOf(activity.getApplication()).checkActivities(true);
		click(3);
		assertEquals(activity.getString(R.string.no_email_app),
				ShadowToast.getTextOfLatestToast());
	}

	private AlertDialog dialogAfterClicking(int position, String title) {
		click(position);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(title, shadowOf(dialog).getTitle().toString());
		return dialog;
	}

	private static void close(AlertDialog dialog) {
		// The button dismisses the dialog through a posted message, which takes effect only after
		// the looper idles.
		dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void aboutRowShowsDialogWithEmailLinkAndCloses() {
		openAppInfo();
		AlertDialog dialog = dialogAfterClicking(4, AppInfoFragment.AboutDPT);
		assertEquals(R.drawable.ic_launcher, shadowOf(((ImageView) dialog
				.findViewById(android.R.id.icon)).getDrawable()).getCreatedFromResId());
		TextView email = (TextView) dialog.findViewById(R.id.textViewDeveleperEmailId);
		assertEquals("mailto:feedback@mail.example", email.getUrls()[0].getURL());
		close(dialog);
	}

	@Test
	public void copyrightRowShowsDialogAndCloses() {
		openAppInfo();
		AlertDialog dialog = dialogAfterClicking(5, AppInfoFragment.Copyright);
		assertEquals(activity.getString(R.string.copyright_text),
				((TextView) shadowOf(dialog).getView()).getText().toString());
		close(dialog);
	}

	@Test
	public void interstitialShowsOnceThenNotWithinFifteenMinutes() throws Exception {
		Field lastlyAdDisplayed = RedisplayInterstitial.class
				.getDeclaredField("lastlyAdDisplayed");
		lastlyAdDisplayed.setAccessible(true);
		// A last display time of zero makes the ad due on the first resume, whatever the static
		// field held before.
		lastlyAdDisplayed.setLong(null, 0);
		start();
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		AlertDialog ad = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("Advertisement", shadowOf(ad).getMessage().toString());
		close(ad);

		// setLastlyAdDisplayed has just recorded the display, so this resume must not show another
		// ad and the count stays at one.
		controller.pause().resume();
		assertEquals(1, ShadowDialog.getShownDialogs().size());

		// Moving the recorded display 900 getSystemTime units back, the fifteen minutes in the
		// test's name, makes the ad due again on the next resume.
		lastlyAdDisplayed.setLong(null, RedisplayInterstitial.getSystemTime() - 900);
		controller.pause().resume();
		assertEquals(2, ShadowDialog.getShownDialogs().size());
	}
}
