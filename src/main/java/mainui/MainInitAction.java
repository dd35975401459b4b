/*
 * No-argument Kotlin function bound to a MainActivity that picks its work by kind. Kinds 0 and 1
 * set the activity's restored flag and return Unit, and any other kind builds a PluginRegistry.
 */
package mainui;

import app.settings.PluginRegistry;
import com.lemon.cleaner.app.main.MainActivity;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class MainInitAction implements Function0<Object> {
   public final int kind;
   public final MainActivity owner;

   public MainInitAction(MainActivity owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch(this.kind) {
         case 0: {
            this.owner.isRestored = true;
            result = Unit.INSTANCE;
            break;
         }
         case 1: {
            this.owner.isRestored = true;
            result = Unit.INSTANCE;
            break;
         }
         default: {
            // The registry is returned, not stored, so each invoke of this kind yields a fresh
            // instance.
            result = new PluginRegistry(this.owner);
         }
      }

      return result;
   }
}
