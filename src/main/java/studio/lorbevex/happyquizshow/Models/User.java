/*
 * Carries a user's profile, refer codes, coin balance and marks as public strings. Four
 * constructors each fill a different subset of fields. Any field a constructor skips stays null
 * until a setter or direct assignment fills it, so callers of a getter must allow for null.
 */
package studio.lorbevex.happyquizshow.Models;

import androidx.annotation.Keep;

@Keep
public class User {
    /**
     * referCode and used_refercode are separate fields, and the constructors set each one
     * independently.
     */
    public String id, email,name, token, referCode;
    /**
     * Coins, marks and average are text, so any arithmetic needs parsing first, and a null or
     * non-numeric value only fails at that point.
     */
    public String coins, earn_mark, total_mark, used_refercode,average;

    /**
     * Sets the profile fields plus average and id, while coins, earn_mark, total_mark and
     * used_refercode remain null.
     */
    public User(String name, String email, String token, String referCode,String average,String id) {
        this.name = name;
        this.email = email;
        this.token = token;
        this.referCode = referCode;
        this.average=average;
        this.id=id;
    }
    /**
     * Sets all ten fields. used_refercode comes before referCode, and because both are strings, a
     * swapped pair compiles unnoticed.
     */
    public User(String name, String email, String token, String used_refercode, String referCode, String coins, String average, String earn_mark,
                String total_mark,String id) {
        this.name = name;
        this.email = email;
        this.token = token;
        this.used_refercode = used_refercode;
        this.referCode = referCode;
        this.coins = coins;
        this.average=average;
        this.earn_mark = earn_mark;
        this.total_mark = total_mark;
        this.id=id;
    }
    public User() {
    }

    /**
     * Fills only used_refercode, coins and the two marks, leaving identity fields such as name,
     * email and id null.
     */
    public User(String used_refercode, String coins,String earn_mark,String total_mark) {
        this.used_refercode = used_refercode;
        this.coins = coins;
        this.earn_mark=earn_mark;
        this.total_mark=total_mark;
    }
    /**
     * Fills email, token and coins only, and everything else, including id, stays null.
     */
    public User(String email, String token, String coins) {
        this.email = email;
        this.token = token;
        this.coins = coins;
    }

    public String getAverage() {
        return average;
    }

    public String getCoins() {
        return coins;
    }

    public String getEarn_mark() {
        return earn_mark;
    }

    public String getEmail() {
        return email;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getReferCode() {
        return referCode;
    }

    public String getToken() {
        return token;
    }

    public String getTotal_mark() {
        return total_mark;
    }

    public String getUsed_refercode() {
        return used_refercode;
    }

    public void setAverage(String average) {
        this.average = average;
    }

    public void setCoins(String coins) {
        this.coins = coins;
    }

    public void setEarn_mark(String earn_mark) {
        this.earn_mark = earn_mark;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReferCode(String referCode) {
        this.referCode = referCode;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTotal_mark(String total_mark) {
        this.total_mark = total_mark;
    }

    public void setUsed_refercode(String used_refercode) {
        this.used_refercode = used_refercode;
    }

}
