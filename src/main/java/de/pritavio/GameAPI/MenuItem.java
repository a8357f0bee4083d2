/*
 * Describes one menu entry, painted either from a selected and an unselected image or as bold
 * monospace text with a one-pixel black shadow in an active or inactive colour. In text mode a
 * selected entry also gets a rounded highlight bar when a background colour was given. The static
 * width is shared by all entries, so every bar is as wide as the widest entry measured.
 */
package de.pritavio.GameAPI;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MenuItem {
	private Image selectedImage = null;
	private Image unselectedImage = null;
	private boolean isSelected;
	private MenuListener listener;
	private String text;
	private boolean visible = false;
	private int fontSize;
	private int colorActive;
	private int colorInactive;
	/**
	 * 0xFFFFFFFF means no highlight bar is drawn; only the five-argument constructor replaces it.
	 */
	private int colorBg=0xFFFFFFFF;
	/**
	 * Static, so each text item built with a background colour can widen it, and each image item
	 * overwrites it for all instances.
	 */
	private static int width = 0;
	private int height = 0;

	public	MenuItem (Image selected, Image unselected) {
		selectedImage = selected;
		unselectedImage = unselected;
		height = selectedImage.getHeight();
		width =  selectedImage.getWidth();

	}
	
	public MenuItem (String t, int c1, int c0, int f_Size) {
		init (t,c1,c0,f_Size);
	}
	
	public MenuItem (String t, int c1, int c0, int cbg, int f_Size) {
		colorBg = cbg;
		Font f = Font.getFont (Font.FACE_MONOSPACE,Font.STYLE_BOLD,f_Size);
		// Estimates text width as the width of one 'a' times the length plus two; e.g. "Continue"
		// with 8-pixel characters gives 80 pixels.
		int w = f.charWidth ('a')*(t.length()+2);
		if (w > width) {
			width = w;
		}
		init (t,c1,c0,f_Size);
	}

	private void init (String t, int c1, int c0, int f_Size) {
		height =  Font.getFont (Font.FACE_MONOSPACE,Font.STYLE_BOLD,f_Size).getHeight ();
		colorActive = c1;
		colorInactive = c0;
		fontSize = f_Size;
		text = t;
		
	}

	public boolean isVisible () {return visible;}
	public void setVisible (boolean state) {visible=state;}
	public int getWidth () {return width;}
	public int getHeight () {return height;}
	
	public void setListener (MenuListener ml) {
		listener = ml;
	}
	
	public void setSelect (boolean state) {
		isSelected = state;
	}
	
	public void toggle () {
		isSelected = !isSelected;
	}
	
	public void perform () {
		listener.select (this);
	}
	
	public void paint (Graphics g,int y) {
		paint (g,g.getClipWidth()/2,y);
	}

	public void paint (Graphics g, int x,int y) {
		if (selectedImage != null) {
			if (isSelected) {
				g.drawImage (selectedImage,x,y, Graphics.VCENTER | Graphics.HCENTER);
			} else {
				g.drawImage (unselectedImage,x,y,Graphics.VCENTER | Graphics.HCENTER);
			}
		} else {
			if (isSelected) {
				if (colorBg != 0xFFFFFFFF) {
					g.setColor (colorBg);
					g.setStrokeStyle (Graphics.DOTTED);
					// The bar is centred on x and uses the font height as its arc, so both ends
					// are fully rounded.
					g.fillRoundRect (x-width/2,y,width,height,height,height);
				}
				g.setFont (Font.getFont (Font.FACE_MONOSPACE,Font.STYLE_BOLD,fontSize));
				g.setColor (0x000000);
				g.drawString (text,x+1,y+1,Graphics.TOP | Graphics.HCENTER);
				g.setColor (colorActive);
				g.drawString (text,x,y,Graphics.TOP | Graphics.HCENTER);
				
			} else {
				g.setFont (Font.getFont (Font.FACE_MONOSPACE,Font.STYLE_BOLD,fontSize));
				g.setColor (0x000000);
				g.drawString (text,x+1,y+1,Graphics.TOP | Graphics.HCENTER);
				g.setColor (colorInactive);
				g.drawString (text,x,y,Graphics.TOP | Graphics.HCENTER);
			}
		}
	}
}
