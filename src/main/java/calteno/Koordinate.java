/*
 * Holds an integer grid position; compareTo is true only when both x and y match.
 */
package calteno;

public class Koordinate {
  int x,y;
  public Koordinate(int newX,int newY) {
  	x=newX;
  	y=newY;
  }
  public boolean compareTo(Koordinate other) {
  	if ((other.x == x) && (other.y==y)) {
  		return true;
	} else {
		return false;
	}
  }
}
