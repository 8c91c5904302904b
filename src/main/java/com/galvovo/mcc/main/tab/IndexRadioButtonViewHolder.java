/*
 * Binds one server-supplied tab item to a MyRadioButton. It sets the title, uses the item's tag as
 * the view id, builds a text colour list from the two colour strings, and then loads two or three
 * icon URLs through TabBarImageLoader. When the icons arrive it installs a state drawable, and on
 * failure it installs a default skin. The red-dot flags must be set through setShowAndClickRedDot
 * before setData, because the asynchronous callback reads them. A static CallDrawable hook hands
 * the loaded icons for tag 3 to whoever registered it; it is shared by all holders.
 */
package com.galvovo.mcc.main.tab;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import com.galvovo.mcc.R;
import com.galvovo.utils.StringUtil;
import com.welriza.app.common.base.EasyViewHolder;
import com.welriza.app.repository.http.entity.app.TabBarListResponseBean;
import com.welriza.common.ui.MyRadioButton;
import com.welriza.framework.Page;

/**
 * 首页的tab view holder
 *
 */

public class IndexRadioButtonViewHolder extends EasyViewHolder<MyRadioButton, TabBarListResponseBean.ItemBean> {
    /**
     * Read when the icons finish loading; it decides whether the red-dot icon replaces the normal
     * one.
     */
    private boolean isShowRedDot;
    private boolean isClickRedDot;

    private TabBarImageLoader tabBarImageLoader = new TabBarImageLoader();

    public void setShowAndClickRedDot(boolean showRedDot, boolean clickRedDot) {
        isShowRedDot = showRedDot;
        isClickRedDot = clickRedDot;
    }

    interface CallDrawable {
        void onDrawables(Drawable[] drawables);
    }

    /**
     * Static, so one listener serves every holder; the owner registers it and clears it with null.
     */
    private static CallDrawable callDrawable;

    public static void setCallDrawable(CallDrawable callDrawable) {
        IndexRadioButtonViewHolder.callDrawable = callDrawable;
    }

    public IndexRadioButtonViewHolder(Page page, MyRadioButton myRadioButton) {
        super(page, myRadioButton);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    public void setData(TabBarListResponseBean.ItemBean itemBean) {
        super.setData(itemBean);

        root.setText(data.getTitle());
        // The tag becomes the view id, which is how the owner later finds this button with
        // findViewById(tag) and routes tab logic by id.
        root.setId(data.getTag());

        // Color.parseColor throws IllegalArgumentException for unparseable strings; the selected
        // colour is used for pressed, focused and checked states.
        root.setTextColor(
                createColorStateList(Color.parseColor(data.getSpan_color()),
                        Color.parseColor(data.getSel_span_color()))
        );

        String[] urls;
        // With no red-dot image, two URLs are loaded; otherwise the red-dot URL sits at index 2,
        // which the success callback relies on.
        if(StringUtil.isBlank(data.getRed_image())){
            urls=new String[]{
                    data.getImage(),
                    data.getSel_image()
            };
        }else{
            urls=new String[]{
                    data.getImage(),
                    data.getSel_image(),
                    data.getRed_image()
            };
        }

        tabBarImageLoader.loadImageFromInet(page,
                urls,
                new TabBarImageLoader.LoadImageCallBack() {
                    @Override
                    public void onSuccess(Drawable[] drawables) {
                        // For example, three icons with isShowRedDot true give normal state the
                        // red-dot icon at index 2 and checked/pressed the selected icon at index
                        // 1; with the flag false the third icon is ignored and index 0 is used.
                        if (drawables.length > 2 && isShowRedDot) {
                            root.setTopDrawable(
                                    addStateDrawable(
                                            drawables[2],
                                            drawables[1],
                                            drawables[1])
                            );
                        } else {
                            root.setTopDrawable(
                                    addStateDrawable(
                                            drawables[0],
                                            drawables[1],
                                            drawables[1])
                            );
                        }

                        // Only the tab whose tag is 3 forwards its icons, including any red-dot
                        // one, so the owner can later restore that tab's icon.
                        if (callDrawable != null && data.getTag() == 3) {
                            callDrawable.onDrawables(drawables);
                        }
                    }

                    @Override
                    public void onFailure() {
                        //加载新资源失败，使用默认的
                        Resources resources = page.context().getResources();
                        // On failure the same default skin is used for every state, so the tab
                        // shows no selection change in its icon.
                        root.setTopDrawable(
                                addStateDrawable(
                                        resources.getDrawable(R.drawable.main_menu_def_skin),
                                        resources.getDrawable(R.drawable.main_menu_def_skin),
                                        resources.getDrawable(R.drawable.main_menu_def_skin)
                                )
                        );
                    }
                }
        );
    }

    /**
     * StateListDrawable uses the first entry whose states all match, so order matters: a checked,
     * enabled button matches the first entry and shows focus, not the later enabled entry with
     * normal. The empty set comes last as the fallback.
     */
    private StateListDrawable addStateDrawable(Drawable normal, Drawable pressed, Drawable focus) {
        StateListDrawable sd = new StateListDrawable();
        sd.addState(new int[]{android.R.attr.state_checked}, focus);
        sd.addState(new int[]{android.R.attr.state_enabled, android.R.attr.state_focused}, focus);
        sd.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}, pressed);
        sd.addState(new int[]{android.R.attr.state_focused}, focus);
        sd.addState(new int[]{android.R.attr.state_pressed}, pressed);
        sd.addState(new int[]{android.R.attr.state_enabled}, normal);
        sd.addState(new int[]{}, normal);
        return sd;
    }

    /**
     * 动态的生成不同状态下的selector
     */
    private ColorStateList createColorStateList(int normal, int pressed) {
        int[] colors = new int[]{pressed, pressed, pressed, pressed, normal, normal};
        int[][] states = new int[6][];
        states[0] = new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled};
        states[1] = new int[]{android.R.attr.state_enabled, android.R.attr.state_focused};
        states[2] = new int[]{android.R.attr.state_checked};
        states[3] = new int[]{android.R.attr.state_focused};
        states[4] = new int[]{android.R.attr.state_window_focused};
        states[5] = new int[]{};
        ColorStateList colorList = new ColorStateList(states, colors);
        return colorList;
    }
}
