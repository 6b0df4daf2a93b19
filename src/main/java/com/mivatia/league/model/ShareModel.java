/*
 * Serializable title, description, icon and link that PayViewModel passes to a share call.
 */
package com.mivatia.league.model;

import java.io.Serializable;

public class ShareModel implements Serializable{

    public String Title;
    public String Description;
    public String Icon;
    public String Link;
}
