/*
 * Immutable step of the level strip, built only through its constructor from a consumption
 * quantity, a level name and a type code. There are no setters, so changing a step means building
 * a new one.
 */
package taldalor.com.xmen_android_customer.data.card;

/**
 * One step of the card level strip: type 0 reached, 1 next, 2 upcoming.
 */
public class LevelBean {
    private int consumptionQuantity;
    private String levelName;
    private int type;

    public LevelBean(int consumptionQuantity, String levelName, int type) {
        this.consumptionQuantity = consumptionQuantity;
        this.levelName = levelName;
        this.type = type;
    }

    public int getConsumptionQuantity() {
        return consumptionQuantity;
    }

    public String getLevelName() {
        return levelName;
    }

    public int getType() {
        return type;
    }
}
