/*
 * Holds the dial code text, the number edit text and its TextInputLayout from the phone number
 * selector. Static factories over R.layout.phone_number_selector2 build them, either by inflating
 * the layout or by attaching to a view inflated from it. Overloads without a DataBindingComponent
 * supply DataBindingUtil.getDefaultComponent(), and the concrete subclass assigns the three
 * fields.
 */
package com.meldalio.storytime.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldalio.storytime.R;

/**
 * Binding for the phone number selector: the country dial code beside the local number field,
 * whose layout shows the input error.
 */
public abstract class PhoneNumberSelector2Binding extends ViewDataBinding {
    @NonNull
    public final TextView countryCodeTv;
    @NonNull
    public final TextInputEditText phoneEt;
    @NonNull
    public final TextInputLayout phoneTil;

    /**
     * localFieldCount comes in as 0 from the subclass, as no fields are observed.
     */
    protected PhoneNumberSelector2Binding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView countryCodeTv, TextInputEditText phoneEt, TextInputLayout phoneTil) {
        super(bindingComponent, root, localFieldCount);
        this.countryCodeTv = countryCodeTv;
        this.phoneEt = phoneEt;
        this.phoneTil = phoneTil;
    }

    @NonNull
    public static PhoneNumberSelector2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; attachToRoot decides whether the selector is added
        // to root or only takes its layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PhoneNumberSelector2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (PhoneNumberSelector2Binding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.phone_number_selector2, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PhoneNumberSelector2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PhoneNumberSelector2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent leaves the root's layout_ attributes unapplied and the view detached.
        return (PhoneNumberSelector2Binding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.phone_number_selector2, null, false, bindingComponent);
    }
    public static PhoneNumberSelector2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PhoneNumberSelector2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast expects the view to come from R.layout.phone_number_selector2.
        return (PhoneNumberSelector2Binding)bind(bindingComponent, view, R.layout.phone_number_selector2);
    }
}
