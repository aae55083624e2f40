/*
 * Enumeration with a single constant, UPDATE_USER_INFO, and no fields or methods.
 */
package com.bellatro.soul.base;

public enum  Event {

  UPDATE_USER_INFO;

}
