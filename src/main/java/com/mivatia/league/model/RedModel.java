/*
 * Serializable holder of a float amount, a description text and an integer count.
 */
package com.mivatia.league.model;

import java.io.Serializable;

public class RedModel implements Serializable {
    public float amount;
    public String coupondesc;
    public int bonusnum;
}
