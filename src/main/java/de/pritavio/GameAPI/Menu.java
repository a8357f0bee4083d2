/*
 * Keeps an ordered list of menu entries with one selected at a time. It moves the selection with
 * up and down, forwards select to its listener, and paints the entries as a vertical stack from
 * MenuStart, yOffset pixels apart. The first entry added becomes selected.
 */
package de.pritavio.GameAPI;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class Menu {
	private Vector items = new Vector ();
	private MenuItem selectedItem;
	private int index;
	private int yOffset;
	private MenuListener listener;
	private boolean visible = false;
	private int MenuStart;
	public Menu (int offsetY, int start) {
		yOffset = offsetY;
		MenuStart = start;
	}

	public void setListener (MenuListener ml) {
		listener = ml;
	}
	
	public void add (MenuItem mi) {
		if (items.size ()==0) {
			selectedItem = mi;
			mi.setSelect (true);
		}
		items.addElement (mi);
	}
	
	public void select () {
		listener.select (selectedItem);
	}
	
	public boolean isVisible () {return visible;}
	public void setVisible (boolean state) {visible=state;}
		
	public void up () {
		// At the first entry elementAt(-1) throws, selectedItem and index stay as they were, and
		// the catch marks the same item selected again; down behaves the same way at the last
		// entry.
		try {
			selectedItem.setSelect (false);
			selectedItem = (MenuItem)items.elementAt (index-1);
			index--;
			selectedItem.setSelect (true);
		} catch (ArrayIndexOutOfBoundsException aob) {
			selectedItem.setSelect (true);
		}
	}
	
	public void down () {
		try {
			selectedItem.setSelect (false);
			selectedItem = (MenuItem)items.elementAt (index+1);
			index++;
			selectedItem.setSelect (true);
		} catch (ArrayIndexOutOfBoundsException aob) {
			selectedItem.setSelect (true);
		}
	}
	
	public MenuItem getSelectedItem () {
		return selectedItem;
	}
	
	public void setSelectedItem (MenuItem mi) {
		selectedItem.setSelect (false);
		selectedItem = mi;
		// An item not in the list gives index -1.
		index = items.indexOf (mi);
		mi.setSelect (true);
	}
	
	public void paint (Graphics g) {
			int y = MenuStart;
			MenuItem tmpItem;
			for (int i=0;i<items.size();i++) {
				tmpItem = (MenuItem)items.elementAt (i);
				tmpItem.paint (g,y);
				y+=yOffset;
			}
	}
}
