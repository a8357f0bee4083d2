/*
 * Manages the grid of tiles cut from one background image. The constructor slices the image into
 * tile-sized pieces and gives each Element a grid position plus a start point above the screen.
 * fillElements and removeElements are called once per frame to move and paint tiles, and they
 * record in initComplete whether any tile still moved. appear shows one cell at a time, and hit
 * passes the tapped cell to the current game's melody, switching the game to COMPLETE on a wrong
 * tap. The elements array is static and shared by every instance.
 */
package calteno;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Playfield 
{
   public static Element elements[][];
   private Element actualElement;
   public Image bgImage;
   public Image[] images;
   public boolean initComplete;
   private int  movingElementNumber=0;
   private int appearXIndex,appearYIndex;
   private int handX=0,handY=0;

   public Playfield(Image im, int width, int height)
   {
      int cols = Config.NUMBERXELEMENT;
      int rows = Config.NUMBERYELEMENT;
      // The Element sizes are static and must be set before getImages slices the picture.
      Element.WIDTH  = Config.ELEMENTDIMENSIONX;
      Element.HEIGHT = Config.ELEMENTDIMENSIONY;
      elements = new Element [cols][rows];
      bgImage=im;
      images=getImages(im,cols,rows);
      int x=0;int y=0;
      int xStart=0;
      // The first tile starts one tile above the top, and each later tile starts half a tile
      // higher; yStart is never reset between rows. With a height of 20, the first three tiles
      // start at y -20, -30 and -40.
      int yStart=-Config.ELEMENTDIMENSIONY;
      int number=0;
      for (int j=0;j<rows;j++)
      {
         for (int i=0;i<cols;i++)
         {
            // number is 1-based and images is filled row by row, so cell (i,j) receives
            // images[j*cols+i].
            number++;
            elements[i][j]=new Element(images[number-1],x,y,xStart,yStart,number);
            x=x+Element.WIDTH;
            xStart=xStart+Element.WIDTH;
            yStart=yStart-Element.HEIGHT/2;
         }
         x=0;xStart=0;
         y=y+Element.HEIGHT;

      }
   }
   public void fillElements(Graphics g, int state)
   {
      initComplete=true;
      for (int i=0;i<Config.NUMBERXELEMENT;i++)
      {
         for (int j=0;j<Config.NUMBERYELEMENT;j++) 
         {
            try
            {
               // Any true result from moveDown clears initComplete, so completeAnimation reports
               // true only after a frame in which every tile returned false.
               boolean result=elements[i][j].moveDown(Config.ELEMENTDIMENSIONY/5,state,10);
               if (result==true) 
                  initComplete=false;
               elements[i][j].paint(g);
            }
            catch (java.lang.NullPointerException npe) {}
         }
      }
   }
   public void removeElements(Graphics g)
   {
      initComplete=true;
      boolean result=true;
      for (int i=0;i<Config.NUMBERXELEMENT;i++)
      {
         for (int j=0;j<Config.NUMBERYELEMENT;j++) 
         {
            result=elements[i][j].moveDown(Config.ELEMENTDIMENSIONY/5,GameDisplayable.COMPLETE,movingElementNumber);
            if (result==true) 
               initComplete=false;
            elements[i][j].paint(g);
         }
      }
      // This counter is passed to moveDown as its third argument and grows by one per call; reset
      // sets it back to zero.
      movingElementNumber=movingElementNumber+1;
   }

   public boolean completeAnimation()
   {
      return initComplete;
   }

   public Image[] getImages(Image largeImage, int nrImgsHorizontal, int nrImgsVertical)
   {
      Image smallImages[]=new Image[nrImgsHorizontal*nrImgsVertical];
      Graphics g;
      int smallImageWidth=Element.WIDTH;
      int smallImageHeight=Element.HEIGHT;
      int num=0;
      for (int i=0; i<nrImgsVertical; i++) 
      {
         for (int j=0; j<nrImgsHorizontal; j++) 
         {
            smallImages[num]=Image.createImage(smallImageWidth,smallImageHeight);
            g=smallImages[num].getGraphics();
            g.setClip(0,0,smallImageWidth,smallImageHeight);
            if (largeImage!=null)
            {
               // The whole image is drawn shifted by the piece's offset, with the clip set to one
               // tile, so only that piece is copied. The piece in row 1, column 2 with 20x20 tiles
               // is drawn at (-40,-20).
               g.drawImage(largeImage,-(j*smallImageWidth),-(i*smallImageHeight),0);
            }
            else
            {
               // With no background image, each tile shows its row/column label as text.
               g.drawString(i+"/"+j,0,0,Graphics.TOP | Graphics.LEFT);
            }
            num++;
         }
      }
      return smallImages;
   }



   public void paint(Graphics g)
   {
      for (int i=0;i<Config.NUMBERXELEMENT;i++)
      {
         for (int j=0;j<Config.NUMBERYELEMENT;j++) 
         {
            try
            {
               elements[i][j].paint(g);
            }
            catch (java.lang.NullPointerException npe) {}
         }
      }
   }

   
   public boolean solved()
   {
      for (int i=0;i<Config.NUMBERXELEMENT;i++)
      {
         for (int j=0;j<Config.NUMBERYELEMENT;j++) 
         {
            // Returns at the first hidden tile, so the board counts as solved only when no tile is
            // hidden.
            if (elements[i][j].isHidden())
               return false;

         }
      }
      return true;
   }
   public void reset()
   {
      for (int i=0;i<Config.NUMBERXELEMENT;i++)
      {
         for (int j=0;j<Config.NUMBERYELEMENT;j++) 
         {
            elements[i][j].resetPos();

         }
      }
      movingElementNumber=0;
   }

   public void disappear()
   {
      if (actualElement!=null) actualElement.setAppear(false);
   }

   public boolean isHidden(int i, int j)
   {
      return elements[i][j].isHidden();
   }
   public void appear(Koordinate k)
   {
      // Only one cell is shown at a time: the previous one is hidden before the new one appears.
      if (actualElement!=null) actualElement.setAppear(false);
      appearXIndex=k.x;
      appearYIndex=k.y;
      elements[k.x][k.y].setAppear(true);
      actualElement = elements[k.x][k.y];
   }
   public void hit(int i, int j) 
   {
      Koordinate k = new Koordinate(i,j);
      appear(k);
      // The cell is shown before the tap is checked, so a wrong tap is still displayed.
      boolean result=CalteNo.gameDisplayable.melody.recal(k);
      if (result) 
      {
         Config.soundAppear(i+j*Config.NUMBERXELEMENT);
      }
      else    
      {
         Config.soundFalse();
         // A wrong tap ends the round by setting the game state to COMPLETE and starting its
         // animation thread.
         CalteNo.gameDisplayable.state=GameDisplayable.COMPLETE;
         CalteNo.gameDisplayable.startThread();
      }
   }
}
