package mainui;

import android.view.View;

import com.lemon.cleaner.app.main.HomeFragment2;
import com.lemon.cleaner.app.main.MainActivity;

public final class HomeLongClickListener implements View.OnLongClickListener {
   public final int kind;

   public HomeLongClickListener(int kind) {
      this.kind = kind;
   }

   @Override
   public final boolean onLongClick(View view) {
      // Every long click is consumed
      boolean default_var;
      switch(this.kind) {
         default:
            default_var = true;
            break;
         case 1: {
            MainActivity.Companion launcher = MainActivity.Companion;
            default_var = true;
            break;
         }
         case 2: {
            MainActivity.Companion launcher = MainActivity.Companion;
            default_var = true;
            break;
         }
         case 0: {
            int state = HomeFragment2.INITIAL_INDEX;
            default_var = true;
            break;
         }
      }

      return default_var;
   }
}
