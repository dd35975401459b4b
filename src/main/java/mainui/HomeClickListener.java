/*
 * Click handler for a HomeFragment whose action is chosen by kind. Kinds 0, 1 and 2 all run the
 * view model's status actions, but only when the click throttle allows it and the view model
 * exists. Any other kind skips the throttle and calls the static report-and-launch method whenever
 * a view model is present.
 */
package mainui;

import android.view.View;

import app.card.StatusViewModel;
import com.lemon.cleaner.app.main.HomeFragment;
import com.lemon.cleaner.lib.utils.AppUtils;

public final class HomeClickListener implements View.OnClickListener {
   public final int kind;
   public final HomeFragment fragment;

   public HomeClickListener(HomeFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
         case 0: {
            if (AppUtils.getInstance().isClickAllowed() && fragment.viewModel != null) {
               fragment.viewModel.applyStatusActions();
            }
            break;
         }
         case 1: {
            if (AppUtils.getInstance().isClickAllowed() && fragment.viewModel != null) {
               fragment.viewModel.applyStatusActions();
            }
            break;
         }
         case 2: {
            if (AppUtils.getInstance().isClickAllowed() && fragment.viewModel != null) {
               fragment.viewModel.applyStatusActions();
            }
            break;
         }
         default:
            // The view model is only checked for presence here; the companion call itself does not
            // take it.
            if (fragment.viewModel != null) {
               StatusViewModel.StatusViewModelCompanion.reportAndLaunch();
            }
      }
   }
}
