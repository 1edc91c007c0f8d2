/*
 * Shows a grid of seventeen fixed category labels and opens the subcategory screen for the tapped
 * one. Creating this screen resets the shared preference counter "key" to 0. The details screen
 * reads and increments that counter to decide when to show an ad, so the count starts over each
 * time the category list is created. The tapped grid position is sent as the "id" extra and is the
 * only link between a label here and the resource arrays chosen later, so the label order must
 * match those switches.
 */
package com.alvirel.marathilegalapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.inter.firesdklib.AdSdk;

public class ActivityCat extends Activity {

	String[] categoryNames;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AdSdk.initSdk(this);
		setContentView(R.layout.activity_grid_cat);
		
		// commit writes synchronously, so the reset is stored before any details screen can read
		// the counter.
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        editor.putInt("key",  0);
        editor.commit();
		
		 // The order of this array matters: positions 0 to 16 select cases 0 to 16 in the later
		 // switches, so adding a label also needs matching resource arrays and cases there.
		 categoryNames = new String[] { "७/१२ व फेरफार", "दाखले-परवाने-प्रमाणपत्रे", "कुळ कायदा", "दस्त नोंदणी कायदे", "पीक पाहणी", "इनाम जमिनी व देवस्थान जमिनी", "अल्प व अत्यल्प भूधारक", "महसूल कार्यपद्धती", "महसूल कायदा", "प्लॉट बांधकाम", "प्रॉपर्टी खरेदी / विक्री", "रस्त्याचे हक्क", "शासकीय जमिनीचे वाटप", "तक्रार", "अतिक्रमण", "मोजणी", "मृत्युपत्र" };
				
		 GridView gridView = findViewById(R.id.gridView1);
		 MyAdapter adapter = new MyAdapter(this, R.layout.item, categoryNames);
		 gridView.setAdapter(adapter);
		 gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			 @Override 
			 public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				 
				 Intent intent = new Intent(ActivityCat.this,ActivitySubCat.class );
				 intent.putExtra("id", position);
	 			 startActivity(intent);
			 }});
	 }
	
	 @Override
	 protected void onDestroy() {
		 super.onDestroy();
		 AdSdk.dismissFloat(ActivityCat.this);
	 
	 
	}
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
	                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	                v = (TextView) inflater.inflate(R.layout.item, parent, false);
	            } else {
	                v = (TextView) convertView;
	            }

	            v.setText(objects[position]);
                 // Both branches set a colour because a recycled view keeps its old one; even rows
                 // (0, 2, ...) are gray and odd rows are white.
                 if(position%2==0){
	            v.setBackgroundColor(Color.GRAY);}else{
	            v.setBackgroundColor(Color.WHITE);}

	            return v;
	        }

	    }

}
