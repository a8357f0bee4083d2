/*
 * Holds the random sequence of cells the player must repeat. next adds one random cell per call
 * and shows and sounds it, recal checks each tap against the stored order, and inc lengthens the
 * target by one for the next round. pointer marks the next note to match, and error records
 * whether the last check failed.
 */
package calteno;

import java.util.Random;
import java.util.Vector;

public class Melody
{
   Vector notes = new Vector();
   static Random random = new Random();
   public int interval;
   public int pointer=0;
   boolean error=false;

   public Melody(int i)
   {
      interval=i;
      pointer=0;
      error=false;
   }
   public void reset()
   {
      pointer=0;
      error=false;
      notes=new Vector();
   }
   public boolean next()
   {
      // The >>>1 clears the sign bit so the remainder is never negative; a nextInt() of -7 becomes
      // a large positive value before the % is applied.
      int rx= (random.nextInt()>>>1) % Config.NUMBERXELEMENT;
      int ry= (random.nextInt()>>>1) % Config.NUMBERYELEMENT;
      Koordinate k= new Koordinate(rx,ry);
      notes.addElement(k);
      Config.soundAppear(rx + ry*Config.NUMBERXELEMENT);
      CalteNo.gameDisplayable.playfield.appear(k);
      // Returns false once interval notes exist; with interval 3, the third call returns false,
      // which tells the caller the sequence is complete.
      if (notes.size()>=interval)
         return false;
      return true;
   }
   public void inc()
   {
      pointer=0;
      error=false;
      notes = new Vector();
      interval++;
   }
   public boolean recal(Koordinate k)
   {
      try
      {
         // A tap past the end of the sequence makes elementAt throw, and the catch below handles
         // it as a wrong tap.
         Koordinate tmpK = (Koordinate)notes.elementAt(pointer);
         pointer++;
         if (tmpK.compareTo(k))
         {
            error=false;
            return true;
         }
         else
         {
            error=true;
            return false;
         }
      }
      catch (ArrayIndexOutOfBoundsException e)
      {
         error=true;
         return false;
      }

   }

   public boolean recalError()
   {
      return error;
   }
   public boolean finished()
   {
      // An empty melody never counts as finished, and a wrong tap blocks finishing until reset or
      // inc clears error.
      if ((pointer>=notes.size()) && (notes.size()!=0) && (!error))
         return true;
      else
         return false;
   }
}
