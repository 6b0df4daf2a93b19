/*
 * Handles the result of the status reload started by BonusEventSubscriber through recordForward.
 * After LoadingSubscriber's own handling, a BonusModel redraws the red packet tile as available
 * when bonusstatus equals STATUS_YES, and as used up otherwise.
 */
package com.mivatia.league.view.dividend;

import com.mivatia.league.model.BonusModel;
import com.mivatia.league.util.LoadingSubscriber;
import com.draroro.view.base.BaseActivity;

class BonusStatusSubscriber extends LoadingSubscriber {
    final BonusEventSubscriber bonusEvent;

    BonusStatusSubscriber(BonusEventSubscriber bonusEventSubscriber, BaseActivity baseActivity) {
        super(baseActivity);
        bonusEvent = bonusEventSubscriber;
    }

    @Override
    public void onNext(Object o) {
        // Base handling runs first for every value, including values that are not a BonusModel.
        super.onNext(o);
        if (o instanceof BonusModel) {
            BonusModel model = (BonusModel) o;
            if (model.bonusstatus == BonusModel.STATUS_YES) {
                bonusEvent.activity.updateRedPacketView(true);
            } else {
                bonusEvent.activity.updateRedPacketView(false);
            }
        }
    }
}
