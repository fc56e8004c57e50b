/*
 * ServiceRegistry subtype that passes its three ints to the parent constructor and renders as
 * ":first-of-type".
 */
package selector;

public final class FirstOfTypeEvaluator extends ServiceRegistry {
  @Override
  public final String toString() {
    return ":first-of-type";
  }

  public FirstOfTypeEvaluator(int i, int i2, int i3) {
    super(i, i2, i3);
  }
}
