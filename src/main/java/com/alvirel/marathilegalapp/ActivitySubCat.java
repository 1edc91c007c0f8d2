/*
 * Lists the titles of one category and opens the details screen at the tapped title. The "id"
 * extra from the category grid picks one of seventeen title arrays. The tapped position and that
 * category index go to the details screen as "id2" and "id1". The details screen uses the same
 * position to index its content array, so each title array must be in the same order as the
 * matching content array and no longer than it.
 */
package com.alvirel.marathilegalapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

public class ActivitySubCat extends Activity {

	int id1;
	String[] catarray;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_grid_subcat);
		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		// A missing extra reads as 0, which shows the first category's titles.
		id1 = extras.getInt("id");

		// Only values 0 to 16 assign catarray; any other value leaves it null before it reaches
		// the adapter.
		switch (id1) {
		case 0:
			catarray = getResources().getStringArray(R.array.cat0_title);
			break;
		case 1:
			catarray = getResources().getStringArray(R.array.cat1_title);
			break;
		case 2:
			catarray = getResources().getStringArray(R.array.cat2_title);
			break;
		case 3:
			catarray = getResources().getStringArray(R.array.cat3_title);
			break;
		case 4:
			catarray = getResources().getStringArray(R.array.cat4_title);
			break;
		case 5:
			catarray = getResources().getStringArray(R.array.cat5_title);
			break;
		case 6:
			catarray = getResources().getStringArray(R.array.cat6_title);
			break;
		case 7:
			catarray = getResources().getStringArray(R.array.cat7_title);
			break;
		case 8:
			catarray = getResources().getStringArray(R.array.cat8_title);
			break;
		case 9:
			catarray = getResources().getStringArray(R.array.cat9_title);
			break;
		case 10:
			catarray = getResources().getStringArray(R.array.cat10_title);
			break;
		case 11:
			catarray = getResources().getStringArray(R.array.cat11_title);
			break;
		case 12:
			catarray = getResources().getStringArray(R.array.cat12_title);
			break;
		case 13:
			catarray = getResources().getStringArray(R.array.cat13_title);
			break;
		case 14:
			catarray = getResources().getStringArray(R.array.cat14_title);
			break;
		case 15:
			catarray = getResources().getStringArray(R.array.cat15_title);
			break;
		case 16:
			catarray = getResources().getStringArray(R.array.cat16_title);
			break;
		}

		GridView gridView = findViewById(R.id.gridViewSubCat);
		MyAdapter adapter = new MyAdapter(this, R.layout.item, catarray);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v,
					int position, long id) {

				Intent i = new Intent(ActivitySubCat.this, ActivityDetails.class);
				  
				// create a bundle object
				Bundle bundle = new Bundle();
				  
				// id1 is the field set in onCreate, so every tap in this screen sends the same
				// category.
				bundle.putInt("id1", id1);
				bundle.putInt("id2", position);
				  
				// put bundle to intent
				i.putExtras(bundle);
				  
				startActivity(i);
			}
		});
	}

	/**
	 * Uses the same alternating row colours as the category grid, but parses titles as HTML and
	 * builds rows from the item1 layout.
	 */
	public class MyAdapter extends ArrayAdapter<String> {

		Context context;

		String[] objects;

		public MyAdapter(Context context, int textViewResourceId,
						 String[] objects) {
			super(context, textViewResourceId, objects);

			this.context = context;
			this.objects = objects;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TextView v;
			if (convertView == null) {
				LayoutInflater inflater = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				// getView inflates item1 itself, so the item layout passed to the superclass
				// constructor is not what rows show here.
				v = (TextView) inflater.inflate(R.layout.item1, parent, false);
			} else {
				v = (TextView) convertView;

			}

			v.setText(Html.fromHtml(objects[position]));

			// Both colours are set each time because a recycled row keeps its previous colour; row
			// 0 is gray and row 1 is white.
			if(position%2==0){
				v.setBackgroundColor(Color.GRAY);
			} else {
				v.setBackgroundColor(Color.WHITE);
			}

			return v;
		}

	}
}
