/*
 * Runs on each GetFocusRequest reply before the subscriber receives it. It fills in, in place, the
 * pinyin and a one-letter sort key on every returned user row.
 */
package com.mivatia.league.api.request;

import android.text.TextUtils;

import com.mivatia.league.model.ResponseModel;
import com.mivatia.league.model.UserDbModel;
import com.mivatia.league.util.PinyinUtils;

import rx.functions.Action1;

class FocusSortAction implements Action1 {

    final GetFocusRequest request;

    FocusSortAction(GetFocusRequest request) {
        this.request = request;
    }

    // Fills each user's pinyin and its first letter for sorting; "|" when it is not A-Z
    public void sortUsers(ResponseModel<UserDbModel> rm) {

        if (rm.rows != null) {
            for (int i = 0; i < rm.rows.size(); i++) {
                UserDbModel user = rm.rows.get(i);
                // NickName is used whenever it is non-null, even if it is empty; UserName is used
                // only when NickName is null.
                String sourceString = user.NickName == null ? user.UserName : user.NickName;
                String pinyin = PinyinUtils.toPinyin(sourceString);
                user.pinyin = pinyin;

                if (!TextUtils.isEmpty(pinyin)) {
                    String sortString = pinyin.substring(0, 1).toUpperCase();
                    // For example, pinyin "li" gives "L", while pinyin that starts with a digit
                    // gives "|", which sorts after Z in character order.
                    if (sortString.matches("[A-Z]")) {
                        user.sortLetters = sortString.toUpperCase();
                    } else {
                        user.sortLetters = "|";
                    }
                } else {
                    user.sortLetters = "|";
                }
            }
        }
    }

    @Override
    public void call(Object o) {
        // The item is cast without a check, so a reply that is not a ResponseModel fails here with
        // a ClassCastException.
        sortUsers((ResponseModel) o);
    }
}
