package com.fenronor.ctl.authentication;

/**
 * Holds the server user and password of a console. A null password means the user is asked for
 * it again.
 */
public class Authenticator implements IUserInfo {

    private String username;
    private String password;

    public Authenticator(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public void setUserInfo(String username, String password) {
        this.username = username;
        this.password = password;
    }

    /**
     * Forgets the password, so the next login asks for it again.
     */
    public void clearPasswordInfo() {
        password = null;
    }
}
