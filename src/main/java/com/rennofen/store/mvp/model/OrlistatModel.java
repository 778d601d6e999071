/*
 * Pairs a boutique name with its id and defines equality by that id alone.
 */
package com.rennofen.store.mvp.model;

import java.io.Serializable;

public class OrlistatModel implements Serializable {
    public String boutiqueName;
    public String boutiqueId;

    @Override
    public boolean equals(Object obj) {
        // Two instances with the same boutiqueId are equal even if their boutiqueName values
        // differ, which matches hashCode below.
        return obj == this || (obj instanceof OrlistatModel && boutiqueId.equals(((OrlistatModel) obj).boutiqueId));
    }

    @Override
    public int hashCode() {
        return boutiqueId == null ? 0 : boutiqueId.hashCode();
    }
}
