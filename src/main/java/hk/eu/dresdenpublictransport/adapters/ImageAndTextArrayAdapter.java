package hk.eu.dresdenpublictransport.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import hk.eu.dresdenpublictransport.R;

import java.util.Map;

/**
 * Row adapter for the main list: one row per map entry, in the map's order, with the key as the
 * label and the value as the icon's drawable id. The rows are AppInfoArrayAdapter's.
 */
public class ImageAndTextArrayAdapter extends AppInfoArrayAdapter {
	private final Map<String, Integer> items;

	public ImageAndTextArrayAdapter(Context context, Map<String, Integer> items) {
		// Rows follow the map's iteration order, so the caller's map decides the row order. A
		// HashMap would give an arbitrary order.
		super(context, items.keySet().toArray(new String[0]));
		this.items = items;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView = super.getView(position, convertView, parent);
		ImageView imageView = (ImageView) rowView
				.findViewById(R.id.app_info_icon);
		// getItem gives the label. The map's Integer is unboxed, so a label not in the map throws
		// a NullPointerException.
		imageView.setImageResource(items.get(getItem(position)));
		return rowView;
	}
}
