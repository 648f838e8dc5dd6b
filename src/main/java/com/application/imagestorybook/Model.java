/*
 * Keeps a fixed, in-memory catalogue of sixteen CatItem entries in a static list and looks entries
 * up by id. LoadModel must be called before GetbyId, since Items stays null until then.
 */
package com.application.imagestorybook;

import java.util.ArrayList;

public class Model {
	
	 public static ArrayList<CatItem> Items;
	    public static void LoadModel()
	    {
	    	
	    	// Calling LoadModel again replaces the list rather than appending, so entries are
	    	// never duplicated.
	    	Items=new ArrayList<CatItem>();
        	
	    	// Arguments are an id, a .png file name, a label and a CATn code; ids run from 1 to 16
	    	// in order.
	    	Items.add(new CatItem(1,"Sesshomaru from Inuyasha.png","Sesshomaru from Inuyasha","CAT1"));
        	Items.add(new CatItem(2,"Naraku.png","Naraku","CAT2"));
	    	Items.add(new CatItem(3,"Kagura.png","Kagura","CAT3"));
	    	Items.add(new CatItem(4,"Inuyasha Sword.png","Inuyasha Sword","CAT4"));
	    	Items.add(new CatItem(5,"Sesshomaru Inuyasha.png","Sesshomaru Inuyasha","CAT5"));
	    	Items.add(new CatItem(6,"Kikyo Take a Bow.png","Kikyo Take a Bow","CAT6"));

	        Items.add(new CatItem(7,"Kagome.png","Kagome","CAT7"));
	    Items.add(new CatItem(8,"Miroku.png","Miroku","CAT8"));
	    Items.add(new CatItem(9,"Sango.png","Sango","CAT9"));
	    Items.add(new CatItem(10,"Kikyo.png","Kikyo","CAT10"));
	    Items.add(new CatItem(11,"Cute Kagome.png","Cute Kagome","CAT11"));
	    Items.add(new CatItem(12,"Big Kirara.png","Big Kirara","CAT12"));
	    Items.add(new CatItem(13,"Sesshomaru Dog Demon.png","Sesshomaru Dog Demon","CAT13"));
	    Items.add(new CatItem(14,"Inuyasha.png","Inuyasha","CAT14"));
	    Items.add(new CatItem(15,"Sesshomaru.png","Sesshomaru","CAT15"));
	    Items.add(new CatItem(16,"Inuyasha and Kagome.png","Inuyasha and Kagome","CAT16"));
	    
	    	
	    	
	        
	        
	    }
	 
	    public static  CatItem GetbyId(int _Id)
	    {
	    	// Linear search that returns the first id match, or null for an unknown id such as 0
	    	// or 17.
	    	for(CatItem item:Items)
	    	{
	    		if(item.Id==_Id)
	    		{
	    			return item;
	    		}
	    	}
	    	return null;
	    }
	   
}
