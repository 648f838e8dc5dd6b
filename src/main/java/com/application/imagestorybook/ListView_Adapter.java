package com.application.imagestorybook;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.io.IOException;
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
		ImageView img = (ImageView) (convertView != null ? convertView
				: LayoutInflater.from(getContext()).inflate(resource, parent, false));
		try {
			img.setImageDrawable(Drawable.createFromStream(getContext().getAssets().open(
					Foldername + "/" + getItem(position).getimg()), null));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return img;
	}
}
