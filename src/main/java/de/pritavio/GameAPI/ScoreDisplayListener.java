/*
 * Declares one callback with no arguments, scoreFinished, for implementors to supply.
 */
package de.pritavio.GameAPI;

public interface ScoreDisplayListener {
	public void scoreFinished ();
}
