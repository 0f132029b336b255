package unnamed;

import android.util.FloatMath;

/** Affine 2D transformation supporting a subset of matrix operations. */
public class Transformation {

  /**
   * The six fields form a 2x3 affine matrix: x' = scaleX*x + skewX*y + transX and y' = skewY*x +
   * scaleY*y + transY.
   */
  private float scaleX = 1.0f;
  private float skewY = 0.0f;
  private float skewX = 0.0f;
  private float scaleY = 1.0f;
  private float transX = 0.0f;
  private float transY = 0.0f;

  /**
   * The result maps a point through this transform first, then through the argument; translation
   * is carried through the argument's matrix.
   */
  private void multiply(
      float otherScaleX, float otherSkewY, float otherSkewX, float otherScaleY,
      float otherTransX, float otherTransY) {
    float newScaleX = scaleX * otherScaleX + skewY * otherSkewX;
    float newSkewY = scaleX * otherSkewY + skewY * otherScaleY;
    float newSkewX = skewX * otherScaleX + scaleY * otherSkewX;
    float newScaleY = skewX * otherSkewY + scaleY * otherScaleY;
    float newTransX = transX * otherScaleX + transY * otherSkewX + otherTransX;
    float newTransY = transX * otherSkewY + transY * otherScaleY + otherTransY;
    
    // All new values are computed before any field is assigned, since every formula reads the old
    // fields.
    scaleX = newScaleX;
    skewY = newSkewY;
    skewX = newSkewX;
    scaleY = newScaleY;
    transX = newTransX;
    transY = newTransY;
  }

  /** Reset transformations */
  public void reset() {
    scaleX = 1.0f;
    scaleY = 1.0f;
    skewY = 0.0f;
    skewX = 0.0f;
    transY = 0.0f;
    transX = 0.0f;
  }

  /** Rotate by degrees */
  public void rotate(float degrees) {
    float rads = MathUtil.toRadians(degrees);
    float sn = FloatMath.sin(rads);
    float cs = FloatMath.cos(rads);
    
    // The rotation about the origin is applied after the existing transform, so translation
    // rotates too; 90 degrees on identity maps (1,0) to (0,1).
    float newScaleX = cs * scaleX - sn * skewY;
    float newSkewY = sn * scaleX + cs * skewY;
    float newSkewX = cs * skewX - sn * scaleY;
    float newScaleY = sn * skewX + cs * scaleY;
    float newTransX = cs * transX - sn * transY;
    float newTransY = sn * transX + cs * transY;
    
    scaleX = newScaleX;
    skewY = newSkewY;
    skewX = newSkewX;
    scaleY = newScaleY;
    transX = newTransX;
    transY= newTransY;
  }

  /** Translate by deltaX units right and deltaY units down */
  public void translate(float deltaX, float deltaY) {
    // The offset is added after the existing transform, so it is not scaled or rotated by it.
    transX += deltaX;
    transY += deltaY;
  }

  /** Set transform to be equal to another transform */
  public void set(Transformation other) {
    scaleX = other.scaleX;
    scaleY = other.scaleY;
    skewY = other.skewY;
    skewX = other.skewX;
    transX = other.transX;
    transY = other.transY;
  }

  /** Apply transformation in place to an array of x/y pairs */
  public void mapPoints(float[] pts) {
    int i = 0;
    int o = 0;
    // A length of 5 gives 2 pairs; a trailing odd element is left unchanged.
    int ne = pts.length >> 1; //number of coordinate pairs
    while (--ne >= 0) {
      float vx = pts[i++];
      float vy = pts[i++];
      // Both values of a pair are read before either is overwritten, so in-place output is
      // correct.
      pts[o++] = scaleX * vx + skewX * vy + transX;
      pts[o++] = skewY * vx + scaleY * vy + transY;
    }
  }

  /** Scale x and y from the origin */
  public void scale(float scaleXFactor, float scaleYFactor) {
    // Scaling applies after the existing transform, so translation scales too: transX 10 with
    // factor 2 becomes 20.
    scaleX *= scaleXFactor;
    skewY *= scaleYFactor;
    skewX *= scaleXFactor;
    scaleY *= scaleYFactor;
    transX *= scaleXFactor;
    transY *= scaleYFactor;
  }

  /** Perform matrix multiplication with the argument being on the right */
  public void concat(Transformation local) {
    multiply(local.scaleX, local.skewY, local.skewX, local.scaleY, local.transX, local.transY);
  }

  @Override public String toString() {
    return "Transformation{["
        + scaleX + ", " + skewX + ", " + transX
        + "][" + skewY + ", " + scaleY + ", " + transY
        + "][0.0, 0.0, 1.0]}";
  }
}
