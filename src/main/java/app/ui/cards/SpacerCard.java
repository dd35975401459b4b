/*
 * Card with no title, icon, summary or action, because every resource id is 0; clicks do nothing
 * and its label is empty.
 */
package app.ui.cards;

import android.view.View;

public class SpacerCard implements CardItem {

    @Override
    public boolean isEnabled() {
        return true;
    }

    /**
     * Layout type 2 sets it apart from BlankCard (1) and the action cards (0).
     */
    @Override
    public int getLayoutType() {
        return 2;
    }

    @Override
    public int getTitleRes() {
        return 0;
    }

    @Override
    public int getIconRes() {
        return 0;
    }

    @Override
    public int getActionRes() {
        return 0;
    }

    @Override
    public int getSummaryRes() {
        return 0;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public String getActionLabel() {
        return "";
    }
}
