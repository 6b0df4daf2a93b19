/*
 * Holds only msgnum, and MessagecenterModel extends it, so message rows inherit this count.
 */
package com.mivatia.league.model;

public class CheckMessageModel {
    public int msgnum;
}
