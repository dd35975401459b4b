/*
 * Routes a click on the scan home page to the fragment's scan view model, which applies the
 * actions for the page's current status.
 */
package mainui;

import android.view.View;

import com.lemon.cleaner.app.main.HomeFragmentScan;
import com.lemon.cleaner.lib.utils.AppUtils;

// The scan home page's clicks: its scan button (0), its status card (1) and the card's label (2) start the action
// of the page's current status.
public final class ScanClickListener implements View.OnClickListener {
   public final int kind;
   public final HomeFragmentScan fragment;

   public ScanClickListener(HomeFragmentScan fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      // Acts only when AppUtils allows the click and the fragment has a scan view model; otherwise
      // the tap does nothing.
      if (AppUtils.getInstance().isClickAllowed() && fragment.getScanViewModel() != null) {
         fragment.getScanViewModel().applyStatusActions();
      }
   }
}
