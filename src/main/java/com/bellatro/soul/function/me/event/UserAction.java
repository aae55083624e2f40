/*
 * Names the two account changes, login and logout, that a UserEvent carries.
 */
package com.bellatro.soul.function.me.event;

public enum  UserAction {
    LOGIN,LOGOUT
}
