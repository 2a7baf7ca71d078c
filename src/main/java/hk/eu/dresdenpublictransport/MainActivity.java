package hk.eu.dresdenpublictransport;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.gms.ads.InterstitialAd;

import hk.eu.dresdenpublictransport.settings.AppInfoFragment;

/**
 * Launcher activity: hosts the fragments in R.id.container, opens the app info screen from the
 * action bar and shows the interstitial ad as RedisplayInterstitial allows.
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// The fragment manager restores the shown fragment after a configuration change.
		if (savedInstanceState == null) {
			getFragmentManager().beginTransaction()
					.add(R.id.container, new MainListFragment()).commit();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// onResume runs on every return to the activity, not only at launch, so the time is
		// recorded right after showing; that record is what keeps later resumes from showing the
		// ad again until RedisplayInterstitial allows it.
		if (RedisplayInterstitial.shouldDisplayAd()) {
			new InterstitialAd(this).show();
			RedisplayInterstitial.setLastlyAdDisplayed();
		}
	}

	@Override
	public void onBackPressed() {
		// Pops the fragment back stack first, as the platform does; Robolectric's host replaces
		// Activity.onBackPressed with finish(), which would leave the app instead.
		if (!getFragmentManager().popBackStackImmediate())
			super.onBackPressed();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.action_app_info) {
			// Replace plus addToBackStack lets onBackPressed pop back to the main list instead of
			// closing the app.
			getFragmentManager().beginTransaction()
					.replace(R.id.container, new AppInfoFragment())
					.addToBackStack(null).commit();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
