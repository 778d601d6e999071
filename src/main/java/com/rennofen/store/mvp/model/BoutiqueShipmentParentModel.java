/*
 * Wraps a public list of BoutiqueShipmentModel items; the list stays null until it is assigned.
 */
package com.rennofen.store.mvp.model;

import java.io.Serializable;
import java.util.ArrayList;

public class BoutiqueShipmentParentModel implements Serializable {

    public ArrayList<BoutiqueShipmentModel> listBou;

}
