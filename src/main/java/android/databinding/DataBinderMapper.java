/*
 * Resolves layouts to binding classes in two steps: getLayoutId turns a root view's tag of the
 * form "layout/<name>_0" into an R.layout id, and getDataBinder maps that id to the static
 * bind(view, component) of the matching binding class. Both switches list the same layouts. A
 * layout added to only one of them either resolves its tag but gets no binding, or is never
 * reached. convertBrIdToString maps numeric variable ids back to their names through a fixed
 * table. No instance state is kept, so any instance gives the same answers.
 */
package android.databinding;

import android.view.View;

import com.mivatia.league.R;
import com.mivatia.league.binding.*;

/**
 * What the data binding compiler would have generated for this app: DataBindingUtil and ViewStubProxy
 * look up the binding class of a layout here. One entry per layout that a class in
 * com.mivatia.league.binding covers; each bind() checks the root tag and throws on a wrong one.
 */
public class DataBinderMapper {
    static int TARGET_MIN_SDK = 16;

    /**
     * Takes no arguments and sets nothing, because every lookup below depends only on its
     * parameters.
     */
    public DataBinderMapper() {
    }

    /**
     * Dispatches on layoutId and passes the view and component unchanged to the matching bind. The
     * component can be any implementation, since DataBindingComponent declares no methods. The
     * pairing of layout and class is fixed here, so renaming a layout or a binding class means
     * changing its case. Example: R.layout.activity_login leads to ActivityLoginBinding.bind(view,
     * bindingComponent).
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Case labels must be constant expressions, so this switch relies on the app's R.layout
        // fields being static final ints. Two layouts sharing one id value would not compile.
        switch (layoutId) {
            case R.layout.activity_bind_mobile:
                return ActivityBindMobileBinding.bind(view, bindingComponent);
            // Class names do not all follow the layout file names. Here activity_bind_pay_passowrd
            // binds through BindPayPasswordBinding, so searching by layout name will not find the
            // class.
            case R.layout.activity_bind_pay_passowrd:
                return BindPayPasswordBinding.bind(view, bindingComponent);
            case R.layout.activity_circle_comment_add:
                return CircleCommentAddBinding.bind(view, bindingComponent);
            case R.layout.activity_circle_create:
                return CircleCreateBinding.bind(view, bindingComponent);
            case R.layout.activity_contact_add:
                return ContactAddBinding.bind(view, bindingComponent);
            case R.layout.activity_contact_search_result:
                return ContactSearchResultBinding.bind(view, bindingComponent);
            case R.layout.activity_forget_password:
                return ForgetPasswordBinding.bind(view, bindingComponent);
            case R.layout.activity_invitefriend:
                return InviteFriendBinding.bind(view, bindingComponent);
            case R.layout.activity_login:
                return ActivityLoginBinding.bind(view, bindingComponent);
            case R.layout.activity_modify_password:
                return ActivityModifyPasswordBinding.bind(view, bindingComponent);
            case R.layout.activity_my_order:
                return ActivityMyOrderBinding.bind(view, bindingComponent);
            case R.layout.activity_pay:
                return ActivityPayBinding.bind(view, bindingComponent);
            case R.layout.activity_register:
                return ActivityRegisterBinding.bind(view, bindingComponent);
            case R.layout.activity_scare:
                return ActivityScareBinding.bind(view, bindingComponent);
            case R.layout.activity_scare_address:
                return ActivityScareAddressBinding.bind(view, bindingComponent);
            // From here the activity_scare group pairs with ScareDetailBinding,
            // ScareDetailOldListBinding and ScarePrizeBinding, without the Activity prefix that
            // activity_scare and activity_scare_address keep.
            case R.layout.activity_scare_detail:
                return ScareDetailBinding.bind(view, bindingComponent);
            case R.layout.activity_scare_detail_old_list:
                return ScareDetailOldListBinding.bind(view, bindingComponent);
            case R.layout.activity_scare_prize:
                return ScarePrizeBinding.bind(view, bindingComponent);
            case R.layout.activity_setting:
                return SettingBinding.bind(view, bindingComponent);
            case R.layout.activity_share:
                return ShareBinding.bind(view, bindingComponent);
            case R.layout.activity_union:
                return UnionBinding.bind(view, bindingComponent);
            case R.layout.activity_union_done:
                return UnionDoneBinding.bind(view, bindingComponent);
            case R.layout.activity_user_data:
                return UserDataBinding.bind(view, bindingComponent);
            case R.layout.activity_user_info:
                return UserInfoBinding.bind(view, bindingComponent);
            // adapter_area through adapter_contact_phone keep an Adapter prefix in their class
            // names. The dividend, gold and scare adapter entries below use an Item suffix
            // instead.
            case R.layout.adapter_area:
                return AdapterAreaBinding.bind(view, bindingComponent);
            case R.layout.adapter_circle:
                return AdapterCircleBinding.bind(view, bindingComponent);
            case R.layout.adapter_circle_comment:
                return AdapterCircleCommentBinding.bind(view, bindingComponent);
            case R.layout.adapter_contact:
                return AdapterContactBinding.bind(view, bindingComponent);
            case R.layout.adapter_contact_new:
                return AdapterContactNewBinding.bind(view, bindingComponent);
            case R.layout.adapter_contact_phone:
                return AdapterContactPhoneBinding.bind(view, bindingComponent);
            case R.layout.adapter_dividend:
                return DividendItemBinding.bind(view, bindingComponent);
            case R.layout.adapter_dividend_list:
                return DividendListItemBinding.bind(view, bindingComponent);
            case R.layout.adapter_gold_done:
                return GoldDoneItemBinding.bind(view, bindingComponent);
            case R.layout.adapter_gold_ing:
                return GoldIngItemBinding.bind(view, bindingComponent);
            case R.layout.adapter_gold_order:
                return GoldOrderItemBinding.bind(view, bindingComponent);
            case R.layout.adapter_scare:
                return ScareItemBinding.bind(view, bindingComponent);
            case R.layout.adapter_scare_detail:
                return ScareDetailItemBinding.bind(view, bindingComponent);
            case R.layout.adapter_scare_order:
                return ScareOrderItemBinding.bind(view, bindingComponent);
            case R.layout.dialog_name:
                return DialogNameBinding.bind(view, bindingComponent);
            case R.layout.dialog_unionreard:
                return DialogUnionReardBinding.bind(view, bindingComponent);
            case R.layout.fragment_contact:
                return FragmentContactBinding.bind(view, bindingComponent);
            case R.layout.fragment_contact_list:
                return FragmentContactListBinding.bind(view, bindingComponent);
            case R.layout.fragment_profile:
                return FragmentProfileBinding.bind(view, bindingComponent);
            case R.layout.layout_footer_gold:
                return LayoutFooterGoldBinding.bind(view, bindingComponent);
            case R.layout.layout_header_circlr_detail:
                return LayoutHeaderCirclrDetailBinding.bind(view, bindingComponent);
            case R.layout.layout_header_contact_detail:
                return LayoutHeaderContactDetailBinding.bind(view, bindingComponent);
            case R.layout.layout_header_dividend:
                return LayoutHeaderDividendBinding.bind(view, bindingComponent);
            // layout_header_gold_detail and layout_header_scare_detail drop the Layout prefix
            // (GoldDetailHeaderBinding, ScareDetailHeaderBinding), unlike the other layout_
            // entries around them.
            case R.layout.layout_header_gold_detail:
                return GoldDetailHeaderBinding.bind(view, bindingComponent);
            case R.layout.layout_header_scare_detail:
                return ScareDetailHeaderBinding.bind(view, bindingComponent);
            // viewstub_imgbody maps to ImageBodyViewStubBinding, whose name puts the words in a
            // different order from the layout's.
            case R.layout.viewstub_imgbody:
                return ImageBodyViewStubBinding.bind(view, bindingComponent);
        }
        // Any id not listed ends here with null, including the 0 that getLayoutId returns for an
        // unknown tag. Callers must therefore handle a missing binding.
        return null;
    }

    /** No layout of this app has a merge root, so none binds several root views. */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /**
     * Tags carry the layout name between "layout/" and "_0", and that suffix is part of each case
     * label. A tag with another suffix or prefix finds no match. Example:
     * "layout/fragment_profile_0" returns R.layout.fragment_profile, while
     * "layout/fragment_profile_1" falls through to 0.
     */
    public int getLayoutId(String tag) {
        // A switch on a null String throws NullPointerException because it calls hashCode on the
        // value, so null is turned into 0 first.
        if (tag == null) {
            return 0;
        }
        // Matching is exact and case-sensitive. There is one label per layout handled in
        // getDataBinder, in the same order.
        switch (tag) {
            case "layout/activity_bind_mobile_0":
                return R.layout.activity_bind_mobile;
            case "layout/activity_bind_pay_passowrd_0":
                return R.layout.activity_bind_pay_passowrd;
            case "layout/activity_circle_comment_add_0":
                return R.layout.activity_circle_comment_add;
            case "layout/activity_circle_create_0":
                return R.layout.activity_circle_create;
            case "layout/activity_contact_add_0":
                return R.layout.activity_contact_add;
            case "layout/activity_contact_search_result_0":
                return R.layout.activity_contact_search_result;
            case "layout/activity_forget_password_0":
                return R.layout.activity_forget_password;
            case "layout/activity_invitefriend_0":
                return R.layout.activity_invitefriend;
            case "layout/activity_login_0":
                return R.layout.activity_login;
            case "layout/activity_modify_password_0":
                return R.layout.activity_modify_password;
            case "layout/activity_my_order_0":
                return R.layout.activity_my_order;
            case "layout/activity_pay_0":
                return R.layout.activity_pay;
            case "layout/activity_register_0":
                return R.layout.activity_register;
            case "layout/activity_scare_0":
                return R.layout.activity_scare;
            case "layout/activity_scare_address_0":
                return R.layout.activity_scare_address;
            case "layout/activity_scare_detail_0":
                return R.layout.activity_scare_detail;
            case "layout/activity_scare_detail_old_list_0":
                return R.layout.activity_scare_detail_old_list;
            case "layout/activity_scare_prize_0":
                return R.layout.activity_scare_prize;
            case "layout/activity_setting_0":
                return R.layout.activity_setting;
            case "layout/activity_share_0":
                return R.layout.activity_share;
            case "layout/activity_union_0":
                return R.layout.activity_union;
            case "layout/activity_union_done_0":
                return R.layout.activity_union_done;
            case "layout/activity_user_data_0":
                return R.layout.activity_user_data;
            case "layout/activity_user_info_0":
                return R.layout.activity_user_info;
            case "layout/adapter_area_0":
                return R.layout.adapter_area;
            case "layout/adapter_circle_0":
                return R.layout.adapter_circle;
            case "layout/adapter_circle_comment_0":
                return R.layout.adapter_circle_comment;
            case "layout/adapter_contact_0":
                return R.layout.adapter_contact;
            case "layout/adapter_contact_new_0":
                return R.layout.adapter_contact_new;
            case "layout/adapter_contact_phone_0":
                return R.layout.adapter_contact_phone;
            case "layout/adapter_dividend_0":
                return R.layout.adapter_dividend;
            case "layout/adapter_dividend_list_0":
                return R.layout.adapter_dividend_list;
            case "layout/adapter_gold_done_0":
                return R.layout.adapter_gold_done;
            case "layout/adapter_gold_ing_0":
                return R.layout.adapter_gold_ing;
            case "layout/adapter_gold_order_0":
                return R.layout.adapter_gold_order;
            case "layout/adapter_scare_0":
                return R.layout.adapter_scare;
            case "layout/adapter_scare_detail_0":
                return R.layout.adapter_scare_detail;
            case "layout/adapter_scare_order_0":
                return R.layout.adapter_scare_order;
            case "layout/dialog_name_0":
                return R.layout.dialog_name;
            case "layout/dialog_unionreard_0":
                return R.layout.dialog_unionreard;
            case "layout/fragment_contact_0":
                return R.layout.fragment_contact;
            case "layout/fragment_contact_list_0":
                return R.layout.fragment_contact_list;
            case "layout/fragment_profile_0":
                return R.layout.fragment_profile;
            case "layout/layout_footer_gold_0":
                return R.layout.layout_footer_gold;
            case "layout/layout_header_circlr_detail_0":
                return R.layout.layout_header_circlr_detail;
            case "layout/layout_header_contact_detail_0":
                return R.layout.layout_header_contact_detail;
            case "layout/layout_header_dividend_0":
                return R.layout.layout_header_dividend;
            case "layout/layout_header_gold_detail_0":
                return R.layout.layout_header_gold_detail;
            case "layout/layout_header_scare_detail_0":
                return R.layout.layout_header_scare_detail;
            case "layout/viewstub_imgbody_0":
                return R.layout.viewstub_imgbody;
        }
        // 0 is never a valid resource id, so it stands for "no layout" and makes getDataBinder
        // return null.
        return 0;
    }

    /**
     * Turns a variable id back into its name by indexing sKeys, where the id is the position in
     * that table.
     */
    public String convertBrIdToString(int id) {
        // Negative ids and ids past the end of the table give null. With 11 entries, id 0 gives
        // "_all", id 2 gives "model", id 10 gives "viewModel" and id 11 gives null.
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }

    /** The BR ids the bindings pass to notifyPropertyChanged; each names the variable its setter sets. */
    private static class InnerBrLookup {
        /**
         * Each entry's position is its id, so entries must not be reordered or removed. Names
         * repeat: ids 2 and 3 both give "model", and ids 1 and 4 to 10 give "viewModel", so a name
         * does not lead back to a single id.
         */
        static String[] sKeys = new String[]{"_all", "viewModel", "model", "model", "viewModel", "viewModel",
                "viewModel", "viewModel", "viewModel", "viewModel", "viewModel"};
    }
}
