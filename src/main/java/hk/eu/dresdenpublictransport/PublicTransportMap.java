package hk.eu.dresdenpublictransport;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Shows the raw map image whose resource id MainListFragment passes under key_transportationType.
 */
public class PublicTransportMap extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		ImageView map = new ImageView(getActivity());
		// A fragment created without arguments throws a NullPointerException here; the argument
		// must be an image resource id.
		map.setImageResource(getArguments().getInt(
				MainListFragment.key_transportationType));
		return map;
	}
}
