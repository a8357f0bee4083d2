/*
 * Slideshow canvas. Each pass of its thread repaints the current image, loads the next one by
 * counter through Config.getBg, and then sleeps DELAY ms (4 s). Any key except codes 9 and 10
 * stops the thread and returns to the start menu, clearing the menu's toggle so that fire works
 * there again.
 */
package calteno;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class SlideDisplayable extends MyCanvas 
{

   private static final int DELAY=4000;
   private int counter=0;
   private Image image;
   
   public SlideDisplayable()
   {
      readImage();
      try
      { 
         jbInit();
         this.startThread();
      }
      catch(Exception e)
      {
         e.printStackTrace();
      }
      this.startThread();
   }

   public void keyPressed(int keyCode)
   {
      if (keyCode==9 || keyCode==10) return;
      stopThread();
      CalteNo.startDisplay.toggle=false;
      CalteNo.display.setCurrent(CalteNo.startDisplay);
   }

   private void jbInit() throws Exception
   {
   }

   protected void paint(Graphics g)
   {
      g.setColor(0,0,0);
      g.fillRect(0,0,Config.SCREENWIDTH, Config.SCREENHEIGHT);
      g.drawImage(image,Config.SCREENWIDTH/2,Config.SCREENHEIGHT/2,Graphics.VCENTER | Graphics.HCENTER);
   }
   private void readImage()
   {
      try
      {
         // If a load fails, the previous image stays in place and the error is only printed.
         image=Image.createImage(Config.RESOURCE+Config.getBg(counter)+".png");
      }
      catch(IOException ioe)
      {
         ioe.printStackTrace();
      }
   }
   public void run()
   {
      Thread thisThread = Thread.currentThread();
      while (runner == thisThread) 
      {
         repaint();
         // The next image is loaded right after the repaint request, so each frame shows the image
         // read in the previous pass.
         counter++;
         readImage();
         try 
         {
            Thread.sleep(SlideDisplayable.DELAY);
         } 
         catch (InterruptedException e) 
         {
            e.printStackTrace();
         }
      }
   }
}
