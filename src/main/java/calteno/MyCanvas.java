/*
 * Base for canvases that animate on their own thread. startThread starts run at top priority only
 * when no runner exists, and stopThread clears runner, which the subclasses' run loops check in
 * order to end.
 */
package calteno;

import javax.microedition.lcdui.Canvas;

abstract class MyCanvas extends Canvas implements Runnable
{
   volatile Thread runner;

   public MyCanvas()
   {
      super();
   }

   public void startThread()
   {
      if (runner == null) 
      {
         runner = new Thread(this);
         runner.setPriority(Thread.MAX_PRIORITY);
         runner.start();
      }
   }
   public void stopThread()
   {
      if (runner != null)
      {
         // The thread is not interrupted; it exits the next time its loop sees that runner is no
         // longer itself.
         runner = null;
      }
   } 
   public abstract void run();
}
