/*
 * Predicate whose test depends on kind: 0 casts the argument to Ua.j_2 and calls p("title"), 1
 * delegates to StdKeyDeserializers.a, and any other kind calls h(19) on an io.flutter.view.f_2. An
 * argument of the wrong type for the kind throws ClassCastException.
 */
package selector;

import com.fasterxml.jackson.databind.deser.std.StdKeyDeserializers;
import com.fasterxml.jackson.databind.introspect.AnnotatedAndMetadata;

import java.util.function.Predicate;

public final class FilterPredicate implements Predicate {
  // selects which test is applied
  public final int kind;

  public FilterPredicate(int kind) {
    this.kind = kind;
  }

  public FilterPredicate(Ua.j_2 element) {
    this.kind = 0;
    int i = Ua.g_2.m;
  }

  @Override
  public final boolean test(Object o) {
    switch (this.kind) {
      case 0:
        {
          Ua.o_2 n = (Ua.j_2) o;
          int i = Ua.g_2.m;
          return n.p("title");
        }
      case 1:
        return StdKeyDeserializers.a((AnnotatedAndMetadata) o);
      default:
        return ((io.flutter.view.f_2) o).h(19);
    }
  }
}
