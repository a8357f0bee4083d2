/*
 * Callback that a splash screen uses to tell its owner the splash is over; CalteNo implements it
 * to switch to the start menu.
 */
package calteno;

public interface SplashListener
{
   public void splashFinished();
}
