/*
 * Holds one StationListModel under a field named StationList, null until set.
 */
package com.rennofen.store.mvp.model;

public class StationListParentModel {
     private StationListModel StationList;

     public StationListModel getStationList() {
          return this.StationList;
     }

     public void setStationList(StationListModel StationList) {
          this.StationList = StationList;
     }

}
