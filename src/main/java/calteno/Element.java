/*
 * Models one grid cell that slides down from its start position to its target slot during the
 * intro, and off the bottom of the screen on completion, each step driven by outside calls to
 * moveDown. Until made active it paints a cover image with a coloured disc showing its number;
 * when active it paints its own image with a note overlay. resetPos puts it back at the start,
 * hidden and inactive, for a replay.
 */
package calteno;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Element {
    public static int WIDTH = 20;
    public static int HEIGHT = 20;
    public int xPos;
    public int yPos;
		public int xEnde;
		public int yEnde;
		public int xStart;
		public int yStart;
    private int number;
    private Image image;
		private boolean hidden = true;
		private boolean active = false;
		private int color;

    public Element(Image img,int x,int y,int xs,int ys,int num) {
        image = img;
				xPos = xs;
        yPos = ys;
				xStart = xs;
				yStart = ys;
				xEnde = x;
				yEnde = y;
				number = num;
    }

		public void resetPos () {
				xPos = xStart;
				yPos = yStart;
				hidden = true;
				active = false;
		}
		
		public boolean isMoving () {
			return	 yPos != yEnde;
		}
		
		public boolean moveDown (int step, int state,int num) {
				// Only cells whose number is at most num advance, so raising num from call to call
				// releases the cells one after another.
				if (num >= number) { 
		     yPos+=step;
				}
				// Returns false once settled: in INIT it snaps to yEnde, in COMPLETE it parks 10
				// pixels below the screen; true means keep animating.
				if (yPos >= yEnde && state == GameDisplayable.INIT) {
					yPos = yEnde;
						return false;
				} else if(yPos >= Config.SCREENHEIGHT && state == GameDisplayable.COMPLETE) {
					yPos = Config.SCREENHEIGHT + 10;
					return false;
				} else {
					return true;
				}
		}

		public int getX () {return xPos;}
		public int getY () {return yPos;}
		
		public void paint (Graphics g) {
				if (active) {
						g.drawImage(image,xPos,yPos,Graphics.TOP | Graphics.LEFT);
						g.drawImage(CalteNo.noteImage,xPos+Config.ELEMENTDIMENSIONX/2,yPos+Config.ELEMENTDIMENSIONY / 2,Graphics.HCENTER | Graphics.VCENTER);
				} else {
						g.drawImage(CalteNo.hiddenImage,xPos,yPos,Graphics.TOP | Graphics.LEFT);
						if (CalteNo.display.isColor() ) {
								g.setColor(Config.COLORS[number-1]);
						} else {
								g.setColor(0x000000);
						}
						// Centres a 2*RADIUS square on the cover image; with arcs equal to its
						// size, fillRoundRect draws a full circle.
						int xp=xPos+CalteNo.hiddenImage.getWidth()/2-Config.RADIUS;
						int yp=yPos+CalteNo.hiddenImage.getHeight()/2-Config.RADIUS;
						g.fillRoundRect(xp,yp,2*Config.RADIUS,2*Config.RADIUS,2*Config.RADIUS,2*Config.RADIUS);
						if (CalteNo.display.isColor()) {
							g.setColor(0x000000);	
						} else {
							g.setColor(0xFFFFFFFF);
						}
						// Falls back to the small plain font when the disc is narrower than the
						// default font height.
						if (Config.RADIUS*2<Config.FONTHEIGHT) {
							g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL));	
						} else {
							g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Config.ELEMENTFONTSIZE));	
						}
						g.drawString( Integer.toString(number),xPos+ WIDTH/2,yPos-3+Config.ELEMENTDIMENSIONY/2+Font.getDefaultFont().getHeight()/2,Graphics.BASELINE | Graphics.HCENTER);
				}
		}

		public boolean isHidden() {
			return hidden;
		}


		public void setAppear(boolean state) {
			active = state;
		}
}
