/*
 * Builds each row of the app-info list from an array of labels. Every call inflates a fresh row,
 * puts the label in its text view, and picks the icon by comparing the label with the label
 * constants of AppInfoFragment. A label that matches none of them gets no icon set here.
 */
package hk.eu.dresdenpublictransport.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import hk.eu.dresdenpublictransport.R;
import hk.eu.dresdenpublictransport.settings.AppInfoFragment;

public class AppInfoArrayAdapter extends ArrayAdapter<String> {
	private final Context context;
	private final String[] values;

	public AppInfoArrayAdapter(Context context, String[] values) {
		super(context, R.layout.app_info_listview, values);
		this.context = context;
		this.values = values;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// convertView is ignored, so every scroll builds a new view. Passing parent with false
		// uses its layout params without attaching the row.
		View rowView = inflater.inflate(R.layout.app_info_listview, parent,
				false);
		TextView textView = (TextView) rowView.findViewById(R.id.app_info_label);
		ImageView imageView = (ImageView) rowView
				.findViewById(R.id.app_info_icon);
		textView.setText(values[position]);

		String s = values[position];

		// The match is by string content, so any label equal to a constant's text gets that
		// constant's icon.
		if (AppInfoFragment.Rateapp.equals(s))
			imageView.setImageResource(R.drawable.ic_playstore);
		else if (AppInfoFragment.ContactUS.equals(s))
			imageView.setImageResource(R.drawable.ic_contact_us);
		else if (AppInfoFragment.AboutDPT.equals(s))
			imageView.setImageResource(R.drawable.ic_app_info);
		else if (AppInfoFragment.Copyright.equals(s))
			imageView.setImageResource(R.drawable.ic_copyright);
		else if (AppInfoFragment.BuyAdFreeVersion.equals(s))
			imageView.setImageResource(R.drawable.ic_ad_free_version);
		else if (AppInfoFragment.ExploreOurGuide.equals(s))
			imageView.setImageResource(R.drawable.explore_our_guide);

		return rowView;
	}
}
