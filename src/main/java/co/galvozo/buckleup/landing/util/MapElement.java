/*
 * Base for pager items; MapViewPager picks the subclass by elementType, MAP_USER or MAP_EVENT.
 */
package co.galvozo.buckleup.landing.util;

public class MapElement {

  private int elementType;

  public MapElement() {
  }

  public int getElementType() {
    return elementType;
  }

  public void setElementType(int elementType) {
    this.elementType = elementType;
  }
}
