/*
 * A name and phone number pair, both plain strings with no checks.
 */
package com.mivatia.league.model;

public class ContactPhoneModel {
    public String name;
    public String phone;
}
