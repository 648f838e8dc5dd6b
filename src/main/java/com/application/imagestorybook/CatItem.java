/*
 * Plain holder with public fields: the home grid cell shows Title and Image, and a tap passes
 * Folder on.
 */
package com.application.imagestorybook;

/**
 * One category of the home grid: its id, thumbnail file name, title and asset folder.
 */
public class CatItem {
	public int Id;
	public String Image;
	public String Title;
	public String Folder;

	public CatItem(int _Id, String _Image, String _Title, String _Folder) {
		Id = _Id;
		Image = _Image;
		Title = _Title;
		Folder = _Folder;
	}
}
