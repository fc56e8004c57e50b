/*
 * Stores an index and a mode: mode 0 renders as :eq, 1 as :gt and any other mode as :lt. For
 * example, index 3 with mode 1 gives ":gt(3)". cost stays at the default of 5.
 */
package selector;

public final class IndexEvaluator extends Evaluator {
  public final int index;
  public final int mode;

  public IndexEvaluator(int index, int mode) {
    this.mode = mode;
    this.index = index;
  }

  @Override
  public final String toString() {
    switch (this.mode) {
      case 0:
        return String.format(":eq(%d)", Integer.valueOf(this.index));
      case 1:
        return String.format(":gt(%d)", Integer.valueOf(this.index));
      default:
        return String.format(":lt(%d)", Integer.valueOf(this.index));
    }
  }
}
