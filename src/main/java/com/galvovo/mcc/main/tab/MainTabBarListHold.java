/*
 * Manages the main page's bottom tab bar, a RadioGroup of MyRadioButtons, and switches the
 * fragment shown for the selected tab. Construction builds three local tabs with ids 0, 1 and 3,
 * selects tab 0, attaches the checked-change listener and requests the tab list from the server.
 * On success, all buttons are replaced by server-driven ones bound through
 * IndexRadioButtonViewHolder, and the first one is selected. A check runs an analytics event, then
 * onTabChanged, which requires login for tabs other than 0, and then changeTab, which swaps the
 * fragment through MainFragmentHelper and records oldTabId. onDestroy clears the static icon hook,
 * setChangeListener re-attaches the listener that toLogin detaches, and onEventMainThread handles
 * refresh and tab-change events.
 */
package com.galvovo.mcc.main.tab;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.galvovo.framework.http.bean.HttpError;
import com.galvovo.mcc.R;
import com.galvovo.mcc.main.MainFragmentHelper;
import com.galvovo.mcc.ucenter.UserCenter;
import com.socks.library.KLog;
import com.welriza.app.common.BuriedPointCount;
import com.welriza.app.common.router.entity.cc.CertificatCenterCommandEntity;
import com.welriza.app.events.FragmentRefreshEvent;
import com.welriza.app.events.RefreshUIEvent;
import com.welriza.app.events.UIBaseEvent;
import com.welriza.app.events.main.ChangeTabMainEvent;
import com.welriza.app.events.main.RepayCashVoucherHintEvent;
import com.welriza.app.repository.http.HttpApi;
import com.welriza.app.repository.http.HttpCallback;
import com.welriza.app.repository.http.entity.app.TabBarListResponseBean;
import com.welriza.app.repository.http.param.app.BarListRequestBean;
import com.welriza.app.repository.share_preference.SPApi;
import com.welriza.common.ui.MyRadioButton;
import com.welriza.common.util.Tool;
import com.welriza.framework.Page;

import de.greenrobot.event.EventBus;

import java.util.List;

public class MainTabBarListHold {
    private final Page page;
    private final RadioGroup tabBarRootView;
    private final MainFragmentHelper mainFragmentHelper;
    /**
     * Read once from preferences in initView and handed to each server-built holder; later
     * preference changes are not picked up here.
     */
    private boolean isShowRedDot;
    private boolean isClickRedDot;
    /**
     * Icons for the tab with id 3: local defaults at first, replaced by the holder callback with
     * the loaded icons. onTabChanged uses indices 0 and 1 to reset that tab's icon.
     */
    private Drawable[] mdrawables;
    /**
     * Null means no tab is recorded as shown, which forces changeTab to switch even when the id
     * repeats.
     */
    private Integer oldTabId = null;

    public MainTabBarListHold(Page page,
                              RadioGroup tabBarRootView,
                              FragmentManager fragmentManager) {
        this.page = page;
        this.tabBarRootView = tabBarRootView;
        this.mainFragmentHelper = new MainFragmentHelper(fragmentManager);
        initView();
    }

    /**
     * The default tabs are built and tab 0 selected before the listener is attached, so that first
     * selection sends no analytics event.
     */
    private void initView() {
        isShowRedDot = SPApi.config().getShowMyhotDot();
        isClickRedDot = SPApi.config().getClickMyhotDot();
        initDefaultTabs();
        tabBarRootView.setOnCheckedChangeListener(changeListener);
        loadTabBarListData();
        IndexRadioButtonViewHolder.setCallDrawable(new IndexRadioButtonViewHolder.CallDrawable() {
            @Override
            public void onDrawables(Drawable[] drawables) {
                mdrawables = drawables;
            }
        });
    }

    private void initDefaultTabs() {
        MyRadioButton radioButton1 = (MyRadioButton) LayoutInflater.from(page.context())
                .inflate(R.layout.tab_bar_layout, null);
        // Width 0 with weight 1 splits the bar equally among the tabs.
        radioButton1.setLayoutParams(new RadioGroup.LayoutParams(
                0, ViewGroup.LayoutParams.MATCH_PARENT, 1
        ));
        radioButton1.setText("首页");
        radioButton1.setId(0);
        radioButton1.setTopDrawable(
                addStateDrawable(
                        R.drawable.main_menu_1_normal_skin,
                        R.drawable.main_menu_1_pressed_skin,
                        R.drawable.main_menu_1_pressed_skin)
        );
        tabBarRootView.addView(radioButton1);

        MyRadioButton radioButton2 = (MyRadioButton) LayoutInflater.from(page.context())
                .inflate(R.layout.tab_bar_layout, null);

        radioButton2.setLayoutParams(new RadioGroup.LayoutParams(
                0, ViewGroup.LayoutParams.MATCH_PARENT, 1
        ));
        radioButton2.setText("还款");
        radioButton2.setId(1);

        radioButton2.setTopDrawable(
                addStateDrawable(
                        R.drawable.main_menu_2_normal_skin,
                        R.drawable.main_menu_2_pressed_skin,
                        R.drawable.main_menu_2_pressed_skin)
        );
        tabBarRootView.addView(radioButton2);

        MyRadioButton radioButton3 = (MyRadioButton) LayoutInflater.from(page.context())
                .inflate(R.layout.tab_bar_layout, null);
        radioButton3.setLayoutParams(new RadioGroup.LayoutParams(
                0, ViewGroup.LayoutParams.MATCH_PARENT, 1
        ));
        radioButton3.setText("我的");
        {
            // Prefilled with the local tab-3 icons, so tab 3 has two drawables to restore even if
            // the server list never loads.
            mdrawables = new Drawable[2];
            Resources resources = page.context().getResources();
            mdrawables[0] = resources.getDrawable(R.drawable.main_menu_4_normal_skin);
            mdrawables[1] = resources.getDrawable(R.drawable.main_menu_4_pressed_skin);
        }
        // Ids 0, 1 and 3 are the values that onTabChanged, clickTab and the server tags switch on.
        radioButton3.setId(3);
        radioButton3.setTopDrawable(
                addStateDrawable(
                        R.drawable.main_menu_4_normal_skin,
                        R.drawable.main_menu_4_pressed_skin,
                        R.drawable.main_menu_4_pressed_skin)
        );

        tabBarRootView.addView(radioButton3);

        // oldTabId is still null here, so this always shows the fragment for tab 0 and checks its
        // button.
        changeTab(0);
    }

    public void loadTabBarListData() {
        HttpApi.app().getTabbarList(page, new BarListRequestBean(), new HttpCallback<TabBarListResponseBean>() {
            @Override
            public void onSuccess(int code, String message, final TabBarListResponseBean data) {
                // clearCheck triggers the listener with -1, which it ignores; the old buttons
                // disappear before the new ones are added.
                tabBarRootView.removeAllViews();
                tabBarRootView.clearCheck();

                List<TabBarListResponseBean.ItemBean> tabDatas = data.getItem();
                for (int i = 0; i < tabDatas.size(); i++) {
                    final TabBarListResponseBean.ItemBean tabData = tabDatas.get(i);
                    final MyRadioButton radioButton = createRadioButtonByType(tabData);

                    IndexRadioButtonViewHolder viewHolder = new IndexRadioButtonViewHolder(page, radioButton);
                    viewHolder.setShowAndClickRedDot(isShowRedDot, isClickRedDot);
                    viewHolder.setData(tabData);
                    tabBarRootView.addView(radioButton);
                }
                KLog.w("radioButton is count=" + tabBarRootView.getChildCount());

                // Reset so the first server tab reloads its fragment even if its id equals the
                // current one, since its item data may differ.
                oldTabId = null;
                if (!tabDatas.isEmpty()) {
                    // This goes through onTabChanged, so login gating applies but no analytics
                    // event is sent. A logged-out user whose first tab is not id 0 is sent to
                    // login.
                    onTabChanged(tabBarRootView.getChildAt(0).getId());
                }
            }

            @Override
            public void onFailed(HttpError error) {
                String message;
                // The message falls back from the error message to the detail message to fixed
                // text; it is only logged, and the current tabs stay.
                if ((message = error.getErrMessage()) == null) {
                    if ((message = error.getDetailMessage()) == null) {
                        message = " error message is null...";
                    }
                }
                Log.v("getTabbarList failed", message);
            }
        });
    }

    @NonNull
    private MyRadioButton createRadioButtonByType(TabBarListResponseBean.ItemBean tabData) {
        MyRadioButton radioButton;
        // Type 1 items use a separate layout that is 80dp tall with an 8dp bottom margin; every
        // other type fills the bar's height.
        if (tabData.getType() == 1) {
            radioButton = (MyRadioButton) LayoutInflater.from(page.context()).inflate(R.layout.tab_bar_layout1, null);
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(0, Tool.dip2px(page.context(), 80f), 1f);
            layoutParams.bottomMargin = Tool.dip2px(page.context(), 8f);
            radioButton.setLayoutParams(layoutParams);
        } else {
            radioButton = (MyRadioButton) LayoutInflater.from(page.context()).inflate(R.layout.tab_bar_layout, null);
            radioButton.setLayoutParams(new RadioGroup.LayoutParams(
                    0, ViewGroup.LayoutParams.MATCH_PARENT, 1
            ));
        }
        // The tag carries the item to changeTab, which passes it to the fragment helper; default
        // tabs have no tag, so they pass null.
        radioButton.setTag(tabData);
        return radioButton;
    }

    /**
     * Resolves the three ids through the page's resources and delegates to the Drawable overload.
     */
    private StateListDrawable addStateDrawable(@DrawableRes int normalId,
                                               @DrawableRes int pressedId,
                                               @DrawableRes int focusId) {
        Resources resources = page.context().getResources();
        return addStateDrawable(
                resources.getDrawable(normalId),
                resources.getDrawable(pressedId),
                resources.getDrawable(focusId)
        );
    }

    private StateListDrawable addStateDrawable(Drawable normal, Drawable pressed, Drawable focus) {
        StateListDrawable sd = new StateListDrawable();
        // The first matching entry wins, so checked is listed first; the empty set is the
        // fallback. The order matches the holder's version.
        sd.addState(new int[]{android.R.attr.state_checked}, focus);
        sd.addState(new int[]{android.R.attr.state_enabled, android.R.attr.state_focused}, focus);
        sd.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}, pressed);
        sd.addState(new int[]{android.R.attr.state_focused}, focus);
        sd.addState(new int[]{android.R.attr.state_pressed}, pressed);
        sd.addState(new int[]{android.R.attr.state_enabled}, normal);
        sd.addState(new int[]{}, normal);
        return sd;
    }

    private RadioGroup.OnCheckedChangeListener changeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            KLog.d("checkid:" + checkedId);
            // Negative ids, such as the -1 from clearCheck, are ignored.
            if (checkedId >= 0) {
                bottomTabBuriedPoint(checkedId);
                onTabChanged(checkedId);
            }
        }
    };

    private void changeTab(int tabId) {
        // The null check comes first, because comparing a null Integer with an int would throw
        // NullPointerException when unboxing.
        if (oldTabId == null || tabId != oldTabId) {
            // tabId must be the id of a button currently in the group, otherwise btnCurrentTag is
            // null.
            RadioButton btnCurrentTag = (RadioButton) tabBarRootView.findViewById(tabId);

            TabBarListResponseBean.ItemBean tabData = null;
            if (btnCurrentTag.getTag() != null) {
                tabData = (TabBarListResponseBean.ItemBean) btnCurrentTag.getTag();
            }

            // Runs before the fragment switch; tab 1 posts RepayCashVoucherHintEvent(1), and other
            // ids do nothing.
            clickTab(tabId);

            mainFragmentHelper.changeFragment(tabId, R.id.container, tabData);
            // Set first: checking the button from code re-enters the listener, which then skips.
            oldTabId = tabId;
            btnCurrentTag.setChecked(true);
        }
    }

    private void clickTab(int tabId) {
        switch (tabId) {
            case 1: {
                EventBus.getDefault().post(new RepayCashVoucherHintEvent(1));
            }
            break;
            default:
                break;
        }
    }

    /**
     * Finds the first button with the checked id and sends its id and label to the analytics
     * event.
     */
    private void bottomTabBuriedPoint(int checkId) {
        for (int i = 0; i < tabBarRootView.getChildCount(); i++) {
            MyRadioButton radioButton = (MyRadioButton) tabBarRootView.getChildAt(i);
            int currentCheckId = radioButton.getId();
            if (currentCheckId == checkId) {
                BuriedPointCount.sendEvent(R.array.bpc_LoanHome_botton$, new Object[]{currentCheckId}, new Object[]{radioButton.getText()});
                break;
            }
        }
    }

    /**
     * Tab 0 is always allowed, tab 3 additionally clears its hot-dot flag and icon, and any other
     * id needs login. For example, tapping id 1 while logged out calls toLogin, which re-checks
     * the first button.
     */
    private void onTabChanged(int checkedId) {
        switch (checkedId) {
            default: {
                //大部分情况，均是登录后操作
                if (UserCenter.instance().getLoginStatus()) {
                    changeTab(checkedId);
                } else {
                    toLogin();
                }
                break;
            }
            case 3:
                if (UserCenter.instance().getLoginStatus()) {
                    changeTab(3);

                    // Marks the hot dot as clicked in preferences, then rebuilds the icon from
                    // mdrawables[0] and [1], dropping any red-dot icon at index 2.
                    SPApi.config().setClickMyhotDot(false);
                    MyRadioButton accountRadioButton = (MyRadioButton) tabBarRootView.findViewById(3);
                    if (mdrawables != null && mdrawables.length > 0) {
                        accountRadioButton.setTopDrawable(
                                addStateDrawable(
                                        mdrawables[0],
                                        mdrawables[1],
                                        mdrawables[1]
                                )
                        );
                    } else {
                        accountRadioButton.setTopDrawable(
                                addStateDrawable(
                                        R.drawable.main_menu_def_skin,
                                        R.drawable.main_menu_def_skin,
                                        R.drawable.main_menu_def_skin
                                )
                        );
                    }
                } else {
                    toLogin();
                }
                break;
            case 0:
                changeTab(0);
                break;
        }
    }

    public void setChangeListener() {
        tabBarRootView.setOnCheckedChangeListener(changeListener);
    }

    /**
     * 去登录，登录成功后再显示
     */
    private void toLogin() {
        // Detaching first means re-checking the first button does not run onTabChanged again.
        // Until setChangeListener is called, taps trigger no tab logic.
        tabBarRootView.setOnCheckedChangeListener(null);
        if (tabBarRootView.getChildCount() > 0) {
            ((RadioButton) tabBarRootView.getChildAt(0)).setChecked(true);
        }
        UserCenter.instance().toLogin(page);
    }

    public void onDestroy() {
        // Clearing the static hook stops it holding a reference to this object after destruction.
        mainFragmentHelper.clear();
        IndexRadioButtonViewHolder.setCallDrawable(null);
    }

    /**
     * Refresh codes 0, 1 and 2 are re-posted as FragmentRefreshEvent, and other codes are ignored.
     * Code 0 with gotoLiftquota 6 also routes a certificate-center command with type 3 and
     * verify_type 0.
     */
    public void onEventMainThread(UIBaseEvent event) {
        if (event instanceof RefreshUIEvent) {
            int code = ((RefreshUIEvent) event).getType();
            int gotoLiftQuota = ((RefreshUIEvent) event).getGotoLiftquota();
            if (code == 0) {
                EventBus.getDefault().post(new FragmentRefreshEvent(code));
                if (gotoLiftQuota == 6) {
                    final CertificatCenterCommandEntity certificatCenterCommandEntity = new CertificatCenterCommandEntity();
                    certificatCenterCommandEntity.setType(3);
                    certificatCenterCommandEntity.setVerify_type(0);
                    certificatCenterCommandEntity.request()
                            .setPage(page)
                            .router();
                }
            } else if (code == 1) {
                EventBus.getDefault().post(new FragmentRefreshEvent(code));
            } else if (code == 2) {
                EventBus.getDefault().post(new FragmentRefreshEvent(code));
            }
        } else if (event instanceof ChangeTabMainEvent) {
            // Checking the button runs the listener if it is attached, giving the analytics event
            // and login gating; after toLogin detached it, only the checked state changes.
            final int tab = ((ChangeTabMainEvent) event).getTab();
            ((RadioButton) tabBarRootView.findViewById(tab))
                    .setChecked(true);
        }
    }
}
