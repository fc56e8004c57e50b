/*
 * ServiceRegistry subtype that passes its three ints to the parent constructor and renders as
 * ":last-of-type".
 */
package selector;

public final class LastOfTypeEvaluator extends ServiceRegistry {
  @Override
  public final String toString() {
    return ":last-of-type";
  }

  public LastOfTypeEvaluator(int i, int i2, int i3) {
    super(i, i2, i3);
  }
}
