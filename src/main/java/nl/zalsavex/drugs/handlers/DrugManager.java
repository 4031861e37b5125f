/*
 * Global list of loaded drugs, filled by Drug's constructor and read by the menu.
 */
package nl.zalsavex.drugs.handlers;

import java.util.ArrayList;
import java.util.List;

public class DrugManager {

	public static List<Drug> drugs = new ArrayList<Drug>();

}
