/*
 * Serializable holder pairing a numeric circle id with the ShareModel describing its share.
 */
package com.mivatia.league.model;

import java.io.Serializable;

public class CircleAddReponseModel implements Serializable{

    public long circlesid;
    public ShareModel share;

}
