package app.databinding;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * A container definition's two-argument factory: the container calls invoke with the scope and
 * the definition parameters, and q builds the instance.
 */
public abstract class DefinitionFactory extends Lambda implements Function2 {
   public DefinitionFactory(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke(Object receiver, Object it) {
      // This is final, so factories implement q; the scope and the parameters pass through
      // unchanged, and q's result is the instance.
      return q(receiver, it);
   }

   public abstract Object q(Object receiver, Object it);
}
