package com.welriza.app.common.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.welriza.framework.Page;

/**
 * Holds a root view and the data bound to it. Subclasses get their views bound by ButterKnife
 * before initView runs.
 */
public class EasyViewHolder<V extends View, D> {
    protected Page page;
    protected V root;
    protected D data;

    public EasyViewHolder(Page page, V root) {
        this.page = page;
        this.root = root;
        init(root);
    }

    protected void init(View view) {
        ButterKnife.bind(this, view);
        initView();
    }

    protected void initView() {
    }

    public void setData(D data) {
        this.data = data;
    }

    /**
     * A row of an EasyAdapter, inflated from its layout into the list (not attached).
     */
    public static class AdapterViewHolder<D> extends EasyViewHolder<View, D> {
        protected int position;

        public AdapterViewHolder(EasyAdapter<D> adapter, ViewGroup parent, int layoutId) {
            super(adapter.page, LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
        }
    }
}
