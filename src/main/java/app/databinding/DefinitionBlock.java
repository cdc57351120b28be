package app.databinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A one-argument block that the container runs with its receiver (a module, or the application
 * being started): invoke calls s.
 */
public abstract class DefinitionBlock extends Lambda implements Function1 {
   public DefinitionBlock(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke(Object receiver) {
      // This is final, so subclasses do their work in s; the receiver is forwarded unchanged.
      return s(receiver);
   }

   public abstract Object s(Object receiver);
}
