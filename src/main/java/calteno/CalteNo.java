/*
 * Boots the MIDlet. startApp gets the display, builds the start menu and its Config, loads the
 * shared status images (colour or black-and-white variants, chosen by display.isColor()), draws
 * the tile image used for hidden cells, and then shows the start menu through splashFinished.
 * Other classes reach the running state through the static fields here, such as the display, the
 * current game screen and the loaded images.
 */
package calteno;

import java.io.IOException;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class CalteNo extends MIDlet implements SplashListener
{
   public static Config config;
   static CalteNo instance;
   static Display display;

   public static GameDisplayable gameDisplayable;
   public static StartDisplayable startDisplay;
 
   public SplashScreen splashScreen;
   public static Image gameoverImage;
   public static Image wrongImage;
   public static Image solvedImage;
   public static Image hiddenImage;
   public static Image liveImage;
   public static Image noteImage;

   public CalteNo() 
   {
      // quitApp works through this static reference, so it must be set before any screen can call
      // it.
      instance=this;
   }

   public void startApp()
   {
      display = Display.getDisplay(this);
      startDisplay=new StartDisplayable();
      // Config is handed the start screen, so that screen has to be built first.
      config= new Config(startDisplay);
      try 
      {
         noteImage=Image.createImage(Config.RESOURCE+"note.png");
         if (display.isColor())
         {
            gameoverImage=Image.createImage(Config.RESOURCE+"gameover.png");
            wrongImage=Image.createImage(Config.RESOURCE+"wrong.png");
            solvedImage=Image.createImage(Config.RESOURCE+"nextlevel.png");
            // The hidden tile is drawn in code rather than loaded: a grey fill with white top and
            // left edges and black bottom and right edges.
            hiddenImage=Image.createImage(Config.ELEMENTDIMENSIONX,Config.ELEMENTDIMENSIONY);
            Graphics g=hiddenImage.getGraphics();
            g.setColor(100,100,100);
            g.fillRect(0,0,g.getClipWidth(),g.getClipHeight());
            g.setColor(255,255,255);
            g.drawLine(0,0,g.getClipWidth(),0);
            g.drawLine(0,0,0,g.getClipHeight());
            g.setColor(0,0,0);
            g.drawLine(g.getClipWidth()-1,g.getClipHeight()-1,g.getClipWidth()-1,0);
            g.drawLine(g.getClipWidth()-1,g.getClipHeight()-1,0,g.getClipHeight()-1);
            liveImage=Image.createImage(Config.RESOURCE+"lives.png");

         }
         else   
         {
            gameoverImage=Image.createImage(Config.RESOURCE+"gameoverbw.png");
            wrongImage=Image.createImage(Config.RESOURCE+"wrongbw.png");
            solvedImage=Image.createImage(Config.RESOURCE+"nextlevelbw.png");
            hiddenImage=Image.createImage(Config.ELEMENTDIMENSIONX,Config.ELEMENTDIMENSIONY);
            Graphics g=hiddenImage.getGraphics();
            g.setColor(255,255,255);
            g.fillRect(0,0,g.getClipWidth(),g.getClipHeight());
            g.setColor(0,0,0);
            // In monochrome the tile is white with a black frame inset from the border; for a
            // 16-pixel-wide tile the top line runs from x 1 to x 13.
            g.drawLine(1,1,g.getClipWidth()-3,1);
            g.drawLine(1,1,1,g.getClipHeight()-3);
            g.drawLine(g.getClipWidth()-3,g.getClipHeight()-3,g.getClipWidth()-3,1);
            g.drawLine(g.getClipWidth()-3,g.getClipHeight()-3,1,g.getClipHeight()-3);
            liveImage=Image.createImage(Config.RESOURCE+"livesbw.png");
         
         }
      }   
      catch (IOException ioe)
      {
         // A missing resource only prints the trace; every image after the one that failed stays
         // null, and startup still continues to the menu.
         ioe.printStackTrace();
      }
      // No splash is shown here; calling the listener method directly goes straight to the start
      // menu.
      splashFinished();
   }

   public void pauseApp() 
   {
   }

   public void destroyApp(boolean unconditional) 
   {
   }

   public static void quitApp()
   {
      // destroyApp runs before the platform is notified, and the static reference is dropped
      // afterwards.
      instance.destroyApp(true);
      instance.notifyDestroyed();
      instance = null;
   }
   public void splashFinished()
   {
      // The splash canvas is released and a collection is requested before the menu becomes
      // current.
      splashScreen=null;
      System.gc();
      Display.getDisplay(this).setCurrent(startDisplay);
   }
}
