/*
 * Lets the user send a contact request for a phone number, either typed with a country picker or
 * taken from the device contacts. The showCountryPicker flag picks which input send() reads.
 * Picking a contact clears the flag, and clearing the pick or a failed pick sets it again. A pick
 * first checks READ_CONTACTS, then launches the contacts app; the chosen contact's mobile number
 * is read from the contacts provider, parsed with libphonenumber and shown in E.164 form. Calling
 * requestContact on the view model feeds a status stream whose LOADING, ERROR and SUCCESS states
 * drive the progress bar, the toasts and the move to the home contacts section.
 */
package com.meldalio.storytime.ui.activities;

import android.Manifest;
import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.mukesh.countrypicker.Country;
import com.meldalio.storytime.R;
import com.meldalio.storytime.api.base.BaseResponse;
import com.meldalio.storytime.databinding.ActivityAddContactBinding;
import com.meldalio.storytime.injection.FairyViewModelFactory;
import com.meldalio.storytime.repository.resource.Resource;
import com.meldalio.storytime.ui.base.BaseUtilsActivity;
import com.meldalio.storytime.utils.ButtonsUtils;
import com.meldalio.storytime.utils.FirebaseAnalyticsUtil;
import com.meldalio.storytime.utils.InputValidator;
import com.meldalio.storytime.utils.IntentStarter;
import com.meldalio.storytime.utils.NotificationUtils;
import com.meldalio.storytime.utils.PermissionTools;
import com.meldalio.storytime.utils.PermissionsUtils;
import com.meldalio.storytime.utils.SessionManager;
import com.meldalio.storytime.viewmodel.AddContactViewModel;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class AddContactActivity extends BaseUtilsActivity {

    private static final String TAG = AddContactActivity.class.getSimpleName() + "Tag";

    /**
     * Request code that ties onActivityResult to the contact picker launched by pickContact().
     */
    private static final int REQUEST_CONTACT = 1;
    private ActivityAddContactBinding binding;

    @Inject
    protected
    FairyViewModelFactory viewModelFactory;
    private AddContactViewModel viewModel;

    /**
     * True means the typed number with its country picker is the active input; false means the
     * picked contact number is. setShowCountryPicker keeps it in step with the layout.
     */
    private boolean showCountryPicker = true;

    /**
     * Built once in initUIandEvent; it serves both as the check for the pick button and as the
     * intent that pickContact() launches.
     */
    private Intent pickContact;

    /**
     * Anchor view passed to the permission helpers when they show a rationale or a settings
     * prompt.
     */
    private View rootLayout;

    @Inject public SessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before the view model lookup below, because viewModelFactory is null
        // until then.
        AndroidInjection.inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_contact);
        binding.setAddContactActivity(this);
        // Starts in typed-number mode, matching the field's initial value of true.
        binding.setShowCountryPicker(true);
        rootLayout = findViewById(R.id.background_container);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(AddContactViewModel.class);
    }

    @Override
    protected void initUIandEvent() {
        ButtonsUtils.setFontToButton(binding.addContactPickBtn, "Lato-Bold.ttf", this);
        ButtonsUtils.setFontToButton(binding.addContactSendBtn, "Lato-Bold.ttf", this);

        // The keyboard's Done key sends just like the send button and consumes the event; other
        // actions return false so the default handling still runs.
        binding.addContactPhone.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    send();
                    hideSoftKeyboard(AddContactActivity.this);
                    return true;
                }
                return false;
            }
        });

        viewModel.getRequestContactStatus().observe(this, new Observer<Resource<BaseResponse>>() {
            @Override
            public void onChanged(@Nullable Resource<BaseResponse> baseResponseResource) {
                // ERROR and SUCCESS both hide the progress bar that LOADING showed.
                switch (baseResponseResource.status) {
                    case ERROR:
                        binding.progressBar.setVisibility(View.GONE);
                        String error = baseResponseResource.error.getErrorMessage();
                        // A server message containing "You cannot add yourself" is replaced with
                        // the localized string; any other message is shown as received.
                        if (error != null && error.contains("You cannot add yourself")) {
                            String selfAddErrorMessage = getString(R.string.error_self_add);
                            NotificationUtils.showLongToast(getApplicationContext(), selfAddErrorMessage);
                        } else {
                            NotificationUtils.showLongToast(getApplicationContext(), error);
                        }
                        break;
                    case LOADING:
                        binding.progressBar.setVisibility(View.VISIBLE);
                        break;
                    case SUCCESS:
                        binding.progressBar.setVisibility(View.GONE);
                        // On success the has-contacts flag is recorded first, then the home screen
                        // opens on its contacts section and this screen finishes.
                        logHasContacts();
                        NotificationUtils.showLongToast(AddContactActivity.this, getString(R.string.success_contact_request));
                        IntentStarter.gotoHomeActivity(AddContactActivity.this, HomeActivity.Section.CONTACTS);
                        finish();
                        break;
                }
            }
        });

        pickContact = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        //disable the pick button if there is no Contact app on the device
        if (getPackageManager().resolveActivity(pickContact,
                PackageManager.MATCH_DEFAULT_ONLY) == null) {
            binding.addContactPickBtn.setEnabled(false);
        }
    }

    /**
     * Sets the session flag and the Firebase user property only the first time, so later
     * successful requests do not log it again.
     */
    private void logHasContacts(){
        if (!sessionManager.getHasContacts()){
            sessionManager.setHasContacts(true);
            FirebaseAnalyticsUtil.logAnalyticsUserProperties(this, "has_contacts", "true");
        }
    }

    /**
     * Takes a View so it fits a click-listener signature; hides the keyboard before finishing.
     */
    public void onBackPressed(View view) {
        hideSoftKeyboard(this);
        finish();
    }

    public void onSendPressed(View view) {
        hideSoftKeyboard(this);
        send();
    }

    public void onPickContact(View view) {
        // Switches to picked-number mode before the permission check, so the picked field is the
        // active input once a number arrives.
        setShowCountryPicker(false);
        askForContactsPermission();
    }

    public void clearPickedContact(View view) {
        // Clearing returns to typed mode and empties the picked number.
        setShowCountryPicker(true);
        binding.tvPickedNumber.setText("");
    }

    private void send() {
        binding.addContactPhone.setError(null);
        binding.cilPickedNumber.setError(null);
        // Whitespace is stripped from both inputs only for the emptiness checks, so "   " counts
        // as empty. The typed branch sends getFullNumber(), not this stripped value, while the
        // picked branch sends the stripped text.
        String phoneInput = binding.addContactPhone.getLocalNumber().replaceAll("\\s+","");
        String pickedPhone = binding.tvPickedNumber.getText().toString().replaceAll("\\s+","");

        if (showCountryPicker) {
            if (InputValidator.isInputEmpty(phoneInput)) {
                binding.addContactPhone.setError(getResources().getString(R.string.error_no_input));
            } else {
                viewModel.requestContact(binding.addContactPhone.getFullNumber());
            }
        } else {
            // An empty picked number puts the error on the typed field and switches back to typed
            // mode, so the user can type a number instead.
            if (InputValidator.isInputEmpty(pickedPhone)) {
                binding.addContactPhone.setError(getResources().getString(R.string.error_no_input));
                setShowCountryPicker(true);
            } else {
                viewModel.requestContact(pickedPhone);
            }
        }
    }

    private void pickContact() {
        startActivityForResult(pickContact, REQUEST_CONTACT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A cancelled pick leaves the screen exactly as it is.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }

        switch (requestCode) {
            case REQUEST_CONTACT:
                if (data != null) {
                    String phone = retrieveContactNumber(data.getData());
                    processRetrievedPhone(phone);
                }
        }

    }

    /**
     * A number that parses and is valid is shown in E.164 form. One that parses but is invalid is
     * shown as retrieved, with a warning toast. A null or unparseable number falls through to the
     * end, which clears the field, returns to typed mode and shows an error toast.
     */
    private void processRetrievedPhone(String phone) {

        if (phone != null) {

            PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
            Phonenumber.PhoneNumber numberProto = null;

            //get iso country code from sim and set it for parsing
            //init default region to Romania when the SIM gives no country
            Country country = Country.getCountryFromSIM(this);
            // The SIM's region lets a number stored without a country prefix parse; a number
            // written with a leading + parses whatever the region.
            String defaultRegion = "RO";
            if (country != null) {
                defaultRegion = country.getCode();
            }

            try {
                numberProto = phoneUtil.parse(phone, defaultRegion);
            } catch (NumberParseException e) {
                Log.e(TAG, e.getMessage(), e);
            }

            if (numberProto != null) {

                boolean isPhoneValid = phoneUtil.isValidNumber(numberProto);

                if (isPhoneValid) {
                    // E.164 is a plus sign, the country code and the national number with no
                    // spaces or punctuation.
                    String formatedNumber = phoneUtil.format(numberProto, PhoneNumberUtil.PhoneNumberFormat.E164);
                    binding.tvPickedNumber.setText(formatedNumber);
                } else {
                    binding.tvPickedNumber.setText(phone);
                    NotificationUtils.showLongToast(getApplicationContext(), R.string.phone_invalid);
                }
                // Returning here skips the reset below, so the reset runs only for a null phone or
                // a failed parse.
                return;
            }
        }

        binding.tvPickedNumber.setText("");
        setShowCountryPicker(true);
        NotificationUtils.showLongToast(getApplicationContext(), R.string.phone_retrieve_error);

    }

    /**
     * Runs two queries. The first reads the contact ID from the picked URI. The second asks for
     * that contact's numbers of type mobile and returns the first one, or null if there is none.
     */
    private String retrieveContactNumber(Uri uri) {

        String contactId = "";

        Cursor cursorID = getContentResolver().query(uri,
                new String[]{ContactsContract.Contacts._ID},
                null, null, null);

        if (cursorID.moveToFirst()) {
            contactId = cursorID.getString(cursorID.getColumnIndex(ContactsContract.Contacts._ID));
        }

        cursorID.close();

        Log.d(TAG, "Contact ID: " + contactId);

        // The contact ID is bound as the ? argument, while the mobile type constant is joined into
        // the selection text; a contact with only home or work numbers therefore yields null.
        Cursor cursorPhone = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER},

                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ? AND " +
                        ContactsContract.CommonDataKinds.Phone.TYPE + " = " +
                        ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE,

                new String[]{contactId},
                null);

        String contactPhoneNumber = null;
        if (cursorPhone.moveToFirst()) {
            contactPhoneNumber = cursorPhone.getString(cursorPhone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
        }

        cursorPhone.close();

        Log.d(TAG, "Contact Phone Number: " + contactPhoneNumber);

        return contactPhoneNumber;
    }

    @Override
    protected void deInitUIandEvent() {

    }

    /**
     * Updates both the field and the layout's bound variable; change the mode through this method
     * rather than the field so the UI follows.
     */
    public void setShowCountryPicker(boolean showCountryPicker) {
        this.showCountryPicker = showCountryPicker;
        binding.setShowCountryPicker(showCountryPicker);
    }

    public boolean isShowCountryPicker() {
        return showCountryPicker;
    }

    private void askForContactsPermission() {

        // If the permission is already granted, the picker opens at once; otherwise the answer
        // comes back through onRequestPermissionsResult with code 10.
        if (PermissionTools.hasPermissions(this, Manifest.permission.READ_CONTACTS)) {
            pickContact();
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_CONTACTS}, 10);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        boolean granted = false;

        // An empty grantResults, as when the request is interrupted, counts as denied.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            granted = true;
        }

        switch (requestCode) {
            // Code 10 matches the request made in askForContactsPermission; a grant opens the
            // picker without the user tapping again.
            case 10:
                if (!granted) {
                    showPermissionRational(requestCode, Manifest.permission.READ_CONTACTS, R.string.permission_rationale_read_contacts);
                } else {
                    pickContact();
                }
        }
    }

    private void showPermissionRational(int requestCode, String perm, @StringRes int rationalID) {

        // When the system would still show the permission dialog, the rationale path gets the
        // request code so it can ask again. Otherwise only the app settings can grant the
        // permission, so a toast explains why and the user is pointed there.
        if (PermissionsUtils.shouldShowRational(this, perm)) {
            PermissionsUtils.showPermissionsRational(this, rootLayout, perm, requestCode, rationalID);
        } else {
            NotificationUtils.showLongToast(getApplicationContext(), rationalID);
            PermissionsUtils.gotoAppSettings(this, rootLayout, rationalID);
        }

    }

}
