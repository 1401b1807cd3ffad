/*
 * Bundles the ten string values that describe one purchase. The full constructor fills them all at
 * once, and the empty one leaves them null. Only getters are offered, though the public fields can
 * still be written directly.
 */
package studio.lorbevex.happyquizshow.Models;

import androidx.annotation.Keep;

@Keep
public class Purchase_Model {
    public String p_id,username,g_token,p_token,order_id,email_id,coins,purchase_pack,version,current_time;

    /**
     * All parameters are strings in a fixed order, so swapping two arguments still compiles and
     * silently stores values under the wrong field names.
     */
    public Purchase_Model(String p_id, String username, String g_token, String p_token, String order_id, String email_id, String coins, String purchase_pack, String version, String current_time) {
        this.p_id = p_id;
        this.username = username;
        this.g_token = g_token;
        this.p_token = p_token;
        this.order_id = order_id;
        this.email_id = email_id;
        this.coins = coins;
        this.purchase_pack = purchase_pack;
        this.version=version;
        this.current_time=current_time;

    }

    /**
     * Leaves every field null, as needed by any mapper that creates the object before assigning
     * its fields.
     */
    public Purchase_Model() {
    }

    public String getCoins() {
        return coins;
    }

    public String getCurrent_time() {
        return current_time;
    }

    public String getEmail_id() {
        return email_id;
    }

    public String getG_token() {
        return g_token;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getP_id() {
        return p_id;
    }

    public String getP_token() {
        return p_token;
    }

    public String getPurchase_pack() {
        return purchase_pack;
    }

    public String getUsername() {
        return username;
    }

    public String getVersion() {
        return version;
    }
}
