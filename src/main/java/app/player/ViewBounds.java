/*
 * Holds four edge coordinates and an alpha value as public floats.
 */
package app.player;

public class ViewBounds extends BaseBounds implements Cloneable {
  public float left;
  public float top;
  public float right;
  public float bottom;
  public float alpha;
}
