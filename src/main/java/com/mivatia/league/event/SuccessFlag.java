/*
 * Boolean event type; only its class sets it apart from the other flags.
 */
package com.mivatia.league.event;

public class SuccessFlag extends ResultHolder<Boolean> {
}
