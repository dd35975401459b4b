/*
 * Long-click handler that returns true for every kind. Android therefore treats each long press as
 * handled and does not fire a normal click afterwards.
 */
package mainui;

import android.view.View;

public final class HomeLongClickListener implements View.OnLongClickListener {
   public final int kind;

   public HomeLongClickListener(int kind) {
      this.kind = kind;
   }

   @Override
   public final boolean onLongClick(View view) {
      // Every long click is consumed
      boolean consumed;
      switch(this.kind) {
         default:
            consumed = true;
            break;
         case 1: {
            consumed = true;
            break;
         }
         case 2: {
            consumed = true;
            break;
         }
         case 0: {
            consumed = true;
            break;
         }
      }

      return consumed;
   }
}
