package hk.eu.dresdenpublictransport.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import hk.eu.dresdenpublictransport.R;

import java.util.ArrayList;
import java.util.Map;

/**
 * Row adapter for the main list: one row per map entry, in the map's order, with the key as the
 * label and the value as the icon's drawable id.
 */
public class ImageAndTextArrayAdapter extends ArrayAdapter<String> {
	private final Context context;
	private final Map<String, Integer> items;

	public ImageAndTextArrayAdapter(Context context, Map<String, Integer> items) {
		super(context, R.layout.app_info_listview, new ArrayList<String>(
				items.keySet()));
		this.context = context;
		this.items = items;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rowView = inflater.inflate(R.layout.app_info_listview, parent,
				false);
		TextView textView = (TextView) rowView.findViewById(R.id.app_info_label);
		ImageView imageView = (ImageView) rowView
				.findViewById(R.id.app_info_icon);

		String label = getItem(position);
		textView.setText(label);
		imageView.setImageResource(items.get(label));

		return rowView;
	}
}
