/*
 * Carries one bonus fetch result: a type code, a float amount and a RatRaceNum count.
 */
package com.mivatia.league.model;

public class BonusFetchModel {
    public int Type;
    public float Amount;
    public int RatRaceNum;
}
