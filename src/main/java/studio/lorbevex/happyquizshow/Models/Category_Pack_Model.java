/*
 * Holds a category pack name paired with the coin amount it needs, both as strings, exposed
 * through public fields and matching getters and setters.
 */
package studio.lorbevex.happyquizshow.Models;

import androidx.annotation.Keep;

@Keep
public class Category_Pack_Model {
    /**
     * The coin amount is text, so callers must parse it before comparing it to a balance.
     */
    public String category_pack,coin_needed;

    public Category_Pack_Model(String category_pack, String coin_needed) {
        this.category_pack = category_pack;
        this.coin_needed = coin_needed;
    }

    public Category_Pack_Model() {
    }

    public String getCategory_pack() {
        return category_pack;
    }

    public String getCoin_needed() {
        return coin_needed;
    }

    public void setCategory_pack(String category_pack) {
        this.category_pack = category_pack;
    }

    public void setCoin_needed(String coin_needed) {
        this.coin_needed = coin_needed;
    }
}
