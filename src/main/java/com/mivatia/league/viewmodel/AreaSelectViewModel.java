/*
 * Runs a step-by-step area picker backed by the local area database. loadData lists provinces when
 * parentArea is null, otherwise the areas under parentArea. Each pick is added to a copy of the
 * path chosen so far. If the database holds no areas under the pick, the full path goes to the
 * screen that pickType names; otherwise a deeper picker opens with the pick as its parent.
 */
package com.mivatia.league.viewmodel;

import android.app.Activity;
import android.content.Context;

import com.draroro.viewmodel.ListViewModel;
import com.mivatia.league.App;
import com.mivatia.league.db.AreaDao;
import com.mivatia.league.model.AreaDBModel;
import com.mivatia.league.view.login.UserInfoActivity;
import com.mivatia.league.view.profile.AreaActivity;
import com.mivatia.league.view.profile.UserDataActivity;
import com.mivatia.league.view.scare.ScareAddressActivity;

import java.util.ArrayList;

public class AreaSelectViewModel extends ListViewModel {
    /**
     * 1, 2 or 3 selects which screen gets the result; any other value, including the default 0,
     * makes a pick do nothing.
     */
    public int pickType ;
    /**
     * Null means the top level, where provinces are listed.
     */
    public AreaDBModel parentArea;
    /**
     * Areas picked at earlier levels, outermost first; null at the top level.
     */
    public ArrayList<AreaDBModel> selectedAreas;

    public AreaSelectViewModel(Context context) {
        super(context);
    }

    public void onAreaSelected(AreaDBModel model){
        // A copy, so that going back a level and picking again does not keep the earlier pick.
        ArrayList<AreaDBModel> selectedAreas = this.selectedAreas == null ? new ArrayList<AreaDBModel>() : new ArrayList<>(this.selectedAreas);
        selectedAreas.add(model);

        // A zero count for the picked id means there is no deeper level, so picking ends here.
        long count = new AreaDao(App.getInstance()).countAreas(model.cityId);

        if(count==0){
            if(pickType==1){
                // The casts require context to be an Activity.
                UserDataActivity.startWithAreas((Activity)context,selectedAreas);
            }else if(pickType==2){
                ScareAddressActivity.startWithAreas((Activity)context,selectedAreas);
            }else if(pickType==3){
                UserInfoActivity.startWithAreas((Activity)context,selectedAreas);
            }
        }else{
            // There is a deeper level, so the extended path and the pick as parent go to a new
            // AreaActivity.
            if(pickType==1){
                AreaActivity.startForUserData((Activity)context,selectedAreas,model);
            }else if(pickType==2){
                AreaActivity.startForAddress((Activity)context,selectedAreas,model);
            }else if(pickType==3){
                AreaActivity.startForUserInfo((Activity)context,selectedAreas,model);
            }
        }
    }

    @Override
    public void loadData() {
        if(parentArea==null){
            AreaDao dao = new AreaDao(App.getInstance());
            ArrayList<AreaDBModel> provinces = dao.queryProvinces();
            adapter.addAll(provinces);
        }else {
            AreaDao dao = new AreaDao(App.getInstance());
            ArrayList<AreaDBModel> children = dao.queryChildAreas(parentArea.cityId);
            adapter.addAll(children);
        }
    }
}
