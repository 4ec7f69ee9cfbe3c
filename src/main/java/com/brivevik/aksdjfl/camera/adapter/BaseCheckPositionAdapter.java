/*
 * Adds single selection to a list adapter by keeping one checked index that subclasses read while
 * binding rows. updateCheckPosition moves the index and refreshes the old and new rows; the ByData
 * variant looks up the item's position first, and getCheckData and updateCheckData read or replace
 * the item at the checked index.
 */
package com.brivevik.aksdjfl.camera.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 带单选的adapter
 */
public abstract class BaseCheckPositionAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {
    /**
     * Starts at 0, the first row, unless a subclass changes it; a negative value means no row is
     * checked.
     */
    protected int baseCheckPosition;

    public BaseCheckPositionAdapter(int layoutResId) {
        super(layoutResId);
    }

    public BaseCheckPositionAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    public boolean updateCheckPosition(int position) {
        if (baseCheckPosition == position) {
            return false;
        }
        // Only the upper bound is tested here; e.g. with 5 items, position 5 returns false and
        // nothing changes.
        if (position > getItemCount() - 1) {
            return false;
        }
        int old = baseCheckPosition;
        baseCheckPosition = position;
        // Both rows are refreshed so the old one drops its mark and the new one draws it.
        notifyItemChanged(old);
        notifyItemChanged(baseCheckPosition);
        return true;
    }

    public boolean updateCheckPositionByData(T data) {
        return updateCheckPosition(getItemPosition(data));
    }

    public void updateCheckData(T data) {
        if (baseCheckPosition >= 0) {
            setData(baseCheckPosition, data);
        }
    }

    public int getBaseCheckPosition() {
        return baseCheckPosition;
    }

    public T getCheckData() {
        if (baseCheckPosition < 0 || baseCheckPosition >= getItemCount()) {
            return null;
        }
        return getItem(baseCheckPosition);
    }
}
