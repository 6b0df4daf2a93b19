/*
 * Event type whose value holds a CheckMessageModel result.
 */
package com.mivatia.league.event;

import com.mivatia.league.model.CheckMessageModel;

public class CheckMessageResult extends ResultHolder<CheckMessageModel> {
}
