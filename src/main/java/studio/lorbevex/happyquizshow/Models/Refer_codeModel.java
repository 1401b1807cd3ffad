/*
 * Pairs an email with a refer code as two public strings, set through the two-argument
 * constructor, the setters or direct assignment; the empty constructor leaves both null.
 */
package studio.lorbevex.happyquizshow.Models;

import androidx.annotation.Keep;

@Keep
public class Refer_codeModel {
    public String email,refer_code;

    public Refer_codeModel(String email, String refer_code) {
        this.email = email;
        this.refer_code = refer_code;
    }

    public Refer_codeModel() {
    }

    public String getEmail() {
        return email;
    }

    public String getRefer_code() {
        return refer_code;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setRefer_code(String refer_code) {
        this.refer_code = refer_code;
    }
}
