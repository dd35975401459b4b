/*
 * Describes one list card: its layout type, display resource ids, click behavior and action label.
 */
package app.ui.cards;

import android.view.View;

public interface CardItem {
    boolean isEnabled();

    int getLayoutType();

    int getTitleRes();

    int getIconRes();

    int getActionRes();

    int getSummaryRes();

    void onClick(View view);

    String getActionLabel();
}
