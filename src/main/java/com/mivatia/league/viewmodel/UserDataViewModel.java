/*
 * Holds the user-data screen state: avatar URL, nickname, and the areas picked in the area picker.
 * uploadIcon sends the first picked photo with UpdateUserIconRequest. saveArea writes the picked
 * areas into the stored user info, then sends UpdateUserInfoRequest. The other methods return
 * listeners for each entry on the screen. onCleared cancels both requests.
 */
package com.mivatia.league.viewmodel;

import android.content.Context;
import android.databinding.ObservableField;
import android.view.View;

import com.draroro.viewmodel.ViewModelBase;
import com.draroro.view.base.BaseActivity;
import com.mivatia.league.App;
import com.mivatia.league.api.request.BaseRequest;
import com.mivatia.league.api.request.UpdateUserIconRequest;
import com.mivatia.league.api.request.UpdateUserInfoRequest;
import com.mivatia.league.model.AreaDBModel;
import com.mivatia.league.model.UserIconModel;
import com.mivatia.league.model.UserModel;

import java.util.ArrayList;

import rx.Subscriber;

public class UserDataViewModel extends ViewModelBase {
    public ObservableField<String> avatarUrl = new ObservableField<>();
    public ObservableField<String> nickname = new ObservableField<>();
    private BaseRequest uploadRequest;
    private BaseRequest updateAreaRequest;
    /**
     * Filled from the area picker, outermost first; saveArea needs it non-null.
     */
    public ArrayList<AreaDBModel> selectedAreas;
    public UserDataViewModel(Context context) {
        super(context);
    }

    public void uploadIcon(ArrayList<String> selectedPhotos, Subscriber<UserIconModel> subscriber){
        // A null or empty list sends nothing and the subscriber is never called.
        if(selectedPhotos==null||selectedPhotos.size()<1){
            return;
        }

        // Only the first photo is uploaded; any others are ignored.
        String url = selectedPhotos.get(0);

        // Each upload replaces uploadRequest; context must be a BaseActivity.
        uploadRequest = UpdateUserIconRequest.create()
                .setImageFile(url)
                .execute(new IconUploadSubscriber(this, (BaseActivity) context,subscriber));
    }

    public View.OnClickListener getAreaClick(){
        return new UserAreaClickListener(this);
    }

    public View.OnClickListener getBindMobileClick(){
        return new BindMobileClickListener(this);
    }

    public View.OnClickListener getModifyPasswordClick(){
        return new ModifyPasswordClickListener(this);
    }

    public View.OnClickListener getBindPayPasswordClick(){
        return new BindPayPasswordClickListener(this);
    }

    public View.OnClickListener getAvatarClick(){
        return new AvatarPickClickListener(this);
    }

    @Override
    public void onCreate() {

        super.onCreate();
    }

    @Override
    public void onCleared() {
        if(uploadRequest!=null){
            uploadRequest.cancel();
        }
        if(updateAreaRequest!=null){
            updateAreaRequest.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public View.OnClickListener getNicknameClick(){
        return new NickNameClickListener(this);
    }

    /**
     * Levels that were not picked stay null. Example: a list [A, B] gives province A, city B, area
     * null and B's cityId; a third entry would override cityId again. Entries after the third are
     * ignored.
     */
    public void saveArea(){
        String province =null;
        String city =null;
        String area =null;
        // id of the deepest selected level
        String cityId=null;

        if(selectedAreas.size()>0){
            province = selectedAreas.get(0).name;
            cityId = selectedAreas.get(0).cityId;
        }
        if(selectedAreas.size()>1){
            city = selectedAreas.get(1).name;
            cityId = selectedAreas.get(1).cityId;
        }
        if(selectedAreas.size()>2){
            area = selectedAreas.get(2).name;
            cityId = selectedAreas.get(2).cityId;
        }

        // The local user info is changed and saved before the request is sent. If the request
        // fails, UserDataAreaCallback saves the earlier area back.
        UserModel model = App.getInstance().getUserInfo();
        // Holds province, city and area in that order for UserDataAreaCallback.
        String[] before = {model.ProvinceName, model.CityName, model.AreaName};
        model.ProvinceName=province;
        model.CityName = city;
        model.AreaName = area;
        App.getInstance().saveUserInfo(model);

        // Each call replaces updateAreaRequest. The null and -1 arguments are passed as they
        // stand, with the area names and cityId after them.
        updateAreaRequest = UpdateUserInfoRequest.create()
                .setParams(null,-1,province,city,area,cityId)
                .execute(new UserDataAreaCallback(this, before));
    }
}
