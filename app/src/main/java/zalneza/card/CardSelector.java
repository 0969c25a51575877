/*
 * Picks a card style by index from a list that starts with a single default style, and resolves
 * that style's image ids and localized title and subtitle.
 */
package zalneza.card;

import java.util.ArrayList;
import java.util.List;

import app.recommend3.DrawableIds;
import app.recommend3.StringIds;

public class CardSelector {
    /**
     * Package-private, so other classes in this package can read or add styles.
     */
    List<CardStyle> items = new ArrayList<>();
    private int index;

    /**
     * Right after construction only index 0 exists, so any other index makes the getters throw
     * IndexOutOfBoundsException.
     */
    public CardSelector(int index) {
        addDefaultItem();
        this.index = index;
    }

    private void addDefaultItem() {
        CardStyle item = new CardStyle(DrawableIds.defaultCard2x2,
                DrawableIds.defaultCard2x4,
                StringIds.defaultCardTitle,
                StringIds.defaultCardSubTitle,
                "#E6333333");
        items.add(item);
    }

    public int getImageSize(boolean is2x2) {
        if (is2x2) {
            return items.get(index).getImg2x2();
        } else {
            return items.get(index).getImg2x4();
        }
    }

    public String getTitle() {
        return items.get(index).getTitle();
    }

    public int getIndex() {
        return this.index;
    }

    public String getSubTitle() {
        return items.get(index).getSubTitle();
    }
}
