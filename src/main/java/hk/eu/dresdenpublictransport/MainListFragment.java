package hk.eu.dresdenpublictransport;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.app.ListFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import hk.eu.dresdenpublictransport.adapters.ImageAndTextArrayAdapter;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Top-level menu list; each row position maps to a destination fragment in onListItemClick, so the
 * order here must match the order of items in createListItems.
 */
public class MainListFragment extends ListFragment {

	public final static String key_transportationType = "transportationType";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.main_list_fragment,
				container, false);

		//set ListAdapter
		setListAdapter(new ImageAndTextArrayAdapter(getActivity()
				.getBaseContext(), createListItems()));
		return rootView;
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {

		// Stays null for any position past 2, and then setArguments below throws; adding a list
		// row needs a matching case here.
		Fragment fragment = null;
		Bundle args = new Bundle();

		// Switch position to check what item is clicked
		// set fragment and bundle according to the item clicked
		switch (position) {

		case 0:
			fragment = new PublicTransportMap();
			// PublicTransportMap reads this key to choose which raw map resource to show; both map
			// rows share one fragment class and differ only by this value.
			args.putInt(key_transportationType, R.raw.ic_dresden_network_map);
			break;
		case 1:
			fragment = new PublicTransportMap();
			args.putInt(key_transportationType, R.raw.ic_night_line_map);
			break;
		case 2:
			fragment = new UsefulInformation();
			// we are not putting any bundle key for this fragment
			break;
		default:
			break;
		}
		// UsefulInformation receives an empty Bundle rather than no arguments.
		fragment.setArguments(args);
		FragmentTransaction transaction = getFragmentManager()
				.beginTransaction();
		// Replace whatever is in the container view with this
		// fragment,
		// and add the transaction to the back stack so the user can navigate
		// back
		transaction.replace(R.id.container, fragment);
		// A null name adds an unnamed back-stack entry, so Back pops this replace and shows the
		// list again.
		transaction.addToBackStack(null);
		// Commit the transaction
		transaction.commit();
	}

	/**
	 * Create items for ListAdapter.
	 * 
	 * @return Map<String, Integer> listItems
	 */
	private Map<String, Integer> createListItems() {
		// LinkedHashMap keeps insertion order, so rows appear as added and row positions 0, 1, 2
		// line up with the switch cases in onListItemClick; a HashMap would scramble them.
		Map<String, Integer> listItems = new LinkedHashMap<String, Integer>();
		listItems.put("Dresden Network", R.drawable.ic_dresden_network_icon);
		listItems.put("Night Line", R.drawable.ic_night_line_icon);
		listItems.put("Useful Information", R.drawable.ic_useful_information_icon);

		return listItems;

	}

}
