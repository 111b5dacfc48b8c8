/*
 * Stand-in for the hosted backend service's SDK: the base of a user row.
 */
package cn.bmob.v3;

/**
 * Getters only here; the real BmobUser also signs up and logs in.
 */
public class BmobUser extends BmobObject {
    private String username;
    private String mobilePhoneNumber;

    public String getUsername() {
        return username;
    }

    public String getMobilePhoneNumber() {
        return mobilePhoneNumber;
    }
}
