/*
 * Shares game-wide settings as static fields: fixed key codes, grid size, colours and timings,
 * plus layout values that start as placeholders. Building a Config from the game canvas recomputes
 * those layout values. Other classes read the statics directly, so the constructor must run before
 * anything lays out or draws the grid. Tone helpers give audio feedback through the MIDP Manager,
 * and drawLives paints the lives overlay from images held by CalteNo.
 */
package calteno;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;

public class Config {
	// Game Keys
	public static final int RECHTS=1, UNTEN=2;
	public static final int KEY1 = Canvas.KEY_NUM1;
	public static final int KEY2 = Canvas.KEY_NUM2;
	public static final int KEY3 = Canvas.KEY_NUM3;
	public static final int KEY4 = Canvas.KEY_NUM4;
	public static final int KEY5 = Canvas.KEY_NUM5;
	public static final int KEY6 = Canvas.KEY_NUM6;
	public static final int KEY7 = Canvas.KEY_NUM7;
	public static final int KEY8 = Canvas.KEY_NUM8;
	public static final int KEY9 = Canvas.KEY_NUM9;
	public static final int FIRE = -5;
	
	public static final int BGR = 0x31;
	public static final int BGG = 0x31;
	public static final int BGB = 0x9C;
	
	public static final int NUMBERXELEMENT = 3;
	public static final int NUMBERYELEMENT = 3;
	
	public static String RESOURCE="/";
		
	public static int ELEMENTDIMENSIONX = 32;
	public static int ELEMENTDIMENSIONY = 21;
	public static int SCREENWIDTH = 0;
	public static int SCREENHEIGHT = 21;
	public static int RADIUS = Font.getDefaultFont().getHeight()+2;
	public static int FONTHEIGHT = Font.getDefaultFont().getHeight();
	public static int HELPFONTHEIGHT = Font.getDefaultFont().getHeight();
	public static int FONTSTYLE = Font.STYLE_PLAIN;
	public static int FONTSIZE =Font.SIZE_MEDIUM;
	public static int HELPFONTSIZE = Font.SIZE_MEDIUM;
	public static int ELEMENTFONTSIZE = Font.SIZE_MEDIUM;
	
	public static int MENUSTART=1;
			
	private static String[] bgs = {
		"bg1"
			
	};
	
	static void gcWait() {
	}

	
	public static long STARTDURATION = 180000;
	public static int  STARTAPPEAR = 950;
	public static int FAKTOR=80;

	/**
	 * Indexed by an element's number minus one, so entries 0 to 8 give the disc colour for numbers
	 * 1 to 9.
	 */
	public static int[] COLORS = {0xFF0000,0x00FF00,0x0000FF,0xFFFF00,0xFF00FF,0x00FFFF,0x00FFFF,0xFF8800,0xFF8888};
	
	/**
	 * Play Music Appear
	 * @param appearance Appearance 0-8 (Count from LeftUp to RightDown)
	 */
	public static void soundAppear (int appearance) {
		try {
			// Plays MIDI note 60 plus the cell index for 200 ms at volume 100, so the nine cells
			// map to notes 60 to 68; a MediaException is only printed.
			Manager.playTone (60+appearance,200,100);
		} catch (MediaException me) {
			me.printStackTrace ();
		}
	}
	
	/**
	 * Play Hit Miss
	 *
	 */
	public static void soundFalse() {
		try {
			Manager.playTone (40,400,100);
		} catch (MediaException me) {
			me.printStackTrace ();
		}
	}
	
	public Config (Canvas canvas) {
		SCREENWIDTH = canvas.getWidth();
		SCREENHEIGHT = canvas.getHeight();
        // Splits the canvas into a 3 by 3 grid; e.g. a 240x320 canvas gives 80x106 cells, a radius
        // of 10*80/32 = 25 and a menu start of 320/2-30 = 130.
        ELEMENTDIMENSIONX = canvas.getWidth() / NUMBERXELEMENT;
        ELEMENTDIMENSIONY = canvas.getHeight() / NUMBERYELEMENT;
		
		MENUSTART = canvas.getHeight()/2-30;
		RADIUS = 10*Math.min(ELEMENTDIMENSIONX,ELEMENTDIMENSIONY)/32;
		System.out.println("Radius="+RADIUS+" FornHeigght="+FONTHEIGHT);
	}
	
	public static String getBg (int index) {
		// Wraps the index with modulo over the names; a negative index still throws.
		return bgs[index%bgs.length];
	}
	
	public static void drawLives (Graphics g, int lives) {
		g.drawImage(CalteNo.wrongImage, SCREENWIDTH/2, SCREENHEIGHT/2, Graphics.HCENTER| Graphics.VCENTER);
		// Starts 1.5 heart widths left of the screen centre and advances one width per life; e.g.
		// 16-pixel hearts on a 240-pixel screen are centred at x = 96, 112, 128.
		int x = SCREENWIDTH/2 - 3*CalteNo.liveImage.getWidth()/2;
		for (int i=0;i<lives;i++) {
		  if (CalteNo.display.isColor()) {
		  		  g.drawImage(CalteNo.liveImage,x,SCREENHEIGHT/2-10,Graphics.HCENTER| Graphics.VCENTER);
		  } else {
					g.drawImage(CalteNo.liveImage,x,SCREENHEIGHT/2-7,Graphics.HCENTER| Graphics.VCENTER);			  
			  }
		  x+=CalteNo.liveImage.getWidth();
		}
		  
	}

}
