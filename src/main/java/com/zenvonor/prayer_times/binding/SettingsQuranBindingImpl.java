/*
 * Builds a SettingsQuranBinding from a tree of checkboxes and radio groups. sViewsWithIds gives
 * thirteen views slots 1 to 13, and mapBindings fills a 14-slot array with the LinearLayout root
 * at slot 0. The constructor passes the slots positionally to the parent and keeps the root
 * itself. No variables are bound, so the dirty flag only records whether a rebind was requested.
 */
package com.zenvonor.prayer_times.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.prayer_times.R;

public class SettingsQuranBindingImpl extends SettingsQuranBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot layout: four checkboxes at 1 to 4, the text-size group at 5 with its three radio
        // buttons at 6 to 8, and the font group at 9 with four radio buttons at 10 to 13.
        sViewsWithIds.put(R.id.cb_tafsir_muyassar, 1);
        sViewsWithIds.put(R.id.cb_language_transliteration, 2);
        sViewsWithIds.put(R.id.cb_language_french, 3);
        sViewsWithIds.put(R.id.cb_language_english, 4);
        sViewsWithIds.put(R.id.rg_change_quran_text_size, 5);
        sViewsWithIds.put(R.id.rb_quran_text_size_large, 6);
        sViewsWithIds.put(R.id.rb_quran_text_size_medium, 7);
        sViewsWithIds.put(R.id.rb_quran_text_size_small, 8);
        sViewsWithIds.put(R.id.rg_change_quran_font, 9);
        sViewsWithIds.put(R.id.rb_quran_font_mequran, 10);
        sViewsWithIds.put(R.id.rb_quran_font_uthman_taha, 11);
        sViewsWithIds.put(R.id.rb_quran_font_qalam, 12);
        sViewsWithIds.put(R.id.rb_quran_font_arajozzor, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SettingsQuranBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root at 0 plus the highest index, 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private SettingsQuranBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order differs from slot order. The checkboxes arrive as 4, 3, 2, 1
        // (english, french, transliteration, tafsir). The font buttons arrive as 13, 10, 12, 11,
        // and the size buttons as 6, 7, 8. Then the font group 9 comes before the size group 5.
        // Arguments of the same type can be swapped without a compile error.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioGroup) bindings[9]
            , (android.widget.RadioGroup) bindings[5]
            );
        // The LinearLayout root sits in slot 0 and is kept in this class's own field.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag and links the binding to root with setRootTag before the first
        // rebind is scheduled.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting one bit marks a rebind as pending, and requestRebind schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between a call to invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        // There is nothing to bind, so this only resets the pending flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected, because this layout has no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
