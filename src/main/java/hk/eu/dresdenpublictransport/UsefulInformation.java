/*
 * Fragment that shows the useful_information string as a text view built in code, with no layout
 * file.
 */
package hk.eu.dresdenpublictransport;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Shows general guidance for riders.
 */
public class UsefulInformation extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		TextView text = new TextView(getActivity());
		// Padding is given in pixels, not dp.
		text.setPadding(32, 32, 32, 32);
		text.setText(R.string.useful_information);
		return text;
	}
}
