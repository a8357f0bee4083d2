/*
 * Start-menu canvas. It builds a Menu of Start, Help, About and Exit items in colour or monochrome
 * styles and passes key presses to it, and the menu calls select back with the chosen item. select
 * builds and starts a fresh game, opens the help or about screen, or quits the app. toggle blocks
 * repeated fire presses after a selection until another screen clears it.
 */
package calteno;

import de.pritavio.GameAPI.Menu;
import de.pritavio.GameAPI.MenuItem;
import de.pritavio.GameAPI.MenuListener;
import de.pritavio.GameAPI.ScoreDisplayListener;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class StartDisplayable extends MyCanvas implements CommandListener,
MenuListener,
ScoreDisplayListener
{

public static final int START=1;
public static final int HIGHSCORE=2;
public static final int SLIDESHOW=3;
public static final int EXIT=4;
public static final int HELP=5;

SlideDisplayable sd;
public boolean toggle=false;
public Image image;
Menu menu;
MenuItem start;
MenuItem exit;
MenuItem help;
MenuItem about;
    
    public StartDisplayable()
    {
        try 
        {
            jbInit();    
         
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
   }

    private void jbInit() throws Exception 
    {
       // The row height is the default font height plus two pixels.
       menu = new Menu(Font.getDefaultFont().getHeight()+2,Config.MENUSTART);
       menu.setListener(this);
       // CalteNo.display must already be set when this screen is built, as startApp does. A failed
       // image load ends jbInit early and is only printed.
       if (CalteNo.display.isColor())
       {
          image=Image.createImage(Config.RESOURCE+"titel.png");
          start= new MenuItem("Start",0x00ffff00,0x009f9f9f,0x00840840,Config.FONTSIZE);
          exit=  new MenuItem("Exit",0x00ffff00,0x009f9f9f,0x00840840,Config.FONTSIZE);
          help=  new MenuItem("Help",0x00ffff00,0x009f9f9f,0x00840840,Config.FONTSIZE);
          about= new MenuItem("About",0x00ffff00,0x009f9f9f,0x00840840,Config.FONTSIZE);
       }
       else  
       {
          image=Image.createImage(Config.RESOURCE+"titelbw.png");
          start= new MenuItem("Start",0x00ffffff,0x00ffffff,0x00000000,Config.FONTSIZE);
          exit = new MenuItem("Exit",0x00ffffff,0x00ffffff,0x00000000,Config.FONTSIZE);
          help = new MenuItem("Help",0x00ffffff,0x00ffffff,0x00000000,Config.FONTSIZE);
          about = new MenuItem("About",0x00ffffff,0x00ffffff,0x00000000,Config.FONTSIZE);
       }
       // Items are shown in the order they are added, so Exit comes last even though it was
       // created second.
       menu.add(start);
       menu.add(help);
       menu.add(about);
       menu.add(exit);

   }
   
   public void keyPressed(int keyCode)
   {
      int action=getGameAction(keyCode);
      switch (action) 
      {
         case Canvas.UP:
            menu.up();
            this.repaint();
            break;
         case Canvas.DOWN:
            menu.down();
            this.repaint();
            break;
         case Canvas.FIRE:
            // After one selection, further fire presses are ignored until toggle is set back to
            // false, which the slideshow does when it is left.
            if (toggle) 
               return;
            else
               menu.select();
            toggle=true;
            break;
         default:
      }
   }
   
   public void commandAction(Command command,Displayable displayable)
   {
   }

   protected void paint(Graphics g)
   {
      g.setColor(255,255,255);
      g.fillRect(0,0,g.getClipWidth(), g.getClipHeight());
      // The title image is anchored by its bottom-left corner to the bottom of the screen, and the
      // menu is painted over it.
      g.drawImage(image,0,Config.SCREENHEIGHT,Graphics.BOTTOM | Graphics.LEFT);
      menu.paint(g);
   }

   public void run()
   {
   }

   public void select(MenuItem mi)
   {
     
      if (mi==start) 
      {
         // The old game is dropped and a collection is requested, plus Config.gcWait, before the
         // new game is built.
         sd=null;
         CalteNo.gameDisplayable=null;
         System.gc();
         Config.gcWait();
         CalteNo.gameDisplayable = new GameDisplayable();
         // init runs before startThread animates the new game and before the game becomes current.
         CalteNo.gameDisplayable.init();
         CalteNo.gameDisplayable.startThread();
         CalteNo.display.setCurrent(CalteNo.gameDisplayable);
         
      }
      else if (mi==exit)
      {
         CalteNo.quitApp();
      }
      else if (mi==help) 
      {
        HelpDisplayable hd= new HelpDisplayable(HelpDisplayable.HELP);
        CalteNo.display.setCurrent(hd);
      }
      else if (mi==about) 
      {
         HelpDisplayable hd= new HelpDisplayable(HelpDisplayable.ABOUT);
         CalteNo.display.setCurrent(hd);
      }
   }

   public void scoreFinished()
   {
      // Returns to this menu when a score screen reports that it is done.
      CalteNo.display.setCurrent(this);
   }
}
