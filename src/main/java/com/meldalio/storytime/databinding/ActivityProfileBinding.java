/*
 * Base binding type for the activity_profile layout. It holds final references to the layout's
 * views and one bindable ProfileActivity variable, and its static factories inflate or bind that
 * layout through DataBindingUtil. A concrete subclass fills the view fields through the protected
 * constructor and implements setProfileActivity. Callers get instances only through inflate or
 * bind, then set the activity so the click handlers get attached on the next bind pass.
 */
package com.meldalio.storytime.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldalio.storytime.R;
import com.meldalio.storytime.ui.activities.ProfileActivity;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for the profile screen: names, avatar and the password change form; the activity
 * variable supplies the click handlers.
 */
public abstract class ActivityProfileBinding extends android.databinding.ViewDataBinding {

    @Bindable
    protected ProfileActivity mProfileActivity;

    /**
     * Only a subclass calls this, passing each view already found in the inflated hierarchy;
     * localFieldCount is the number of observable fields the binding tracks and goes straight to
     * ViewDataBinding.
     */
    protected ActivityProfileBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
        , ImageView backIv, Button changePasswordBtn, LinearLayout changePasswordContainer, TextInputEditText newPasswordEt, TextInputLayout newPasswordTil, TextInputEditText oldPasswordEt, TextInputLayout oldPasswordTil, TextInputEditText profileFirstNameEt, TextInputLayout profileFirstNameTil, CircleImageView profileIv, TextInputEditText profileLastNameEt, TextInputLayout profileLastNameTil, RelativeLayout profileParentContainer, TextView profilePhoneTv, Button profileSaveBtn, ProgressBar progressBar, TextInputEditText repeatPasswordEt, TextInputLayout repeatPasswordTil) {
        super(bindingComponent, root_, localFieldCount);
        this.backIv = backIv;
        this.changePasswordBtn = changePasswordBtn;
        this.changePasswordContainer = changePasswordContainer;
        this.newPasswordEt = newPasswordEt;
        this.newPasswordTil = newPasswordTil;
        this.oldPasswordEt = oldPasswordEt;
        this.oldPasswordTil = oldPasswordTil;
        this.profileFirstNameEt = profileFirstNameEt;
        this.profileFirstNameTil = profileFirstNameTil;
        this.profileIv = profileIv;
        this.profileLastNameEt = profileLastNameEt;
        this.profileLastNameTil = profileLastNameTil;
        this.profileParentContainer = profileParentContainer;
        this.profilePhoneTv = profilePhoneTv;
        this.profileSaveBtn = profileSaveBtn;
        this.progressBar = progressBar;
        this.repeatPasswordEt = repeatPasswordEt;
        this.repeatPasswordTil = repeatPasswordTil;
    }
    /**
     * Every view field is final and non-null once the constructor returns, so callers can read
     * form text or change visibility without null checks.
     */
    @NonNull
    public final ImageView backIv;
    @NonNull
    public final Button changePasswordBtn;
    @NonNull
    public final LinearLayout changePasswordContainer;
    @NonNull
    public final TextInputEditText newPasswordEt;
    @NonNull
    public final TextInputLayout newPasswordTil;
    @NonNull
    public final TextInputEditText oldPasswordEt;
    @NonNull
    public final TextInputLayout oldPasswordTil;
    @NonNull
    public final TextInputEditText profileFirstNameEt;
    @NonNull
    public final TextInputLayout profileFirstNameTil;
    @NonNull
    public final CircleImageView profileIv;
    @NonNull
    public final TextInputEditText profileLastNameEt;
    @NonNull
    public final TextInputLayout profileLastNameTil;
    @NonNull
    public final RelativeLayout profileParentContainer;
    @NonNull
    public final TextView profilePhoneTv;
    @NonNull
    public final Button profileSaveBtn;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextInputEditText repeatPasswordEt;
    @NonNull
    public final TextInputLayout repeatPasswordTil;
    /**
     * The implementation stores the value in mProfileActivity and schedules a rebind that
     * reattaches the listeners; passing null leaves the clickable views with no listeners after
     * that bind.
     */
    public abstract void setProfileActivity(@Nullable ProfileActivity profileActivity);
    @Nullable
    public ProfileActivity getProfileActivity() {
        return mProfileActivity;
    }

    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout id fixes which layout is inflated, so the returned object always binds
        // activity_profile whatever parent is given.
        return android.databinding.DataBindingUtil.<ActivityProfileBinding>inflate(inflater, R.layout.activity_profile, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityProfileBinding>inflate(inflater, R.layout.activity_profile, null, false, bindingComponent);
    }
    /**
     * Wraps a view hierarchy that was already inflated from activity_profile, using the default
     * component.
     */
    public static ActivityProfileBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityProfileBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Delegates to ViewDataBinding.bind with the profile layout id and casts the result to
        // this type.
        return (ActivityProfileBinding)bind(bindingComponent, view, R.layout.activity_profile);
    }
}
