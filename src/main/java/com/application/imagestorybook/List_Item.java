/*
 * Holds one file name, which ListView_Adapter joins to its folder path.
 */
package com.application.imagestorybook;

/**
 * One picture of a folder's grid: its asset file name.
 */
public class List_Item {
	private String img;

	public void setimg(String img) {
		this.img = img;
	}

	public String getimg() {
		return img;
	}
}
