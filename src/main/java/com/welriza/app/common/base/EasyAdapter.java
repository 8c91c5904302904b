/*
 * A BaseAdapter over a private copy of the data. getView creates a row holder through
 * createViewHolder once per row view and stores it in the view's tag. Recycled views reuse that
 * holder, which is rebound with the new position and item.
 */
package com.welriza.app.common.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.welriza.framework.Page;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter whose rows are EasyViewHolder.AdapterViewHolder, kept in the row view's tag.
 */
public abstract class EasyAdapter<D> extends BaseAdapter {
    protected Page page;
    /**
     * Replaced, never shared: refresh copies the caller's list, so later changes to that list do
     * not show.
     */
    protected List<D> datas = new ArrayList<>();
    /**
     * Stored and returned only here. Subclasses or callers decide when to fire it.
     */
    protected SelectEvent<D> selectEvent;

    public interface SelectEvent<D> {
        void selected(D data, int position);
    }

    public EasyAdapter(Page page) {
        this.page = page;
    }

    public void refresh(List<D> list) {
        // A null list leaves the adapter empty, with a count of 0.
        datas = new ArrayList<>();
        if (list != null) {
            datas.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public D getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across refreshes.
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        EasyViewHolder.AdapterViewHolder<D> holder;
        if (convertView == null) {
            holder = createViewHolder(parent, position);
            // The holder's root is the row view, and the tag is how a recycled view finds its
            // holder again.
            convertView = holder.root;
            convertView.setTag(holder);
        } else {
            holder = (EasyViewHolder.AdapterViewHolder<D>) convertView.getTag();
        }
        // A recycled row can move to another position, so the position is set on every bind, not
        // just on creation.
        holder.position = position;
        holder.setData(getItem(position));
        return convertView;
    }

    protected abstract EasyViewHolder.AdapterViewHolder<D> createViewHolder(ViewGroup parent, int position);

    public SelectEvent<D> getSelectEvent() {
        return selectEvent;
    }

    public void setSelectEvent(SelectEvent<D> selectEvent) {
        this.selectEvent = selectEvent;
    }
}
