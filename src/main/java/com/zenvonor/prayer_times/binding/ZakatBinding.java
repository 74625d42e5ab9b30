/*
 * Declares the typed views of the zakat screen layout and the static methods that inflate
 * fragment_zakat. A concrete subclass passes in the views, and the protected constructor keeps
 * nine as public final fields. These are calculate and reset controls typed as TextView, two
 * TextInputEditText fields, a radio group with its two year-type buttons, a result text and a back
 * button.
 */
package com.zenvonor.prayer_times.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.prayer_times.R;
import com.google.android.material.textfield.TextInputEditText;

public abstract class ZakatBinding extends ViewDataBinding {
    public final TextView btnCalculate;
    public final TextView btnReset;
    public final TextInputEditText etGoldValue;
    public final TextInputEditText etMoneyValue;
    public final ImageButton ibBack;
    public final RadioButton rbYearGregorian;
    public final RadioButton rbYearHijri;
    public final RadioGroup rgYear;
    public final TextView tvResult;
    protected ZakatBinding(Object _bindingComponent
            , View _root
            , int _localFieldCount
            , TextView btnCalculate
            , TextView btnReset
            , TextInputEditText etGoldValue
            , TextInputEditText etMoneyValue
            , ImageButton ibBack
            , RadioButton rbYearGregorian
            , RadioButton rbYearHijri
            , RadioGroup rgYear
            , Toolbar toolbar
            , TextView tvResult
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCalculate = btnCalculate;
        this.btnReset = btnReset;
        this.etGoldValue = etGoldValue;
        this.etMoneyValue = etMoneyValue;
        this.ibBack = ibBack;
        this.rbYearGregorian = rbYearGregorian;
        this.rbYearHijri = rbYearHijri;
        this.rgYear = rgYear;
        this.tvResult = tvResult;
    }

    /**
     * Inflates detached with the library's default component; the caller must attach
     * binding.getRoot().
     */
    public static ZakatBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The single-argument overload routes through this deprecated method.
     */
    @Deprecated
    public static ZakatBinding inflate(LayoutInflater inflater,
                                       Object component) {
        // Passes a null parent with attachToParent false; the library supplies the concrete
        // binding for fragment_zakat.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_zakat, null, false, component);
    }

}
