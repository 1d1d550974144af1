package com.meldalio.storytime.ui.views;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.mukesh.countrypicker.Country;
import com.meldalio.storytime.databinding.PhoneNumberSelector2Binding;

import java.util.List;

/**
 * A phone number field with a country picker in front of it. The country starts as the SIM's,
 * or Romania when the SIM gives none, and a tap on the dial code offers the others.
 */
public class PhoneNumberSelector extends FrameLayout {

    private final PhoneNumberSelector2Binding binding;
    private Country country;

    public PhoneNumberSelector(Context context) {
        this(context, null);
    }

    public PhoneNumberSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = PhoneNumberSelector2Binding.inflate(LayoutInflater.from(context), this, true);
        Country simCountry = Country.getCountryFromSIM(context);
        // The fallback must resolve to a country, because setCountry reads its dial code at once.
        setCountry(simCountry != null ? simCountry : Country.getCountryByISO("RO"));
        binding.countryCodeTv.setOnClickListener(v -> showCountryPicker());
    }

    private void setCountry(Country country) {
        this.country = country;
        binding.countryCodeTv.setText(country.getDialCode());
    }

    private void showCountryPicker() {
        final List<Country> countries = Country.getAllCountries();
        String[] names = new String[countries.size()];
        for (int i = 0; i < names.length; i++) {
            // Index i of the labels matches countries.get(i), which the click handler relies on
            // when it maps the chosen item back.
            names[i] = countries.get(i).getName() + " (" + countries.get(i).getDialCode() + ")";
        }
        new AlertDialog.Builder(getContext())
                .setItems(names, (dialog, which) -> setCountry(countries.get(which)))
                .show();
    }

    /**
     * The ISO code of the chosen country, for example "RO".
     */
    public String getCountryCode() {
        return country.getCode();
    }

    /**
     * The number as typed, without the dial code.
     */
    public String getLocalNumber() {
        return binding.phoneEt.getText().toString();
    }

    /**
     * The international number in E.164 form, for example +40712345678. A number that does not
     * parse in the chosen country is the dial code followed by its digits, so an empty field gives
     * the dial code alone.
     */
    public String getFullNumber() {
        String localNumber = getLocalNumber();
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        try {
            // The ISO code tells the parser how to read a local number, e.g. 0712 345 678 in RO
            // gives +40712345678; a number typed with its own + prefix keeps that prefix's
            // country.
            return phoneUtil.format(phoneUtil.parse(localNumber, getCountryCode()), PhoneNumberUtil.PhoneNumberFormat.E164);
        } catch (NumberParseException e) {
            // Here the typed digits are appended unchanged, so a leading trunk 0 stays, unlike in
            // the parsed form.
            return country.getDialCode() + localNumber.replaceAll("\\D", "");
        }
    }

    public void setError(String error) {
        binding.phoneTil.setError(error);
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        binding.phoneEt.setOnEditorActionListener(listener);
    }
}
