/*
 * A card subclass bound to the given activity that supplies no icon, title or summary resource
 * (each getter returns 0) and ignores selection changes.
 */
package app.card;

import androidx.annotation.NonNull;

public final class TabFragmentAdapter extends BaseCard {
   public TabFragmentAdapter(@NonNull androidx.fragment.app.FragmentActivity container) {
      super(container);
   }

   @Override
   public final int getIconRes() {
      return 0;
   }

   @Override
   public final int getTitleRes() {
      return 0;
   }

   @Override
   public final int getSummaryRes() {
      return 0;
   }

   @Override
   public final void setSelected(boolean selected) {
   }
}
