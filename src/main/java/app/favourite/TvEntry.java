/*
 * Carries one row of the TV table as six strings, with the four flags holding the text "true" or
 * "false" exactly as stored. The empty constructor lets readers fill the public fields column by
 * column.
 */
package app.favourite;

public class TvEntry {

    public String id;
    public String modelName;
    public String isWifi;
    public String isIr;
    public String isWifiFavourite;
    public String isIrFavourite;

    public TvEntry(){

    }
    /**
     * The argument order matches the table's column order: id, name, is_wifi, is_ir, then the two
     * favourite flags.
     */
    public TvEntry(String id, String modelName, String isWifi, String isIr, String isWifiFavourite, String isIrFavourite) {
        this.id = id;
        this.modelName = modelName;
        this.isWifi = isWifi;
        this.isIr = isIr;
        this.isWifiFavourite = isWifiFavourite;
        this.isIrFavourite = isIrFavourite;
    }

    public String getId() {
        return id;
    }

    public String getIsIr() {
        return isIr;
    }

    public String getIsIrFavourite() {
        return isIrFavourite;
    }

    public String getIsWifi() {
        return isWifi;
    }

    public String getIsWifiFavourite() {
        return isWifiFavourite;
    }

    public String getModelName() {
        return modelName;
    }
}
