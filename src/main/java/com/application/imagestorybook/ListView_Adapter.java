/*
 * Binds one folder's List_Item entries to grid cells, and reopens and decodes the asset on every
 * bind with no caching.
 */
package com.application.imagestorybook;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Shows each item's picture, opened from the assets at folder/file name.
 */
public class ListView_Adapter extends ArrayAdapter<List_Item> {
	private int resource;
	private String Foldername;

	public ListView_Adapter(Context context, int resource, ArrayList<List_Item> items, String Foldername) {
		super(context, resource, items);
		this.resource = resource;
		this.Foldername = Foldername;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The root of the inflated resource must itself be an ImageView, or this cast throws.
		ImageView img = (ImageView) (convertView != null ? convertView
				: LayoutInflater.from(getContext()).inflate(resource, parent, false));
		// For folder CAT16 and item 3.png this opens CAT16/3.png; a failed open leaves the cell's
		// previous picture.
		try (InputStream in = getContext().getAssets().open(Foldername + "/" + getItem(position).getimg())) {
			img.setImageDrawable(Drawable.createFromStream(in, null));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return img;
	}
}
