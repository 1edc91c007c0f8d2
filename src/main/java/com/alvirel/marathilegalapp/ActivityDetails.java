/*
 * Shows one HTML-formatted entry from a category's content array and lets the user page through
 * it, copy it or share it. onCreate loads the array chosen by the "id1" extra and starts at the
 * "id2" index. It then bumps the shared "key" counter and calls display, which each navigation
 * click calls again after moving id2. id2 is the only paging state, and the next and previous
 * handlers clamp it to the array bounds before display reads catarray[id2].
 */
package com.alvirel.marathilegalapp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.startapp.android.publish.StartAppAd;

public class ActivityDetails extends Activity {

	TextView tvDetails;
	ImageView imgNext, imgPrevious, imgCopy,imgShare;
	int id1, id2,count=0;
	public static String PACKAGE_NAME;
	String summary;
	String[] catarray;
	Animation animation;
	static final int MIN_DISTANCE = 150;
	private float x1, x2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acttivity_details);
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ActivityDetails.this);
		SharedPreferences.Editor editor = prefs.edit();
		int key=prefs.getInt("key", 0);
		 animation = AnimationUtils.loadAnimation(
                 getApplicationContext(), R.anim.fade_in);

		PACKAGE_NAME = getApplicationContext().getPackageName();


	imgNext = findViewById(R.id.imageViewNext);
	imgPrevious = findViewById(R.id.imageViewPrevious);
    imgCopy = findViewById(R.id.imageViewCopy);
    imgShare = findViewById(R.id.imageViewShare);
    
    imgShare.setOnClickListener(new View.OnClickListener() {
	
			@Override
			public void onClick(View v) {
				
				onClickWhatsAppShare(v);
				
			}
		});
		
    imgCopy.setOnClickListener(new View.OnClickListener() {
		
		@Override
		@SuppressLint("NewApi")
		public void onClick(View v) {
					ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
					// Copies the rendered text rather than the HTML source, since tvDetails holds
					// the output of Html.fromHtml.
					ClipData clip = ClipData.newPlainText("label", tvDetails.getText());
					clipboard.setPrimaryClip(clip);
					Toast.makeText(ActivityDetails.this,"Copied to Clipboard", Toast.LENGTH_SHORT).show();}});


	imgNext.setOnClickListener(new View.OnClickListener() {
	@Override
	public void onClick(View v) {

		
		// Moving past the end clamps back to the last index; for example, with length 5, id2 goes
		// from 4 to 5 and back to 4. display still runs and redraws the same entry.
		id2++;
		
		if(id2 > catarray.length-1){
			id2 = catarray.length-1;
			Toast.makeText(ActivityDetails.this, "Last Page", Toast.LENGTH_SHORT).show();
		}
		display();
		
	}});


	imgPrevious.setOnClickListener(new View.OnClickListener() {
	@Override
	public void onClick(View v) {
		id2--;

		// Going below 0 clamps to 0 with a notice, and display then redraws the first entry.
		if(id2 < 0){
			Toast.makeText(ActivityDetails.this, "First Page", Toast.LENGTH_SHORT).show();
			id2 = 0;
		}
		display();
	}});


	Intent intent = getIntent();
	Bundle extras = intent.getExtras();
	// Bundle.getInt returns 0 for a missing key, so absent extras open the first entry of the
	// first category.
	id1 = extras.getInt("id1");
	id2 = extras.getInt("id2");
	tvDetails = findViewById(R.id.tvDetails);

	// Only values 0 to 16 assign catarray, matching the positions of the category grid; any other
	// value leaves it null.
	switch (id1) {
	case 0:
		catarray = getResources().getStringArray(R.array.cat0);
		break;
	case 1:
		catarray = getResources().getStringArray(R.array.cat1);
		break;
	case 2:
		catarray = getResources().getStringArray(R.array.cat2);
		break;
	case 3:
		catarray = getResources().getStringArray(R.array.cat3);
		break;
	case 4:
		catarray = getResources().getStringArray(R.array.cat4);
		break;
	case 5:
		catarray = getResources().getStringArray(R.array.cat5);
		break;
	case 6:
		catarray = getResources().getStringArray(R.array.cat6);
		break;
	case 7:
		catarray = getResources().getStringArray(R.array.cat7);
		break;
	case 8:
		catarray = getResources().getStringArray(R.array.cat8);
		break;
	case 9:
		catarray = getResources().getStringArray(R.array.cat9);
		break;
	case 10:
		catarray = getResources().getStringArray(R.array.cat10);
		break;
	case 11:
		catarray = getResources().getStringArray(R.array.cat11);
		break;
	case 12:
		catarray = getResources().getStringArray(R.array.cat12);
		break;
	case 13:
		catarray = getResources().getStringArray(R.array.cat13);
		break;
	case 14:
		catarray = getResources().getStringArray(R.array.cat14);
		break;
	case 15:
		catarray = getResources().getStringArray(R.array.cat15);
		break;
	case 16:
		catarray = getResources().getStringArray(R.array.cat16);
		break;
	}
	
	// key counts screen openings since the category list reset it. Successive openings read 0, 1,
	// 2 and 3, so the fourth opening (key 3) shows an ad, then the seventh, and so on.
	if(key%3==0 && key!=0){
		StartAppAd.showAd(ActivityDetails.this);
	 
	}
	key++;
	editor.putInt("key", key);
	editor.commit();


	display();

	}




	/**
	 * Puts the store link before the entry text and restricts the intent to one app package. The
	 * package lookup throws before anything is sent when that app is absent, so the catch shows a
	 * notice instead.
	 */
	public void onClickWhatsAppShare(View view) {
	PackageManager pm = getPackageManager();
	try {
	Intent waIntent = new Intent(Intent.ACTION_SEND);
	waIntent.setType("text/plain");
	String text = "Read More Laws From\nhttps://play.google.com/store/apps/details?id=" + PACKAGE_NAME + "\n\n" + tvDetails.getText().toString();
	// throws NameNotFoundException when WhatsApp is missing
	pm.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
	waIntent.setPackage("com.whatsapp");
	waIntent.putExtra(android.content.Intent.EXTRA_TEXT, text);
	startActivity(Intent.createChooser(waIntent, "Share with"));
	} catch(PackageManager.NameNotFoundException e) {
	Toast.makeText(this, "WhatsApp not Installed", Toast.LENGTH_SHORT).show();
	}
	}

	
	void display(){
		summary = catarray[id2];

		// Pages at nonzero multiples of 3 (3, 6, 9, ...) show an ad each time they are displayed,
		// including a clamped redraw of the same page.
		if(id2%3==0 && id2!=0){
			StartAppAd.showAd(ActivityDetails.this);
		 
		}
		

		// The fade-in loaded in onCreate replays on each page change, and Html.fromHtml renders
		// the stored markup.
		tvDetails.startAnimation(animation);
		tvDetails.setText(Html.fromHtml(summary));
}

}
