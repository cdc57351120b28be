package app.databinding;

import app.browser.BrowserViewModel;


/**
 * Factory whose q ignores both arguments and builds a new BrowserViewModel on every call.
 */
public final class NotesStoreProvider extends DefinitionFactory {
   public static final NotesStoreProvider INSTANCE;

   @Override
   public Object q(Object receiver, Object it) {
      return new BrowserViewModel();
   }

   static {
      INSTANCE = new NotesStoreProvider();
   }

   public NotesStoreProvider() {
      super(2);
   }
}
