package com.fenronor.ctl.authentication;

/**
 * The user and password that the server is asked with.
 */
public interface IUserInfo {

    public String getUsername();

    public String getPassword();
}
