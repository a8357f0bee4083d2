/*
 * Runs one game screen as a state machine over the INIT to INFO codes in the state field. The
 * paint callback, the worker loop in run and key handling all read and change that field. In each
 * round the cells drop in (INIT), the melody plays (PLAY), the player repeats it on keys 1 to 9
 * (REPLAY), and the cells fall away (COMPLETE), giving a solved or lost-life result (FINISH or
 * ERROR). Several transitions happen inside paint itself, so painting is what moves the game on
 * once an animation or melody check completes.
 */
package calteno;

import de.pritavio.GameAPI.Menu;
import de.pritavio.GameAPI.MenuItem;
import de.pritavio.GameAPI.MenuListener;

import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameDisplayable extends MyCanvas implements MenuListener {
	
	public static int INIT=1;
	public static int PLAY=2;
	public static int REPLAY=3;
	public static int COMPLETE=4;
	public static int FINISH=5;
	public static int ERROR=6;
	public static int INFO=7;
	
	/**
	 * Volatile because the worker thread and the UI thread both read and set it.
	 */
	public volatile int state=INIT;
	Playfield playfield;
	
	// Background
	Image image;
	MenuItem cont,exit;
	Menu m;
	Melody melody = new Melody(3);
	int lives=3;
	private Image offscreen=null;
	private Graphics saved;
  public static int level;

	public GameDisplayable() {
	
		m = new Menu(2*Font.getDefaultFont().getHeight(),Config.MENUSTART);
		m.setListener (this);
		try {
			image = Image.createImage (this.getWidth(),this.getHeight());
			Graphics g = image.getGraphics ();
			g.setColor (0xFEFEFE);
			g.fillRect (0,0,g.getClipWidth (),g.getClipHeight ());
			if (CalteNo.display.isColor()) {
			    // Combines a near-white fill with a centred background picture, colour or
			    // black-and-white by display type, into one image that is handed to the playfield.
			    g.drawImage(Image.createImage(Config.RESOURCE+"bg1.png"),this.getWidth()/2,this.getHeight()/2,Graphics.VCENTER | Graphics.HCENTER);
			    cont = new MenuItem("Continue",0xFFFF00,0x9F9F9F,0x840840,Font.SIZE_LARGE);
			    exit = new MenuItem("Exit",0xFFFF00,0x9F9F9F,0x840840,Font.SIZE_LARGE);
			} else {
			    g.drawImage(Image.createImage(Config.RESOURCE+"bg1bw.png"),this.getWidth()/2,this.getHeight()/2,Graphics.VCENTER | Graphics.HCENTER);
			    cont = new MenuItem("Continue",0xFFFFFF,0xFFFFFF,0x000000,Font.SIZE_LARGE);
			    exit = new MenuItem("Exit",0xFFFFFF,0xFFFFFF,0x000000,Font.SIZE_LARGE);
			}

		} catch (IOException iox) {
			iox.printStackTrace ();	
		}
		m.add (cont);
		m.add (exit);
	  
		offscreen = Image.createImage(this.getWidth(),this.getHeight());
	
		
		playfield = new Playfield(image,Config.NUMBERXELEMENT*Config.ELEMENTDIMENSIONX,Config.NUMBERYELEMENT*Config.ELEMENTDIMENSIONY);
		level=0;
		try {
	  jbInit();
	} catch(Exception e) {
	  e.printStackTrace();
	}
	}

	/**
	 * Restarts from level 0 with three lives, a new Melody(3) and a new playfield, and hides the
	 * pause menu.
	 */
	public void init() {
		level=0;
		lives=3;
		state=INIT;
		melody = new Melody(3);
		m.setVisible (false);
		System.gc();
		playfield = new Playfield(image,Config.NUMBERXELEMENT*Config.ELEMENTDIMENSIONX,Config.NUMBERYELEMENT*Config.ELEMENTDIMENSIONY);
		
	}

  /**
   * Standard Initializer
   * @exception java.lang.Exception
   **/
  private void jbInit() throws Exception
  {
  }

	/**
	 * Enters the INFO text screen; the next key press there moves to INIT and restarts the worker.
	 */
	public void nextLevel() {
			state=INFO;
			melody.inc();
			level++;
			playfield.reset();
			repaint();
	}
	
	public void paint (Graphics g) {
		g.setColor (0xFFFFFF);
		g.fillRect (0,0,g.getClipWidth (),g.getClipHeight ());
		// The INFO screen shows text only, so the background is skipped.
		if (state != INFO) {
			g.drawImage (playfield.bgImage,g.getClipWidth ()/2,g.getClipHeight()/2,Graphics.VCENTER | Graphics.HCENTER);
		}
		if (m.isVisible()) {
			m.paint (g);
		} else 	if (state == INIT) {
			playfield.fillElements (g,state);
			if (playfield.completeAnimation ()) {
				state=PLAY;
			}
		} else if (state == INFO) {
			int y=10;
			g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Config.HELPFONTSIZE));	
			g.setColor(0x000000);
			g.drawString("Evaluation !",g.getClipWidth()/2,y,Graphics.TOP| Graphics.HCENTER);
			y+=Config.FONTHEIGHT;
			g.drawString ("Only one nice",g.getClipWidth()/2,y,Graphics.TOP| Graphics.HCENTER);
			y+=Config.FONTHEIGHT;
			g.drawString ("Pinupgirl",g.getClipWidth()/2,y,Graphics.TOP| Graphics.HCENTER);
		} else if (state == COMPLETE) {
			playfield.removeElements(g);
			// The round is judged only after the fall-away animation ends; lives drop here just
			// once because state leaves COMPLETE in the same pass.
			if (playfield.completeAnimation()) {
				if (melody.finished()) {
					g.drawImage(CalteNo.solvedImage,Config.SCREENWIDTH/2,Config.SCREENHEIGHT/2,Graphics.HCENTER | Graphics.VCENTER);
			    state=FINISH;
				} else {
					stopThread();
					lives--;
					if (lives==0) {
						g.drawImage(CalteNo.gameoverImage,Config.SCREENWIDTH/2,Config.SCREENHEIGHT/2,Graphics.HCENTER | Graphics.VCENTER);
					} else {
		      	Config.drawLives (g,lives);
					}
					state=ERROR;
				}
			}
		} else if (state== PLAY || state==REPLAY) {
			playfield.paint (g);
			// A finished melody or a recall error both end the replay; the worker is restarted to
			// drive the COMPLETE animation.
			if (melody.finished() || melody.recalError()) {
				state=COMPLETE;
				startThread();
			}
		} else if (state==FINISH) {
			g.drawImage(CalteNo.solvedImage,Config.SCREENWIDTH/2,Config.SCREENHEIGHT/2,Graphics.HCENTER | Graphics.VCENTER);
		} else if (state==ERROR) {
			if (lives ==0 ) {
				g.drawImage(CalteNo.gameoverImage,Config.SCREENWIDTH/2,Config.SCREENHEIGHT/2,Graphics.HCENTER | Graphics.VCENTER);
			} else {
				Config.drawLives (g,lives);
			}
		}
	}

	public void run () {
		Thread thisThread = Thread.currentThread();
		while (runner == thisThread) {
			// During the drop-in and fall-away animations it repaints about every 20 ms so paint
			// can step the elements.
			if (state ==INIT || state == COMPLETE) {
				repaint ();
				try {
					Thread.sleep (20);
				} catch (InterruptedException e) {
						e.printStackTrace ();	
				}
			} else 
			if (state ==PLAY) {
				repaint ();
				// Wird als Thread die Melodie anspielen
				
				if (! melody.next ()) {
					state=REPLAY;
					stopThread();
				}
				repaint ();
				try {
					// Leaves the shown step up for STARTAPPEAR ms before hiding it, then pauses
					// 300 ms before the next step.
					Thread.sleep (Config.STARTAPPEAR);
				} catch (InterruptedException e) {
						e.printStackTrace ();	
				}
				if (! melody.recalError()) {
					playfield.disappear();
					repaint ();
				}
				try {
					Thread.sleep (300);
				} catch (InterruptedException e) {
						e.printStackTrace ();	
				}
			}
		}	
	}

	public void keyPressed(int keyCode) {
		int action = this.getGameAction (keyCode);	
		
		if (m.isVisible()) {
			switch (action) {
				case UP: m.up();repaint ();break;
				case DOWN: m.down();repaint ();break;
				case FIRE: m.select();repaint ();break;
			}	
			
		} else if (keyCode < 0) {
			m.setVisible(true);
			stopThread();
			repaint ();
		} else 	if (state==REPLAY) { // Hier ist der Einstieg Wenn wir Spielen koennen
			// Keys map to the grid as on a phone keypad: for digit d, column (d-1)%3 and row
			// (d-1)/3, so key 6 hits cell (2,1).
			switch (keyCode) {
				case Config.KEY1:
					playfield.hit(0, 0);
					break;
				case Config.KEY2:
					playfield.hit(1,0);
					break;
				case Config.KEY3:
					playfield.hit(2,0);
					break;
				case Config.KEY4:
					playfield.hit(0,1);
					break;
				case Config.KEY5:
					playfield.hit(1,1);
					break;
				case Config.KEY6:
					playfield.hit(2,1);
					break;
				case Config.KEY7:
					playfield.hit(0,2);
					break;
				case Config.KEY8:
					playfield.hit(1,2);
					break;
				case Config.KEY9:
					playfield.hit(2,2);
					break;
			}
			repaint ();
		} else if (state == FINISH || state == ERROR || state == INFO) {
			if( state == FINISH) {
				nextLevel();
			} else if (state==INFO) {
				state=INIT;
				startThread();
			} else if (lives <= 0 ) {
				System.gc();
				CalteNo.startDisplay.toggle = false;
				CalteNo.display.setCurrent(CalteNo.startDisplay);
			} else {
				melody.reset();
				playfield.reset();
				state=INIT;
				startThread();
			}
		}
	}
	
	public void select (MenuItem mi) {
		// Exit leaves for the start screen; Continue hides the menu and restarts the worker.
		if (mi == exit) {
			System.gc();
			CalteNo.startDisplay.toggle = false;
			CalteNo.display.setCurrent(CalteNo.startDisplay);
		} else if (mi== cont) {
			m.setVisible(false);
			startThread();
		}
	}

}
