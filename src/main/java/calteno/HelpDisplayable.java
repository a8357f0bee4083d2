/*
 * Shows a static text page: the how-to-play help when form is HELP, and the credits for any other
 * value. Any key press returns to the start screen. Each line is drawn first in black, one pixel
 * down and right, as a shadow; colour displays then draw it again in red at the exact position,
 * while monochrome displays get only the black text. Lines sit at one to four times HELPFONTHEIGHT
 * from the top, so their spacing follows that value rather than the font actually set.
 */
package calteno;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class HelpDisplayable extends MyCanvas implements CommandListener {

	public static int HELP = 1;
	public static int ABOUT = 2;
	public int form;

  public HelpDisplayable(int f) {
  	form = f;
    try
    {
      jbInit();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }
  /**
   * Standard Initializer
   * @exception java.lang.Exception
   **/
  private void jbInit() throws Exception
  {
  }
  /**
   * Commands have no effect on this screen.
   */
  public void commandAction( Command command, Displayable displayable) {
  }

	protected void paint (Graphics g) {
		g.setColor (0xFFFFFF);
		// Clears using Config's screen size, so the Config constructor must already have run with
		// the real canvas; before that the width is 0.
		g.fillRect(0,0,Config.SCREENWIDTH,Config.SCREENHEIGHT);
		g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Config.HELPFONTSIZE));	
		if (form == HELP) {
							g.setColor(0x000000);	
							g.drawString("Replay the tones",Config.SCREENWIDTH/2+1,1*Config.HELPFONTHEIGHT+1,Graphics.TOP | Graphics.HCENTER);
							g.drawString("and set the girls",Config.SCREENWIDTH/2+1,2*Config.HELPFONTHEIGHT+1,Graphics.TOP | Graphics.HCENTER);
							g.drawString("behind the",Config.SCREENWIDTH/2+1,3*Config.HELPFONTHEIGHT+1,Graphics.TOP | Graphics.HCENTER);
							g.drawString("elements free!",Config.SCREENWIDTH/2+1,4*Config.HELPFONTHEIGHT+1,Graphics.TOP | Graphics.HCENTER);
			if (CalteNo.display.isColor()) {
							g.setColor(0xFF0000);	
							g.drawString("Replay the tones",Config.SCREENWIDTH/2,1*Config.HELPFONTHEIGHT,Graphics.TOP | Graphics.HCENTER);
							g.drawString("and set the girls",Config.SCREENWIDTH/2,2*Config.HELPFONTHEIGHT,Graphics.TOP | Graphics.HCENTER);
							g.drawString("behind the",Config.SCREENWIDTH/2,3*Config.HELPFONTHEIGHT,Graphics.TOP | Graphics.HCENTER);
							g.drawString("elements free!",Config.SCREENWIDTH/2,4*Config.HELPFONTHEIGHT,Graphics.TOP | Graphics.HCENTER);
			}
		} else {
		  g.setColor(0x000000);

		  g.drawString("Tone Of Love",Config.SCREENWIDTH/2+1,1*Config.HELPFONTHEIGHT+1,Graphics.TOP | Graphics.HCENTER);
		  g.drawString("written 2003",Config.SCREENWIDTH/2+1,2*Config.HELPFONTHEIGHT+1,Graphics.TOP | Graphics.HCENTER);
		  g.drawString("by",Config.SCREENWIDTH/2+1,3*Config.HELPFONTHEIGHT+1,Graphics.TOP | Graphics.HCENTER);
		  g.drawString("PocketWorks!",Config.SCREENWIDTH/2+1,4*Config.HELPFONTHEIGHT+1,Graphics.TOP | Graphics.HCENTER);
			if (CalteNo.display.isColor()) {	
				g.setColor(0xFF0000);        
		  	g.drawString("Tone Of Love",Config.SCREENWIDTH/2,1*Config.HELPFONTHEIGHT,Graphics.TOP | Graphics.HCENTER);
		  	g.drawString("written 2003",Config.SCREENWIDTH/2,2*Config.HELPFONTHEIGHT,Graphics.TOP | Graphics.HCENTER);
		  	g.drawString("by",Config.SCREENWIDTH/2,3*Config.HELPFONTHEIGHT,Graphics.TOP | Graphics.HCENTER);
		  	g.drawString("PocketWorks!",Config.SCREENWIDTH/2,4*Config.HELPFONTHEIGHT,Graphics.TOP | Graphics.HCENTER);
			}
		}
	}
	public void run () {}
  
	public void keyPressed(int keyCode) {
		// Any key clears the start screen's toggle flag and switches the display back to it.
		CalteNo.startDisplay.toggle=false;
		CalteNo.display.setCurrent(CalteNo.startDisplay);
	}
}
