/*
 * Event type that carries a CircleModel in the inherited value field.
 */
package com.mivatia.league.event;

import com.mivatia.league.model.CircleModel;

public class CircleResult extends ResultHolder<CircleModel> {
}
