/*
 * Shows one image centred on a red background, waits 1.5 s on its own thread, and then notifies
 * its listener. display makes the screen current and starts the thread. setListener must be called
 * before that, because run calls the listener without checking it.
 */
package calteno;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class SplashScreen extends MyCanvas
{
   Image splash;
   SplashListener listener;
   public SplashScreen(Image i)
   {
      splash=i;
   }
   public void display()
   {
      CalteNo.display.setCurrent(this);
      startThread();
   }
   public void setListener(SplashListener l)
   {
      listener=l;
   }
   protected void paint(Graphics g)
   {
      g.setColor(255,0,0);
      g.fillRect(0,0,Config.SCREENWIDTH, Config.SCREENHEIGHT);
      g.drawImage(splash,Config.SCREENWIDTH/2,Config.SCREENHEIGHT/2,Graphics.VCENTER | Graphics.HCENTER);
   }
   public void run()
   {
      Thread thisThread = Thread.currentThread();
      while (runner == thisThread) 
      {
         repaint();
         try 
         {
            Thread.sleep(1500);
         } 
         catch (InterruptedException e) 
         {
            e.printStackTrace();
         }
         // Clearing runner before the callback ends the loop after this single pass.
         stopThread();
         listener.splashFinished();
      }
   }
   
}
