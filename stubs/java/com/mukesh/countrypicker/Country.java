/*
 * Stand-in for the mukesh country picker's Country: a country's name, ISO 3166 code and dial
 * code, from a table of common countries.
 */
package com.mukesh.countrypicker;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class Country {

    /**
     * Only these 42 countries exist in this stub, while the real picker lists every country, so
     * other ISO codes give null here.
     */
    private static final String[] TABLE = {
            "AR,Argentina,+54", "AT,Austria,+43", "AU,Australia,+61", "BE,Belgium,+32",
            "BG,Bulgaria,+359", "BR,Brazil,+55", "CA,Canada,+1", "CH,Switzerland,+41",
            "CN,China,+86", "CZ,Czech Republic,+420", "DE,Germany,+49", "DK,Denmark,+45",
            "EG,Egypt,+20", "ES,Spain,+34", "FI,Finland,+358", "FR,France,+33",
            "GB,United Kingdom,+44", "GR,Greece,+30", "HR,Croatia,+385", "HU,Hungary,+36",
            "IE,Ireland,+353", "IL,Israel,+972", "IN,India,+91", "IT,Italy,+39",
            "JP,Japan,+81", "KR,South Korea,+82", "MD,Moldova,+373", "MX,Mexico,+52",
            "NL,Netherlands,+31", "NO,Norway,+47", "NZ,New Zealand,+64", "PL,Poland,+48",
            "PT,Portugal,+351", "RO,Romania,+40", "RS,Serbia,+381", "RU,Russia,+7",
            "SE,Sweden,+46", "SK,Slovakia,+421", "TR,Turkey,+90", "UA,Ukraine,+380",
            "US,United States,+1", "ZA,South Africa,+27"
    };

    private static List<Country> countries;

    private final String code;
    private final String name;
    private final String dialCode;

    public Country(String code, String name, String dialCode) {
        this.code = code;
        this.name = name;
        this.dialCode = dialCode;
    }

    /**
     * All countries of the table, sorted by name.
     */
    public static synchronized List<Country> getAllCountries() {
        if (countries == null) {
            List<Country> list = new ArrayList<>();
            for (String row : TABLE) {
                String[] parts = row.split(",");
                list.add(new Country(parts[0], parts[1], parts[2]));
            }
            Collections.sort(list, (a, b) -> a.name.compareTo(b.name));
            countries = Collections.unmodifiableList(list);
        }
        return countries;
    }

    /**
     * The country with this ISO code, in any case, or null when it is not in the table.
     */
    public static Country getCountryByISO(String code) {
        if (code == null) {
            return null;
        }
        for (Country country : getAllCountries()) {
            if (country.code.equalsIgnoreCase(code)) {
                return country;
            }
        }
        return null;
    }

    /**
     * The country of the SIM card, or null without a SIM country or one not in the table.
     */
    public static Country getCountryFromSIM(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null) {
            return null;
        }
        String iso = telephonyManager.getSimCountryIso();
        return iso == null || iso.isEmpty() ? null : getCountryByISO(iso.toUpperCase(Locale.ROOT));
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getDialCode() {
        return dialCode;
    }

    @Override
    public String toString() {
        return name + " (" + dialCode + ")";
    }
}
