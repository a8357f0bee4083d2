/*
 * Declares one callback, select, that receives a MenuItem; implementors decide what selecting it
 * does.
 */
package de.pritavio.GameAPI;

public interface MenuListener {
	public void select (MenuItem mi);
}
