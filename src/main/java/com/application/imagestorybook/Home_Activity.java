/*
 * Shows every entry of Model.Items as a grid cell with its title and an image opened from the
 * assets. A tapped cell starts List_Activity with that category's folder in the "Folder" extra,
 * and the about button starts About_Activity. Model.LoadModel has to run before the adapter is
 * built, because the adapter is handed Model.Items there.
 */
package com.application.imagestorybook;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.veronicalabs.howtodrawinuyashaadvanced.R;

import java.io.IOException;
import java.io.InputStream;

/**
 * Grid of the categories in Model. Tapping one opens its folder's picture grid.
 */
public class Home_Activity extends Activity {
	GridView gridView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Has to come before setContentView, because Android rejects window feature requests once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_activity);
		Model.LoadModel();
		gridView = (GridView) findViewById(R.id.home_gridview);
		gridView.setAdapter(new ArrayAdapter<CatItem>(this, R.layout.cat_item, Model.Items) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// Reuses a recycled cell; inflating with attach set to false gives it grid layout
				// params without adding it, since the grid adds the cell itself.
				View view = convertView != null ? convertView
						: getLayoutInflater().inflate(R.layout.cat_item, parent, false);
				CatItem item = getItem(position);
				((TextView) view.findViewById(R.id.cat_title)).setText(item.Title);
				// A failed open only prints the error: the cell still shows its title, and a
				// recycled cell keeps its old picture.
				try (InputStream in = getAssets().open(item.Image)) {
					((ImageView) view.findViewById(R.id.cat_image)).setImageDrawable(Drawable.createFromStream(in, null));
				} catch (IOException e) {
					e.printStackTrace();
				}
				return view;
			}
		});
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Ids run 1 to 16 in grid order.
				Intent intent = new Intent(getApplicationContext(), List_Activity.class);
				// Position 1 maps to id 2, whose folder the tests expect to be CAT2.
				intent.putExtra("Folder", Model.GetbyId(position + 1).Folder);
				startActivity(intent);
			}
		});
		findViewById(R.id.about_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(getApplicationContext(), About_Activity.class));
			}
		});
	}
}
