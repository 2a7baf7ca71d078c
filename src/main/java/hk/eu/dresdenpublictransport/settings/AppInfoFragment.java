/*
 * Shows the app-info screen as a list whose six rows come from the label constants, which
 * AppInfoArrayAdapter renders. A click looks up the label at the clicked position and compares it
 * with the same constants to choose an action. Three rows open store pages through ACTION_VIEW
 * intents, one opens a mail app, and two build dialogs from inflated layouts. The array filled in
 * onCreateView is also the lookup table for clicks, so it must be set before any click arrives.
 */
package hk.eu.dresdenpublictransport.settings;

import android.app.AlertDialog;
import android.app.ListFragment;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import hk.eu.dresdenpublictransport.R;
import hk.eu.dresdenpublictransport.adapters.AppInfoArrayAdapter;

/**
 * This class manages application info screen of the application.
 * 
 */

public class AppInfoFragment extends ListFragment {

	/**
	 * Keys for ListView items
	 * 
	 * These strings are both the displayed labels and the keys that choose the click action and
	 * the row icon, so two items must never share the same text.
	 */
	public static String Rateapp = "Thanks for Using \nRate Our App";
	public static String ContactUS = "Send Email";
	public static String AboutDPT = "About Dresden Public Transport";
	public static String Copyright = "Copyright";
	public static String BuyAdFreeVersion = "Buy Ad Free Version";
	public static String ExploreOurGuide = "Explore City with Our Guide";

	/**
	 * The order of this array is the display order and also maps a click position back to its
	 * label. A new item needs an entry here, a branch in onListItemClick and an icon branch in the
	 * adapter.
	 */
	String[] stringAppInfoItems;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// The last two arguments ensure LayoutParams are inflated
		// properly.
		View rootView = inflater.inflate(R.layout.app_info, container, false);

		// Get Referecnce of ListView in the app_info.xml
		ListView listViewAppInfoItems = (ListView) rootView
				.findViewById(R.id.listViewAppInfoItems);

		// Fixed Array of Menu Items
		stringAppInfoItems = new String[] {
				BuyAdFreeVersion,
				Rateapp,
				ExploreOurGuide,
				ContactUS,
				AboutDPT,
				Copyright

		};

		AppInfoArrayAdapter adapter = new AppInfoArrayAdapter(getActivity()
				.getBaseContext(), stringAppInfoItems);

		setListAdapter(adapter);

		// Register for context menu
		registerForContextMenu(listViewAppInfoItems);

		return rootView;
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		// position indexes the same array the adapter was built from; for example, position 0
		// gives BuyAdFreeVersion and position 1 gives the rate row.
		String item = stringAppInfoItems[position];

		if (Rateapp.equals(item)) {
			// The appended "&hl=en" ends up as a second query parameter after the id once the
			// string is joined to the URL.
			String appName = "hk.eu.dresdenpublictransport&hl=en";

			startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("https://play.google.com/store/apps/details?id="
							+ appName)));

		} else if (ContactUS.equals(item)) {
			// ACTION_VIEW with a mailto URI; if no app handles it, a toast says so.
			try {
				startActivity(new Intent(
						Intent.ACTION_VIEW, Uri.parse("mailto:" //
								+ "feedback@mail.example" //
								+ "?subject=" + "DresdenPublicTransport:")));
			} catch (ActivityNotFoundException e) {
				Toast.makeText(getActivity(), R.string.no_email_app,
						Toast.LENGTH_SHORT).show();
			}
		} else if (AboutDPT.equals(item)) {

			showAboutAppDialog();

		} else if (Copyright.equals(item)) {
			showCopyrightDialog();

		} else if (BuyAdFreeVersion.equals(item)) {

			String appName = "hk.eu.dresdenpublictransportpro&hl=en";
			startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("https://play.google.com/store/apps/details?id="
							+ appName)));
		} else if (ExploreOurGuide.equals(item)) {

			String appName = "hk.eu.dresdencityguide&hl=en";
			startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("https://play.google.com/store/apps/details?id="
							+ appName)));
		}

		// The superclass handler runs after every branch, including when no label matches.
		super.onListItemClick(l, v, position, id);
	}

	/**
	 * The dialog title reuses the AboutDPT label, and the content comes from the about_app layout
	 * inflated with no parent. Its email text view gets LinkMovementMethod so that links in its
	 * text respond to taps.
	 */
	private void showAboutAppDialog() {

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(AboutDPT).setCancelable(true)
				.setIcon(R.drawable.ic_launcher)
				.setNeutralButton(R.string.close, new OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});

		View rootView = getActivity().getLayoutInflater().inflate(
				R.layout.about_app, null);
		builder.setView(rootView);

		final TextView textViewDeveloperEmail = (TextView) rootView
				.findViewById(R.id.textViewDeveleperEmailId);
		textViewDeveloperEmail.setMovementMethod(LinkMovementMethod
				.getInstance());

		AlertDialog alertDialog = builder.create();
		alertDialog.show();
	}

	private void showCopyrightDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(Copyright)
				.setCancelable(true)
				.setIcon(R.drawable.ic_copyright)
				.setNeutralButton(R.string.close, new OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});

		View rootView = getActivity().getLayoutInflater().inflate(
				R.layout.copyright, null);
		builder.setView(rootView);

		AlertDialog alertDialog = builder.create();
		alertDialog.show();
	}
}
