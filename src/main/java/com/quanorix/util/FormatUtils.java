/*
 * Turns raw server values (numeric strings, doubles, date strings and short codes) into display
 * text for an Android trading app, and applies that text to views as colors, icons, order
 * descriptions and dialogs. Most formatters stand alone, but several build on each other:
 * formatSignedAmount and formatWholeDollars reuse formatAccountingCurrency, formatCurrencyOrEmpty
 * and setAmountText go through formatDollars, formatWithoutPlus wraps formatSignedDollarsAlt, and
 * setOrderDescription combines formatDollars, formatCurrency, formatThreeDecimals,
 * describeTradeAction and capitalizeWords. Many methods treat the literal text "null" like null or
 * empty, matching isNullOrEmpty. describeOrderStatus reads the shared flag
 * AppMessages.executedFilterActive, and the session and logout dialogs clear the session in MyApp
 * and TokenManager and open the login screen.
 */
package com.quanorix.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;

import com.quanorix.MyApp;
import com.quanorix.login.api.TokenManager;
import com.quanorix.login.view.LoginIDPActivity;
import com.quanorix.login.view.OtpIDPActivity;
import com.quanorix.mobile.R;
import com.quanorix.notifications.Refreshable;
import com.quanorix.overview.SecurityType;
import com.quanorix.positions.GainLossData;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TimeZone;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Lint's DefaultLocale check is silenced because many String.format and DecimalFormat calls below
 * use the device's default locale, so their decimal and grouping symbols follow that locale; only
 * the calls that pass Locale.US fix them to "." with no grouping.
 */
@SuppressLint("DefaultLocale")
public final class FormatUtils {

    public static String pendingMessage;
    /**
     * Sorted thresholds for abbreviateNumber; floorEntry returns the largest key not above a
     * number, so 1,234,567 maps to the 1,000,000 entry. The static block fills it once and the
     * shown code only reads it afterwards.
     */
    private static final NavigableMap<Long, String> SUFFIX_BY_MAGNITUDE = new TreeMap<>();
    public static String currentUserName;

    static {
        // Each key is 1000 times the previous one; the last, 10^18, still fits in a long (maximum
        // about 9.22 × 10^18), so every long of 1000 or more finds an entry.
        SUFFIX_BY_MAGNITUDE.put(1_000L, "k");
        SUFFIX_BY_MAGNITUDE.put(1_000_000L, "M");
        SUFFIX_BY_MAGNITUDE.put(1_000_000_000L, "B");
        SUFFIX_BY_MAGNITUDE.put(1_000_000_000_000L, "T");
        SUFFIX_BY_MAGNITUDE.put(1_000_000_000_000_000L, "Q");
        SUFFIX_BY_MAGNITUDE.put(1_000_000_000_000_000_000L, "U");
    }

    /**
     * Compacts a dollar amount: magnitudes under 1000 come back as a bare whole number with no "$"
     * or suffix, larger ones as "$" plus the value scaled to its power of a thousand with two
     * decimals and a suffix letter. Examples: 1,234,567.0 gives "$1.23M", 1500.0 gives "$1.50k"
     * and -2500.0 gives "-$2.50k".
     */
    public static String abbreviateNumber(double value) {
        // The "#######" pattern rounds to a whole number (half-even, so 2.5 becomes 2) and prints
        // no grouping separators, which lets Long.parseLong read the result.
        long n = Long.parseLong(new DecimalFormat("#######").format(value));

        // Negating Long.MIN_VALUE overflows back to itself, so it is nudged up by one before the
        // sign is split off below.
        if (n == Long.MIN_VALUE) return abbreviateNumber(Long.MIN_VALUE + 1);
        // Negative values recurse on their magnitude, which puts the "-" in front of the "$".
        if (n < 0) return "-" + abbreviateNumber(-n);
        if (n < 1000) return Long.toString(n); //deal with easy case

        Map.Entry<Long, String> e = SUFFIX_BY_MAGNITUDE.floorEntry(n);
        Long divideBy = e.getKey();
        String suffix = e.getValue();

        // Dividing by a thousandth of the threshold keeps three digits past the suffix unit and
        // cuts the rest: 1,234,567 / (1,000,000 / 1000) = 1234, and 1234 / 1000.0 = 1.234 prints
        // as "1.23". Because the division truncates, 1,999,999 gives 1999, and it is only the
        // final %.2f rounding of 1.999 that yields "$2.00M".
        long truncated = n / (divideBy / 1000);
        if (truncated < 1000) {
            boolean hasDecimal = (truncated / 100.0) != (truncated / 100);
        }

        // %.2f uses the default locale, so the decimal mark can be "," on some devices.
        return "$" + String.format("%.2f", truncated / 1000.0) + suffix;
    }

    /**
     * Upper-cases the first character and each character that follows whitespace, leaving every
     * other character as it is: "hello world" gives "Hello World" and "iRA acct" gives "IRA Acct".
     * Null, "" and "null" give ""; the isPresent check is what keeps chars[0] from failing on an
     * empty string.
     */
    public static String capitalizeWords(String string) {
        if (string == null || !isPresent(string)) {
            return "";
        }
        char[] chars = string.toCharArray();
        chars[0] = Character.toUpperCase(chars[0]);
        for (int i = 1; i < chars.length; i++) {
            if (Character.isWhitespace(chars[i - 1])) {
                chars[i] = Character.toUpperCase(chars[i]);
            }
        }
        return new String(chars);
    }

    /**
     * Title-cases the first letter of each space-separated word without lowering the rest, then
     * applies the parenthesis and "To" rules below; null, "" and "null" give "". Example:
     * "transfer to (ira)" becomes "Transfer To (ira)" after the loop and "Transfer to (IRA)" on
     * return.
     */
    public static String formatTitleCase(String string) {
        if (string == null || string.equals("null") || string.equals("")) {
            return "";
        }
        StringBuilder builder = new StringBuilder(string.length());
        boolean nextTitleCase = true;

        for (char ch : string.toCharArray()) {
            // isSpaceChar matches Unicode space separators but not tab or newline, so a word after
            // a tab keeps its case here, unlike in capitalizeWords, which uses isWhitespace.
            if (Character.isSpaceChar(ch)) {
                nextTitleCase = true;
            } else if (nextTitleCase) {
                // toTitleCase equals toUpperCase for most letters and differs only for the few
                // digraph characters that have a separate title form.
                ch = Character.toTitleCase(ch);
                nextTitleCase = false;
            }

            builder.append(ch);
        }

        // Text after "(" is upper-cased and "To" is lower-cased
        String result = builder.toString();
        // The split keeps parts[0] and parts[1]: "Name (abc)" splits into "Name " and "abc)", and
        // the second part is upper-cased and joined back after a restored "(".
        if (result.contains("(")) {
            String[] parts = result.split("\\(");
            if (parts[0].contains("To")) {
                return parts[0].replace("To", "to").concat("(" + parts[1].toUpperCase());
            }
            return parts[0].concat("(" + parts[1].toUpperCase());
        }
        if (result.contains("To")) {
            return result.replace("To", "to");
        }
        return result;
    }

    /**
     * Reads text with a day name, day, month name, year and time in the input pattern below and
     * returns it as MM/dd/yyyy; null and unparseable text give "". Day and month names are matched
     * in the device's default locale.
     */
    public static String convertRfcDate(String pDateStr) {
        if (pDateStr == null) return "";
        DateFormat df = new SimpleDateFormat("MM/dd/yyyy");
        SimpleDateFormat inputFormatter = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss a");
        TimeZone zone = TimeZone.getTimeZone("America/New_York");
        try {
            // DateFormat.parse(String) reads from the start of the text and may leave trailing
            // characters unused, so extra text after the pattern does not by itself raise a
            // ParseException.
            Date date = inputFormatter.parse(pDateStr);
            System.out.println("**************INDIA********" + df.format(date.getTime()));
            return df.format(date.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * "Fixed Income" maps to View.VISIBLE and every other value to View.GONE. Null throws
     * NullPointerException.
     */
    public static int fixedIncomeVisibility(String string) {
        return string.equals("Fixed Income") ? View.VISIBLE : View.GONE;
    }

    /**
     * Turns MM/dd/yy text into an abbreviated month name, two-digit day and four-digit year; null
     * or unparseable text gives "". SimpleDateFormat places a two-digit year within 80 years
     * before and 20 years after the moment the formatter is created, and the parser is lenient by
     * default, so a month of 13 rolls into January of the following year instead of failing.
     */
    public static String convertShortDateToLong(String pDateStr) {
        if (pDateStr == null) return "";
        try {
            SimpleDateFormat inputFormatter = new SimpleDateFormat("MM/dd/yy");
            SimpleDateFormat outputFormatter = new SimpleDateFormat("MMM dd, yyyy");
            return outputFormatter.format(inputFormatter.parse(pDateStr));
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Reorders yyyy-MM-dd into MM/dd/yyyy through a Date parsed in the device's default zone; null
     * or unparseable text gives "". formatIsoDateShort and formatIsoDateLong below differ only in
     * their output pattern.
     */
    public static String formatIsoDate(String pDateStr) {
        if (pDateStr == null) return "";
        try {
            SimpleDateFormat inputFormatter = new SimpleDateFormat("yyyy-MM-dd");
            return new SimpleDateFormat("MM/dd/yyyy").format(inputFormatter.parse(pDateStr));
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Same parse as formatIsoDate, printed with a two-digit year.
     */
    public static String formatIsoDateShort(String pDateStr) {
        if (pDateStr == null) return "";
        try {
            SimpleDateFormat inputFormatter = new SimpleDateFormat("yyyy-MM-dd");
            return new SimpleDateFormat("MM/dd/yy").format(inputFormatter.parse(pDateStr));
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Same parse as formatIsoDate, printed with an abbreviated month name in the default locale, a
     * two-digit day and a four-digit year.
     */
    public static String formatIsoDateLong(String pDateStr) {
        if (pDateStr == null) return "";
        try {
            SimpleDateFormat inputFormatter = new SimpleDateFormat("yyyy-MM-dd");
            return new SimpleDateFormat("MMM dd, yyyy").format(inputFormatter.parse(pDateStr));
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Rearranges compact yyyyMMdd text by character position into MM/dd/yyyy without checking for
     * digits; characters past the eighth are ignored, and text shorter than eight characters makes
     * substring throw, which the catch turns into "". Null and "" also give "".
     */
    public static String formatCompactDate(String pDateStr) {
        if (pDateStr == null || pDateStr.equals("")) return "";
        String year;
        String month;
        String day;
        try {
            year = pDateStr.substring(0, 4);
            month = pDateStr.substring(4, 6);
            day = pDateStr.substring(6, 8);
        } catch (Exception e) {
            return "";
        }
        return month + "/" + day + "/" + year;
    }

    /**
     * Reads an ISO-style timestamp with milliseconds and a numeric offset such as +0000, then
     * prints its calendar day as seen in New York. Because the output zone is New York, an
     * early-morning UTC time lands on the previous New York day; null or unparseable text gives
     * "".
     */
    public static String convertUtcToEasternDate(String pDateStr) {
        if (pDateStr == null) return "";
        try {
            SimpleDateFormat inputFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
            inputFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            SimpleDateFormat outputFormatter = new SimpleDateFormat("MM/dd/yyyy");
            outputFormatter.setTimeZone(TimeZone.getTimeZone("America/New_York"));
            return outputFormatter.format(inputFormatter.parse(pDateStr));
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Same reading as convertUtcToEasternDate except that a space, not 'T', separates date and
     * time; returns the New York wall-clock time as 24-hour HH:mm:ss.
     */
    public static String convertUtcToTime(String pDateStr) {
        if (pDateStr == null) return "";
        try {
            SimpleDateFormat inputFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSZ");
            inputFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            SimpleDateFormat outputFormatter = new SimpleDateFormat("HH:mm:ss");
            outputFormatter.setTimeZone(TimeZone.getTimeZone("America/New_York"));
            return outputFormatter.format(inputFormatter.parse(pDateStr));
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Same input pattern as convertUtcToEasternDate, printed as abbreviated month, day and year in
     * New York time.
     */
    public static String convertUtcToLongDate(String pDateStr) {
        if (pDateStr == null) return "";
        try {
            SimpleDateFormat dateFormatIn = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
            dateFormatIn.setTimeZone(TimeZone.getTimeZone("UTC"));
            SimpleDateFormat dateFormatOut = new SimpleDateFormat("MMM dd, yyyy");
            dateFormatOut.setTimeZone(TimeZone.getTimeZone("America/New_York"));
            Date date = dateFormatIn.parse(pDateStr);
            return dateFormatOut.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Expands two-letter asset-class codes to labels, case-sensitively; null, "" and "null" give
     * "", and any other code is returned unchanged, so "eq" or "XX" pass through. The label
     * "Equity" produced for "EQ" is the exact text isEquity checks for.
     */
    public static String describeAssetClass(String string) {
        if (isNullOrEmpty(string)) {
            string = "";
        } else if (string.equals("FI")) {
            string = "Fixed Income";
        } else if (string.equals("OP")) {
            string = "Options";
        } else if (string.equals("MF")) {
            string = "Mutual Funds";
        } else if (string.equals("EQ")) {
            string = "Equity";
        } else if (string.equals("CS")) {
            string = "Cash & Equivalents";
        }

        return string;
    }

    /**
     * Maps numeric categories 1 to 5 to labels; 0, negatives and anything above 5 fall to the
     * default, so they read as "Equities" just like category 1.
     */
    public static String describeAssetCategory(int category) {
        switch (category) {
            case 1:
                return "Equities";
            case 2:
                return "Options";
            case 3:
                return "Mutual Funds";
            case 4:
                return "Fixed Income";
            case 5:
                return "Money Funds";
            default:
                return "Equities";
        }
    }

    /**
     * Looks up three-letter security type codes, case-sensitively; null and any code not listed
     * give "".
     */
    public static String describeBondType(String exchangeId) {

        if (exchangeId == null) return "";

        switch (exchangeId) {
            case "EQU":
                return "Equities";
            case "MUN":
                return "Municipal Bonds or Notes";
            case "CRP":
                return "Corporate Bonds";
            case "GOV":
                return "Government Securities";
            case "PRF":
                return "Preferred Securities";
            case "OPT":
                return "Options";
            case "CSH":
                return "Cash Equivalents";
            case "FGA":
                return "Factor Government Agency";
            case "FCB":
                return "Factor Corporate Bond";
            case "FMB":
                return "Factor Municipal Bond";
        }
        return "";
    }

    /**
     * Translates a one-character frequency code into a label, case-sensitively: "3" and "Q" share
     * "Quarterly", "M" and "4" both give "Monthly", and null or an unlisted code gives "".
     */
    public static String describeFrequency(String code) {
        String frequency = "";
        if (code == null) return frequency;

        switch (code) {
            case "P":
                frequency = "Continuously callable";
                break;
            case "1":
                frequency = "Annual (360 days)";
                break;
            case "2":
                frequency = "Semi-Annual (360 days)";
                break;
            case "3":
            case "Q":
                frequency = "Quarterly";
                break;
            case "M":
                frequency = "Monthly";
                break;
            case "4":
                frequency = "Monthly";
                break;
            case "5":
                frequency = "Annual Interest in Arrears";
                break;
            case "6":
                frequency = "Semi-Annual Interest in Arrears";
                break;
            case "7":
                frequency = "Quarterly Interest in Arrears";
                break;
            case "8":
                frequency = "Monthly Interest in Arrears";
                break;
            case "9":
                frequency = "Interest Payable at Maturity";
                break;
            case "A":
                frequency = "Discount Basis (365 days)";
                break;
            case "B":
                frequency = "Discount Basis (360 days)";
                break;
            case "C":
                frequency = "Semi-Annual (365 days)";
                break;
            case "D":
                frequency = "Annual (365 days)";
                break;
            case "E":
                frequency = "Biweekly";
                break;

        }
        return frequency;
    }

    /**
     * Only the exact text "DEFAULT" reads as held at the firm; every other non-null value,
     * including "" and "default", reads as "Held Away", while null gives "".
     */
    public static String describeHoldingLocation(String holdingAtCode) {
        String holdingText = "";
        if (holdingAtCode == null) return holdingText;
        if (holdingAtCode.equals("DEFAULT")) {
            holdingText = "Held At Firm";
        } else {
            holdingText = "Held Away";
        }

        return holdingText;
    }

    /**
     * Returns the status text unchanged unless the rule below turns it into "Partial"; a null
     * status throws NullPointerException at the first equals.
     */
    public static String describeOrderStatus(String status, double executedQuantity) {

        // Because && binds tighter than ||, this reads as Open, or Cancelled while
        // executedFilterActive is set; only then does an executed quantity above 0 turn the status
        // into "Partial".
        if (status.equals(OrderState.Open.name()) || (status.equals(OrderState.Cancelled.name()))
                && AppMessages.executedFilterActive) {
            // An executed quantity of 0 or below keeps the original status text, so an order with
            // nothing filled is not relabelled.
            if (executedQuantity > 0) {
                status = "Partial";
            }
        }

        return status;
    }

    /**
     * Expands one-letter restriction codes in any case; null and the text "null" give "", and
     * other values, including "", are returned unchanged.
     */
    public static String describeRestriction(String pRestriction) {
        String restriction = pRestriction;

        if (restriction == null || restriction.equals("null")) {
            restriction = "";
        } else if (pRestriction.equalsIgnoreCase("F")) {
            restriction = "Free";
        } else if (pRestriction.equalsIgnoreCase("M")) {
            restriction = "Multiple";
        } else if (pRestriction.equalsIgnoreCase("R")) {
            restriction = "Restricted";
        }
        return restriction;
    }

    /**
     * Only "DAY" in any case is rewritten, lowered and then capitalized to "Day"; values such as
     * "GTC" pass through untouched, and null throws NullPointerException.
     */
    public static String describeTimeInForce(String timeInForce) {
        String t = timeInForce;
        if (t.equalsIgnoreCase("DAY")) {
            t = capitalizeWords(timeInForce.toLowerCase());
        }
        return t;

    }

    /**
     * Lower-cases the whole text first, so everything outside the replaced words comes back in
     * lower case. Text containing "buy" or "bot" has those turned into "Bought" ("BUY 100" gives
     * "Bought 100"), text containing "sell" has it turned into "Sold", exactly "cancel" becomes
     * "Cancelled", and anything else is capitalized word by word ("expired order" gives "Expired
     * Order"). A null argument throws NullPointerException.
     */
    public static String describeTradeAction(final String pTradeDescription) {
        String tradeDesc = "";
        String tradeDescription = pTradeDescription.toLowerCase();

        // Buy and bot are tested before sell, so text holding both a buy word and "sell" only gets
        // the Bought replacements.
        if (tradeDescription.contains("bot") || tradeDescription.contains("buy")) {
            tradeDesc = tradeDescription.replaceAll("(?i)Buy", "Bought");
            tradeDesc = tradeDesc.replaceAll("(?i)BOT", "Bought");

        } else if (tradeDescription.equalsIgnoreCase("Sell") || tradeDescription.contains("sell")) {
            tradeDesc = tradeDescription.replaceAll("(?i)Sell", "Sold");
        } else if (tradeDescription.equalsIgnoreCase("Cancel")) {
            tradeDesc = "Cancelled";
        } else {
            tradeDesc = capitalizeWords(tradeDescription);
        }
        return tradeDesc;

    }

    /**
     * Splits the text at "/" and keeps the first space-separated word of the part before the first
     * slash and the second word of the part after it: "A B/C D" gives "A/D". Null and "" give "";
     * text with no "/" or with no space in the second part makes an index throw
     * ArrayIndexOutOfBoundsException.
     */
    public static String extractSlashFields(String datetime) {

        if (datetime == null || datetime.equalsIgnoreCase("")) return "";

        String tradeDate;
        String tradeTime;
        String date;
        String time;

        tradeDate = datetime.split("/")[0];
        tradeTime = datetime.split("/")[1];

        date = tradeDate.split(" ")[0];
        time = tradeTime.split(" ")[1];

        return date + "/" + time;
    }

    /**
     * Prints two decimals in the default locale and drops the minus sign of negatives: -3.456
     * gives "3.46", and -0.001, printed first as "-0.00", comes back as "0.00".
     */
    public static String formatAbsIfNegative(double doubleValue) {
        if (doubleValue < 0) {
            return String.format("%.2f", doubleValue).replace("-", "");
        } else {
            return String.format("%.2f", doubleValue);
        }
    }

    /**
     * Like formatAbsIfNegative but fixed to Locale.US, so the decimal mark is "." and there is no
     * grouping: -1234.5 gives "1234.50".
     */
    public static String formatAbsDecimal(double doubleValue) {
        return String.format(Locale.US, "%.2f", doubleValue).replace("-", "");
    }

    /**
     * Formats a dollar amount with "$", grouping and two decimals, and drops any minus sign, so
     * -1234.5 and 1234.5 both give "$1,234.50"; zero gives "$0.00". Grouping and decimal symbols
     * follow the default locale. Callers that need the sign, such as formatSignedAmount, add it
     * themselves.
     */
    public static String formatAccountingCurrency(double n) {
        String formattedString = "";

        Timber.d("double value %f", n);

        DecimalFormat df;

        int i = 0;

        if (n < 0) {
            i = 1;
        } else {
            i = 0;
        }

        if (n == 0.0) {
            formattedString = "$0.00";
        } else {
            // "$" is a plain literal prefix in DecimalFormat patterns, and a negative gets "-"
            // before it. The two patterns differ only in the "0" that forces an integer digit,
            // which matters for amounts below one dollar: 0.5 takes the second pattern and prints
            // "$0.50" rather than "$.50". Whole numbers of 1 or more take the first pattern and
            // already have an integer digit.
            df = n % 1 == 0 ? new DecimalFormat("$#,###,###.00") : new DecimalFormat("$#,###,##0.00");

            formattedString = df.format(n);

            //FORCES VALUES TO BE $0.00
            if (formattedString.equals("0") || formattedString.equals("-($0)") || formattedString.equals("+($0)") || formattedString.equals("$0") || formattedString.equals("-$0")
                    || formattedString.equals("+$0")) {
                formattedString = "$0.00";
            }

            // Removing "-" also turns a small negative that rounds to "-$0.00" into "$0.00".
            if (formattedString.contains("-")) {
                formattedString = formattedString.replace("-", "");
            }

            if (i == 1 && formattedString.contains(".00")) {

                formattedString = "" + formattedString;
            } else if (i == 1 && !formattedString.contains(".00")) {
                if (formattedString.contains(".")) {
                    if (formattedString.substring(formattedString.indexOf(".")).length() - 1 <= 1) {
                        formattedString = formattedString.substring(0, formattedString.indexOf(")")) + "0)";
                    }
                }
            } else {
                if (i == 1) {

                } else {

                    if (formattedString.contains(".00")) {

                    } else {

                        Timber.d("formattedString value %s", formattedString);
                        Timber.d("double value %f", n);

                        if (formattedString.contains(".")) {
                            if (formattedString.substring(formattedString.indexOf(".")).length() - 1 <= 1) {
                                formattedString = formattedString + "0";
                            }
                        }
                    }
                }
            }
        }
        return formattedString;
    }

    /**
     * Formats a numeric string as "$" with grouping, keeping as many decimals as the input shows,
     * from two up to four, and dropping the minus sign. Examples: "12" gives "$12.00", "12.3"
     * gives "$12.30", "3.005" gives "$3.005", "12.3450" gives "$12.345" and "-12.5" gives
     * "$12.50"; null and zero give "$0.00". Text that is not a number makes Double.parseDouble
     * throw NumberFormatException.
     */
    public static String formatCurrency(String string) {

        if (string == null) return "$0.00";

        DecimalFormat df;
        int i = 0;

        if (Double.parseDouble(string) < 0) {
            i = 1;
        } else {
            i = 0;
        }

        // Appending ".00" gives whole-number text a two-digit fraction, so it takes the
        // two-decimal pattern below.
        if (!string.contains(".")) string = string + ".00";
        if (Double.parseDouble(string) == 0.0) return "$0.00";

        // postDecimal is the text after the first "." and its length picks the pattern: none (as
        // in "5."), one or two digits give two decimals, three give three, and four give four.
        // DecimalFormat rounds half-even to that width.
        String postDecimal = string.substring(string.indexOf(".")).substring(1);
        switch (postDecimal.length()) {
            case 4:
                df = Double.parseDouble(string) % 1 == 0 ? new DecimalFormat("$#,###,###.0000") : new DecimalFormat("$#,###,##0.0000");
                break;
            case 3:
                df = Double.parseDouble(string) % 1 == 0 ? new DecimalFormat("$#,###,###.000") : new DecimalFormat("$#,###,##0.000");
                break;
            case 2:
                df = Double.parseDouble(string) % 1 == 0 ? new DecimalFormat("$#,###,###.00") : new DecimalFormat("$#,###,##0.00");
                break;
            case 1:
                df = Double.parseDouble(string) % 1 == 0 ? new DecimalFormat("$#,###,###.00") : new DecimalFormat("$#,###,##0.00");
                break;
            default:
                df = Double.parseDouble(string) % 1 == 0 ? new DecimalFormat("$#,###,###.00") : new DecimalFormat("$#,###,##0.00");
                break;
        }
        // Lengths over four would otherwise hit the two-decimal default above; this caps them at
        // four decimals instead, so "1.234567" gives "$1.2346".
        df = postDecimal.length() > 4 ?
                (Double.parseDouble(string) % 1 == 0 ? new DecimalFormat("$#,###,###.0000") : new DecimalFormat("$#,###,##0.0000")) : df;
        String formattedString = df.format(Double.parseDouble(string));

        //FORCES VALUES TO BE $0.00
        if (formattedString.equals("0") || formattedString.equals("-($0)") || formattedString.equals("+($0)") || formattedString.equals("$0") || formattedString.equals("-$0")
                || formattedString.equals("+$0")) {
            formattedString = "$0.00";
        }

        // The sign is dropped here, so negative inputs come out looking positive.
        if (formattedString.contains("-")) formattedString = formattedString.replace("-", "");

        if (i == 1 && !formattedString.contains(".00")) {
            if (formattedString.contains(".")) {
                if (formattedString.substring(formattedString.indexOf(".")).length() - 1 <= 1) {
                    formattedString = formattedString.substring(0, formattedString.indexOf(")")) + "0)";
                }
            }
        } else if (i == 1 || formattedString.contains(".00")) {
            // A three- or four-decimal result whose fraction is all zeros is cut back to two:
            // "7.000" prints "$7.000" from the formatter and returns "$7.00" from here.
            if (formattedString.contains(".000") && formattedString.split("\\.")[1].matches("0+")) {
                return formattedString.split("\\.")[0] + ".00";
            }
            if (formattedString.contains(".0000")) {
                return formattedString.split("\\.")[0] + ".00";
            }
            // A fraction that starts with "00" but has other digits, such as "$3.005", returns
            // here without the final trim.
            if (formattedString.contains(".00")) {
                return formattedString;
            }
        } else {
            Timber.d("formattedString value %s", formattedString);
            Timber.d("double value %f", Double.parseDouble(string));
            if (formattedString.contains(".")) {
                if (formattedString.substring(formattedString.indexOf(".")).length() - 1 <= 1) {
                    formattedString = formattedString + "0";
                }
            }
        }

        // Final trim: the first alternative deletes a fraction made only of zeros, and the second
        // keeps a dot plus at least two characters and deletes the trailing zeros after them, so
        // ".3450" becomes ".345" and ".1000" becomes ".10", while ".50" is too short to match and
        // stays.
        return formattedString.replaceAll("()\\.0+$|(\\...+?)0+$", "$2");
    }

    /**
     * Null, "" and the text "null" give "" instead of formatDollars' "$0.00"; everything else goes
     * through formatDollars, which returns non-numeric text unchanged.
     */
    public static String formatCurrencyOrEmpty(String string) {

        if (string == null) return "";
        if (string.equals("null")) return "";
        if (string.equals("")) return "";
        return formatDollars(string);
    }

    /**
     * formatPriceString output with every "$" removed; a negative keeps its leading "-", so
     * "-12.5" gives "-12.50".
     */
    public static String formatCurrencyPlain(String string) {

        if (string == null) return "";
        if (string.equals("null")) return "";
        if (string.equals("")) return "";
        return formatPriceString(string).replace("$", "");
    }

    /**
     * Parses a space-separated timestamp with milliseconds and numeric offset and prints it as
     * MM/dd/yyyy with a 12-hour clock in the device's default time zone; null or unparseable text
     * gives "".
     */
    public static String formatDateTime(String pDateStr) {
        if (pDateStr == null) return "";
        try {
            SimpleDateFormat inputFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSZ");
            SimpleDateFormat outputFormatter = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss");
            return outputFormatter.format(inputFormatter.parse(pDateStr));
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Two decimals with "." as the decimal mark and no grouping, keeping the sign: -3.456 gives
     * "-3.46".
     */
    public static String formatDecimal(double doubleVal) {
        return String.format(Locale.US, "%.2f", doubleVal);
    }

    /**
     * Parses the text and formats it as "$" with grouping and two decimals, dropping the minus
     * sign: "-1234.5" gives "$1,234.50" and "7" gives "$7.00". Null, "" and zero give "$0.00". Any
     * exception, for example from "N/A" or "null", is caught and the input is returned unchanged,
     * so callers such as setAmountText receive non-numeric text as given.
     */
    public static String formatDollars(String string) {
        String formattedString = "$0.00";
        if (string == null || string.equals("")) {
            return formattedString;
        }
        try {
            Double doubleValue = Double.parseDouble(string);
            Timber.d("double value %f", doubleValue);

            int negativeFlag = doubleValue < 0 ? 1 : 0;

            if (doubleValue == 0.0) {
                return "$0.00";
            }

            DecimalFormat df = new DecimalFormat("$#,###,##0.00");

            formattedString = df.format(doubleValue);
            if (formattedString == null || formattedString.equals("")) {
                return "";
            }
            //FORCES VALUES TO BE $0.00
            if (formattedString.equals("0") || formattedString.equals("0.0")) {
                formattedString = "$0.00";
            }
            // Removing "-" is what makes negative and positive amounts print alike; a negative
            // that rounds to "-$0.00" also becomes "$0.00".
            if (formattedString.contains("-")) {
                formattedString = formattedString.replace("-", "");
            }

            if (negativeFlag == 1 && formattedString.contains(".00")) {
                return formattedString;
            } else if (negativeFlag == 1 && !formattedString.contains(".00")) {
                if (formattedString.indexOf(".") > formattedString.substring(formattedString.indexOf(".") + 1).length() && formattedString.substring(formattedString.indexOf(".") + 1).length() < 2) {
                    formattedString = formattedString + "0";
                }
                return formattedString;
            } else {
                if (negativeFlag == 1) {
                    return formattedString;
                } else {
                    if (formattedString.contains(".00")) {
                        return formattedString;
                    } else {
                        Timber.d("formattedString value %s", formattedString);
                        Timber.d("double value %f", doubleValue);
                        if (!formattedString.contains(".")) {
                            formattedString += ".";
                        }
                        if (formattedString.contains(".")) {
                            if (formattedString.substring(formattedString.indexOf(".")).length() - 1 <= 1) {
                                formattedString = formattedString + "0";
                            }
                        }
                    }
                }
            }
            return formattedString;
        } catch (Exception e) {
            return string;
        }

    }

    /**
     * Puts "$" in front of String.format's two-decimal text, so the minus sign lands after the
     * dollar sign: "-3.5" gives "$-3.50". There is no grouping, the decimal mark follows the
     * default locale, null, "" and "null" give "", and non-numeric text throws
     * NumberFormatException.
     */
    public static String formatDollarAmount(String valueStr) {
        if (isNullOrEmpty(valueStr)) {
            return "";
        }
        return "$" + String.format("%.2f", Double.parseDouble(valueStr));
    }

    /**
     * Two decimals in the default locale, no grouping, sign kept.
     */
    public static String formatFixedTwo(double value) {
        return String.format("%.2f", value);
    }

    /**
     * Inserts hyphens counted from the right end: the first step puts a "-" before the last four
     * characters and the second another before the three characters ahead of them, so "ABCDEFGHIJ"
     * becomes "ABC-DEF-GHIJ". Null, "" and "N/A" in any case come back unchanged. Each step takes
     * a substring ending a fixed distance from the end, so text of fewer than ten characters makes
     * substring throw StringIndexOutOfBoundsException.
     */
    public static String formatIdentifier(String string) {
        String hyphenated = string;

        if (string == null || string.equalsIgnoreCase("") || string.equalsIgnoreCase("N/A")) {
            // left unchanged
        } else {
            hyphenated = string.substring(0, string.length() - 4) + "-" + string.substring(string.length() - 4, string.length());
            hyphenated = (hyphenated.substring(0, hyphenated.length() - 8) + "-" + hyphenated.substring(hyphenated.length() - 8, hyphenated.length()));
            hyphenated = (hyphenated.substring(0, hyphenated.length() - 12) + hyphenated.substring(hyphenated.length() - 12, hyphenated.length()));

        }

        return hyphenated;
    }

    /**
     * Formats a numeric string with two decimals and appends "%": "5" gives "5.00%" and "-1.5"
     * gives "-1.50%". Null, "" and "null" count as zero and give "0.00%"; other non-numeric text
     * throws NumberFormatException.
     */
    public static String formatPercent(String pPercent) {
        DecimalFormat formatter = new DecimalFormat("0.00");

        Double primVal = isNullOrEmpty(pPercent) ? 0.00 : Double.parseDouble(pPercent);


        return formatter.format(primVal) + "%";
    }

    /**
     * "%%" prints a literal percent sign: 3.14159 gives "3.14%".
     */
    public static String formatPercentValue(double value) {
        return String.format("%.2f%%", value);
    }

    /**
     * Formats a double as "$" with grouping, keeping two to four decimals according to how
     * String.valueOf writes the number, and dropping the minus sign: 12.5 gives "$12.50", 100.0
     * gives "$100.00" and 1.2345 gives "$1.2345". Zero gives "$0.00". The pattern choice and the
     * final trim follow formatCurrency.
     */
    public static String formatPrice(double doubleValue) {
        Timber.d("double value %f", doubleValue);

        // String.valueOf writes magnitudes of 10^7 and above, or below 10^-3, in E notation such
        // as "1.0E7", so for those the counted decimals include the exponent characters.
        String currentValue = String.valueOf(doubleValue);

        DecimalFormat df;
        int i = doubleValue < 0 ? 1 : 0;

        if (doubleValue == 0.0) {
            return "$0.00";
        }
        String postDecimal;
        if (currentValue != null) {
            String decimals = currentValue.substring(currentValue.indexOf("."));
            postDecimal = decimals.substring(1);
        } else {
            postDecimal = "00";
        }

        // Same width choice as formatCurrency: one or two digits give two decimals, three give
        // three, four give four.
        switch (postDecimal.length()) {
            case 4:
                df = doubleValue % 1 == 0 ? new DecimalFormat("$#,###,###.0000") : new DecimalFormat("$#,###,##0.0000");
                break;
            case 3:
                df = doubleValue % 1 == 0 ? new DecimalFormat("$#,###,###.000") : new DecimalFormat("$#,###,##0.000");
                break;
            case 2:
                df = doubleValue % 1 == 0 ? new DecimalFormat("$#,###,###.00") : new DecimalFormat("$#,###,##0.00");
                break;
            case 1:
                df = doubleValue % 1 == 0 ? new DecimalFormat("$#,###,###.00") : new DecimalFormat("$#,###,##0.00");
                break;
            default:
                df = doubleValue % 1 == 0 ? new DecimalFormat("$#,###,###.00") : new DecimalFormat("$#,###,##0.00");
                break;
        }

        df = postDecimal.length() > 4 ?
                (doubleValue % 1 == 0 ? new DecimalFormat("$#,###,###.0000") : new DecimalFormat("$#,###,##0.0000")) : df;

        String formattedString = df.format(doubleValue);

        //FORCES VALUES TO BE $0.00
        if (formattedString.equals("0") || formattedString.equals("-($0)") || formattedString.equals("+($0)") || formattedString.equals("$0") || formattedString.equals("-$0")
                || formattedString.equals("+$0")) {
            formattedString = "$0.00";
        }

        if (formattedString.contains("-")) {
            formattedString = formattedString.replace("-", "");
        }

        if (i == 1 && !formattedString.contains(".00")) {
            if (formattedString.contains(".")) {
                if (formattedString.substring(formattedString.indexOf(".")).length() - 1 <= 1) {
                    formattedString = formattedString.substring(0, formattedString.indexOf(")")) + "0)";
                }
            }
        } else if (i == 1 || formattedString.contains(".00")) {
            if (formattedString.contains(".000") && formattedString.split("\\.")[1].length() < 3) {
                return formattedString.split("\\.")[0] + ".00";
            }
            // A four-decimal result with only zeros after the dot is cut back to two: 5.00001 has
            // five digits in valueOf, takes the four-decimal pattern, prints "$5.0000" and returns
            // "$5.00".
            if (formattedString.contains(".0000")) {
                return formattedString.split("\\.")[0] + ".00";
            }
            if (formattedString.contains(".00")) {
                return formattedString;
            }
        } else {
            Timber.d("formattedString value %s", formattedString);
            Timber.d("double value %f", doubleValue);
            if (formattedString.contains(".")) {
                if (formattedString.substring(formattedString.indexOf(".")).length() - 1 <= 1) {
                    formattedString = formattedString + "0";
                }
            }
        }

        // Same trim as at the end of formatCurrency: 1.250001 prints "$1.2500" with the
        // four-decimal pattern and leaves as "$1.25".
        return formattedString.replaceAll("()\\.0+$|(\\...+?)0+$", "$2");
    }

    /**
     * Null, "" and "null" give ""; other text is parsed to a double, which throws
     * NumberFormatException if it is not numeric, and handed to formatPrice.
     */
    public static String formatPriceOrEmpty(String string) {

        if (string == null) return "";
        if (string.equals("null")) return "";
        if (string.equals("")) return "";
        return formatPrice(Double.parseDouble(string));
    }

    /**
     * Formats a numeric string as "$" with grouping, up to three decimals for fractional values
     * and exactly three for whole ones, and, unlike most formatters here, keeps the minus sign in
     * front. Examples: "12.5" gives "$12.50", "12.3456" gives "$12.346", "12" gives "$12.000" and
     * "-12.5" gives "-$12.50". Null, "" and zero give "$0.00"; non-numeric text throws
     * NumberFormatException.
     */
    public static String formatPriceString(String string) {
        String formattedString = "$0.00";
        if (string == null || string.equals("")) return formattedString;
        Double doubleValue = Double.parseDouble(string);
        Timber.d("double value %f", doubleValue);

        int i = doubleValue < 0 ? 1 : 0;

        if (doubleValue != 0.0) {
            // Both sign branches pick the same pair of patterns, so only whether the value has a
            // fractional part decides: ".###" prints up to three decimals and omits trailing
            // zeros, ".000" prints exactly three.
            DecimalFormat df = (doubleValue < 0 ?
                    (doubleValue % 1 != 0 ? new DecimalFormat("$#,###,###.###") : new DecimalFormat("$#,###,###.000"))
                    : (doubleValue % 1 != 0 ? new DecimalFormat("$#,###,###.###") : new DecimalFormat("$#,###,###.000")));
            formattedString = df.format(doubleValue);
            //FORCES VALUES TO BE $0.00
            if (formattedString.equals("0") || formattedString.equals("0.0")) {
                formattedString = "$0.00";
            }
            if (i == 1 && formattedString.contains(".00")) {
            } else if (i == 1 && !formattedString.contains(".00")) {
                // A negative with a single fraction digit gets a second one: in "-$12.5" the dot
                // sits at index 4, beyond the one-digit fraction, so "0" is appended.
                if (formattedString.indexOf(".") > formattedString.substring(formattedString.indexOf(".") + 1).length() && formattedString.substring(formattedString.indexOf(".") + 1).length() < 2) {
                    formattedString = formattedString + "0";
                }
            } else {
                if (i == 1) {
                } else {
                    if (formattedString.contains(".00")) {
                    } else {
                        Timber.d("formattedString value %s", formattedString);
                        Timber.d("double value %f", doubleValue);
                        if (!formattedString.contains(".")) {
                            formattedString += ".";
                        }
                        // A positive with a single fraction digit is padded the same way: "$12.5"
                        // becomes "$12.50".
                        if (formattedString.contains(".")) {
                            if (formattedString.substring(formattedString.indexOf(".")).length() - 1 <= 1) {
                                formattedString = formattedString + "0";
                            }
                        }
                    }
                }
            }
        }
        return formattedString;
    }

    /**
     * Prints a whole quantity with two decimals in Locale.US and wraps negatives in parentheses
     * without the minus sign: 5 gives "5.00", -5 gives "(5.00)" and 0 gives "0". There is no
     * grouping, so 1234 gives "1234.00".
     */
    public static String formatQuantity(int in) {
        String formattedString = "";
        Timber.d("quantity %d", in);

        formattedString = (in != 0) ?
                String.format(Locale.US, "%.2f", Double.parseDouble(in + "")) : formattedString;

        if (in < 0) {
            formattedString = String.format("(%s)", formattedString);
        }
        // Removes the "-" sign; negatives are shown in parentheses
        if (formattedString.contains("-")) {
            formattedString = formattedString.replace("-", "");
        }
        formattedString = in == 0 ? "0" : formattedString;
        return formattedString;
    }

    /**
     * Whole values print grouped with no decimals and fractional ones with exactly three, both in
     * the default locale; negatives go in parentheses without the minus sign and zero gives "0".
     * Examples: 1234.0 gives "1,234", 1.5 gives "1.500" and -1.5 gives "(1.500)". The fractional
     * pattern has no required integer digit, so 0.5 gives ".500".
     */
    public static String formatQuantityFlexible(double in) {
        String formattedString = "";

        Timber.d("quantity %f", in);

        DecimalFormat df = in % 1 == 0 ? new DecimalFormat("#,###,###") : new DecimalFormat("#,###,###.000");


        formattedString = (in != 0.0) ?
                df.format(in) : formattedString;

        if (in < 0) {
            formattedString = String.format("(%s)", formattedString);
        }
        // Removes the "-" sign; negatives are shown in parentheses
        if (formattedString.contains("-")) {
            formattedString = formattedString.replace("-", "");
        }

        formattedString = in == 0.0 ? "0" : formattedString;

        return formattedString;
    }

    /**
     * Rounds to two decimals with String.format first (half-up, Locale.US) and regroups with
     * DecimalFormat afterwards, so the second formatter only sees a value already at two decimals:
     * 1234.567 gives "1,234.57" and -1234.5 gives "(1,234.50)". Zero gives "0".
     */
    public static String formatQuantityGrouped(double doubleVal) {

        String formattedString = "";

        Timber.d("quantity %f", doubleVal);

        DecimalFormat df = new DecimalFormat("#,###,###.00");


        formattedString = (doubleVal != 0.0) ?
                df.format(Double.parseDouble(String.format(Locale.US, "%.2f", doubleVal))) : formattedString;

        if (doubleVal < 0) {
            formattedString = String.format("(%s)", formattedString);
        }
        // Removes the "-" sign; negatives are shown in parentheses
        if (formattedString.contains("-")) {
            formattedString = formattedString.replace("-", "");
        }

        formattedString = doubleVal == 0.0 ? "0" : formattedString;

        return formattedString;

    }

    /**
     * Like formatQuantityFlexible, with grouped whole numbers, three-decimal fractions and zero as
     * "0", but negatives keep their minus sign and get no parentheses: -2.5 gives "-2.500", and
     * 0.5 gives "0.500" because this fractional pattern requires an integer digit.
     */
    public static String formatQuantityPlain(double doubleVal) {
        String formattedString = "";

        Timber.d("quantity %f", doubleVal);

        DecimalFormat df = doubleVal % 1 == 0 ? new DecimalFormat("#,###,###") : new DecimalFormat("#,###,##0.000");


        formattedString = (doubleVal != 0.0) ?
                df.format(doubleVal) : formattedString;

        if (doubleVal < 0) {
            formattedString = String.format("%s", formattedString);
        }

        formattedString = doubleVal == 0.0 ? "0" : formattedString;

        return formattedString;
    }

    /**
     * Whole values use "#,##,##0"; DecimalFormat takes the grouping size from the last group only,
     * so this still groups by three and 1234567.0 gives "1,234,567". Fractional values are rounded
     * to three decimals in Locale.US before the three-decimal pattern, which was chosen from the
     * unrounded value, so 2.9999 gives "3.000". Negatives keep "-" and zero gives "0".
     */
    public static String formatQuantityThreeDec(double doubleVal) {
        String formattedString = "";

        Timber.d("quantity %f", doubleVal);

        DecimalFormat df = doubleVal % 1 == 0 ? new DecimalFormat("#,##,##0") : new DecimalFormat("#,###,##0.000");


        formattedString = (doubleVal != 0.0) ?
                df.format(Double.parseDouble(String.format(Locale.US, "%.3f", doubleVal))) : formattedString;

        if (doubleVal < 0) {
            formattedString = String.format("%s", formattedString);
        }

        formattedString = doubleVal == 0.0 ? "0" : formattedString;

        return formattedString;
    }

    /**
     * Divides and scales to a percentage with two decimals in the default locale, so 1 over 4
     * gives "25.00%"; a zero denominator returns "0.0%", with one decimal, instead of dividing.
     */
    public static String formatRatioPercent(double quotient, double denominator) {
        if (denominator == 0) return "0.0%";
        return formatFixedTwo(((quotient / denominator) * 100)) + "%";
    }

    /**
     * Adds an explicit sign to an unsigned amount. With showDollar, 1234.5 gives "+$1,234.50" and
     * -1234.5 gives "-$1,234.50" because formatAccountingCurrency drops the minus; without it,
     * formatQuantityGrouped gives "1,234.50" or "(1,234.50)", and the negative branch turns the
     * latter into "-1,234.50" by removing the parentheses. Zero gives "0.00" with no dollar sign
     * whatever showDollar is.
     */
    public static String formatSignedAmount(double doubValue, boolean showDollar) {
        String signedString = "";
        if (FormatUtils.isNonNegativeValue(doubValue) && doubValue != 0.0) {
            String cur = showDollar ? formatAccountingCurrency(doubValue) : formatQuantityGrouped(doubValue);
            signedString = "+" + cur;
        } else {
            String cur = showDollar ? formatAccountingCurrency(doubValue) : formatQuantityGrouped(doubValue);
            signedString = "-" + cur;
            signedString = signedString.replace("(", "");
            signedString = signedString.replace(")", "");
        }
        signedString = doubValue == 0.00 ? "0.00" : signedString;

        return signedString;
    }

    /**
     * Signed currency that marks zero with a dash: positives get "+$", negatives "-$", whole
     * amounts show two decimals and fractional ones up to two, padded to two, so 12.5 gives
     * "+$12.50", -12.5 gives "-$12.50" and 12.0 gives "+$12.00".
     */
    public static String formatSignedCurrency(double n) {
        String formattedString = "";
        Timber.d("double value %f", n);
        DecimalFormat df;

        int i = 0;

        if (n < 0.0) {
            i = 1;
        } else {
            i = 0;
        }

        if (n == 0.0) {
            // formattedString is still "" here, so zero returns "-".
            return !(formattedString.equals("-")) ? "-" : formattedString;
        } else {
            // The "##" fraction is optional and the integer part has no required digit, so a value
            // that rounds to no cents, such as 0.001 or -0.001, prints as "+$0" or "-$0", which
            // the check below maps to "-".
            df = n < 0 ? (n % 1 == 0 ? new DecimalFormat("$#,###,###.00") : new DecimalFormat("$#,###,###.##"))
                    : (n % 1 == 0 ? new DecimalFormat("+$#,###,###.00") : new DecimalFormat("+$#,###,###.##"));
            formattedString = df.format(n);


            //FORCES ZERO VALUES TO "-"
            if (formattedString.equals("0") || formattedString.equals("0.0") || formattedString.equals("-$0") || formattedString.equals("+$0")) {
                formattedString = "-";
            }

            if (i == 1 && formattedString.contains(".00")) {
                return formattedString;
            } else if (i == 1 && !formattedString.contains(".00")) {
                // A single fraction digit is padded: "-$12.5" becomes "-$12.50".
                if (formattedString.contains(".") && formattedString.substring(formattedString.indexOf(".")).length() - 1 <= 1) {
                    formattedString = formattedString + "0";
                }
                return formattedString;
            } else {
                if (i == 1) {
                    return formattedString;
                } else {
                    if (formattedString.contains(".00")) {
                        return formattedString;
                    } else {

                        Timber.d("formattedString value %s", formattedString);
                        Timber.d("double value %f", n);

                        // Same padding for positives: "+$12.5" becomes "+$12.50".
                        if (formattedString.contains(".") && formattedString.substring(formattedString.indexOf(".")).length() - 1 <= 1) {
                            formattedString = formattedString + "0";
                        }
                        return formattedString;
                    }
                }
            }
        }
    }

    /**
     * Signed currency with exactly two decimals and a forced integer digit: 1234.5 gives
     * "+$1,234.50" and -0.5 gives "-$0.50". Zero and any value that rounds to no cents, e.g. 0.001
     * or -0.001, give the unsigned "$0.00", which setSignColorWithFallback tests for.
     */
    public static String formatSignedCurrencyTwo(double n) {
        String formattedString = "";
        Timber.d("double value %f", n);

        DecimalFormat df;
        int i = 0;

        if (n < 0.0) {
            i = 1;
        } else {
            i = 0;
        }

        if (n == 0.0) {
            formattedString = "$0.00";
            return formattedString;
        }

        // The "+" in the positive pattern is literal prefix text; the negative pattern gets
        // DecimalFormat's default "-" in front of the "$".
        df = (n < 0 ? new DecimalFormat("$#,###,##0.00") : new DecimalFormat("+$#,###,##0.00"));

        formattedString = df.format(n);


        //FORCES VALUES TO BE $0.00
        if (formattedString.equals("0") || formattedString.equals("0.0") || formattedString.equals("-$0.00") || formattedString.equals("+$0.00")
                || formattedString.equals("-$.00") || formattedString.equals("+$.00")) {
            formattedString = "$0.00";
        }

        if (i == 1 && formattedString.contains(".00")) {
            return formattedString;
        } else if (i == 1 && !formattedString.contains(".00")) {
            if (formattedString.contains(".") && formattedString.substring(formattedString.indexOf(".")).length() - 1 <= 1) {
                formattedString = formattedString + "0";
            }
            return formattedString;
        } else {
            if (i == 1) {
                return formattedString;
            } else {
                if (formattedString.contains(".00")) {
                    return formattedString;
                } else {

                    Timber.d("formattedString value %s", formattedString);
                    Timber.d("double value %f", n);

                    if (formattedString.contains(".") && formattedString.substring(formattedString.indexOf(".")).length() - 1 <= 1) {
                        formattedString = formattedString + "0";
                    }

                    return formattedString;

                }
            }
        }
    }

    /**
     * Same patterns as formatSignedCurrencyTwo, two decimals with "+$" or "-$"; exact zero gives
     * "$0.00", while a tiny amount such as 0.001 keeps its sign as "+$0.00". formatWithoutPlus
     * builds on this.
     */
    public static String formatSignedDollarsAlt(double n) {
        String formattedString = "";
        Timber.d("double value %f", n);

        DecimalFormat df;
        int i = 0;

        if (n < 0.0) {
            i = 1;
        } else {
            i = 0;
        }

        if (n == 0.0) {
            formattedString = "$0.00";
            return formattedString;
        }

        df = (n < 0 ? new DecimalFormat("$#,###,##0.00") : new DecimalFormat("+$#,###,##0.00"));

        formattedString = df.format(n);


        //FORCES VALUES TO BE $0.00
        if (formattedString.equals("0") || formattedString.equals("0.0") || formattedString.equals("-$0") || formattedString.equals("+$0")) {
            formattedString = "$0.00";
        }

        if (i == 1 && formattedString.contains(".00")) {
            return formattedString;
        } else if (i == 1 && !formattedString.contains(".00")) {
            if (formattedString.contains(".") && formattedString.substring(formattedString.indexOf(".")).length() - 1 <= 1) {
                formattedString = formattedString + "0";
            }
            return formattedString;
        } else {
            if (i == 1) {
                return formattedString;
            } else {
                if (formattedString.contains(".00")) {
                    return formattedString;
                } else {

                    Timber.d("formattedString value %s", formattedString);
                    Timber.d("double value %f", n);

                    if (formattedString.contains(".") && formattedString.substring(formattedString.indexOf(".")).length() - 1 <= 1) {
                        formattedString = formattedString + "0";
                    }

                    return formattedString;

                }
            }
        }
    }

    /**
     * Signed currency whose positives show three decimals and negatives two: 1.5 gives "+$1.500"
     * and -1.5 gives "-$1.50"; zero gives "$0.00".
     */
    public static String formatSignedDollarsThreeDec(double n) {
        String formattedString = "";
        Timber.d("double value %f", n);

        DecimalFormat df;
        int i = 0;

        if (n < 0.0) {
            i = 1;
        } else {
            i = 0;
        }

        if (n == 0.0) {
            formattedString = "$0.00";
            return formattedString;
        }

        df = (n < 0 ? new DecimalFormat("$#,###,##0.00") : new DecimalFormat("+$#,###,##0.000"));

        formattedString = df.format(n);


        //FORCES VALUES TO BE $0.00
        if (formattedString.equals("0") || formattedString.equals("0.0") || formattedString.equals("-$0.00") || formattedString.equals("+$0.00")
                || formattedString.equals("-$.00") || formattedString.equals("+$.00")) {
            formattedString = "$0.00";
        }

        if (i == 1 && formattedString.contains(".00")) {
            return formattedString;
        } else if (i == 1 && !formattedString.contains(".00")) {
            if (formattedString.contains(".") && formattedString.substring(formattedString.indexOf(".")).length() - 1 <= 1) {
                formattedString = formattedString + "0";
            }
            return formattedString;
        } else {
            if (i == 1) {
                return formattedString;
            } else {
                if (formattedString.contains(".00")) {
                    return formattedString;
                } else {

                    Timber.d("formattedString value %s", formattedString);
                    Timber.d("double value %f", n);

                    if (formattedString.contains(".") && formattedString.substring(formattedString.indexOf(".")).length() - 1 <= 1) {
                        formattedString = formattedString + "0";
                    }

                    return formattedString;

                }
            }
        }
    }

    /**
     * Positives are rounded half-even to whole dollars with grouping and a "+", negatives keep two
     * decimals: 1234.6 gives "+$1,235" and -1234.6 gives "-$1,234.60"; zero gives "$0.00".
     */
    public static String formatSignedDollarsZeroDec(double n) {
        String formattedString = "";
        Timber.d("double value %f", n);

        DecimalFormat df;
        int i = 0;

        if (n < 0.0) {
            i = 1;
        } else {
            i = 0;
        }

        if (n == 0.0) {
            formattedString = "$0.00";
            return formattedString;
        }

        df = (n < 0 ? new DecimalFormat("$#,###,##0.00") : new DecimalFormat("+$#,###,##0"));

        formattedString = df.format(n);


        //FORCES VALUES TO BE $0.00
        if (formattedString.equals("0") || formattedString.equals("0.0") || formattedString.equals("-$0.00") || formattedString.equals("+$0.00")
                || formattedString.equals("-$.00") || formattedString.equals("+$.00")) {
            formattedString = "$0.00";
        }

        if (i == 1 && formattedString.contains(".00")) {
            return formattedString;
        } else if (i == 1 && !formattedString.contains(".00")) {
            if (formattedString.contains(".") && formattedString.substring(formattedString.indexOf(".")).length() - 1 <= 1) {
                formattedString = formattedString + "0";
            }
            return formattedString;
        } else {
            if (i == 1) {
                return formattedString;
            } else {
                if (formattedString.contains(".00")) {
                    return formattedString;
                } else {

                    Timber.d("formattedString value %s", formattedString);
                    Timber.d("double value %f", n);

                    if (formattedString.contains(".") && formattedString.substring(formattedString.indexOf(".")).length() - 1 <= 1) {
                        formattedString = formattedString + "0";
                    }

                    return formattedString;

                }
            }
        }
    }

    /**
     * Same patterns, zero mapping and branches as formatSignedCurrencyTwo, so the two return the
     * same text for every input: -3.25 gives "-$3.25".
     */
    public static String formatSignedDollarsTwoDec(double n) {
        String formattedString = "";
        Timber.d("double value %f", n);

        DecimalFormat df;
        int i = 0;

        if (n < 0.0) {
            i = 1;
        } else {
            i = 0;
        }

        if (n == 0.0) {
            formattedString = "$0.00";
            return formattedString;
        }

        df = (n < 0 ? new DecimalFormat("$#,###,##0.00") : new DecimalFormat("+$#,###,##0.00"));

        formattedString = df.format(n);


        //FORCES VALUES TO BE $0.00
        if (formattedString.equals("0") || formattedString.equals("0.0") || formattedString.equals("-$0.00") || formattedString.equals("+$0.00")
                || formattedString.equals("-$.00") || formattedString.equals("+$.00")) {
            formattedString = "$0.00";
        }

        if (i == 1 && formattedString.contains(".00")) {
            return formattedString;
        } else if (i == 1 && !formattedString.contains(".00")) {
            if (formattedString.contains(".") && formattedString.substring(formattedString.indexOf(".")).length() - 1 <= 1) {
                formattedString = formattedString + "0";
            }
            return formattedString;
        } else {
            if (i == 1) {
                return formattedString;
            } else {
                if (formattedString.contains(".00")) {
                    return formattedString;
                } else {

                    Timber.d("formattedString value %s", formattedString);
                    Timber.d("double value %f", n);

                    if (formattedString.contains(".") && formattedString.substring(formattedString.indexOf(".")).length() - 1 <= 1) {
                        formattedString = formattedString + "0";
                    }

                    return formattedString;

                }
            }
        }
    }

    /**
     * Parses and prints two decimals in the default locale; "N/A" in any case and any text that
     * fails to parse print "0.00", the exception only being printed, while null, "" and "null"
     * give "".
     */
    public static String formatStringTwoDecimals(String valueStr) {
        if (isNullOrEmpty(valueStr)) {
            return "";
        }
        if (valueStr.equalsIgnoreCase("N/A")) {
            valueStr = "0.0";
        }
        double val = 0.0;
        try {
            val = Double.parseDouble(valueStr);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return String.format("%.2f", val);
    }

    /**
     * Three decimals in the default locale: "2.5" gives "2.500". Null, "" and "null" give "";
     * non-numeric text throws NumberFormatException. setOrderDescription uses this for fractional
     * fund quantities.
     */
    public static String formatThreeDecimals(String valueStr) {
        if (isNullOrEmpty(valueStr)) {
            return "";
        }
        return String.format("%.3f", Double.parseDouble(valueStr));

    }

    /**
     * Parses the same space-separated timestamp as formatDateTime and prints only a 12-hour time
     * with an AM/PM marker in the device's default zone; null or unparseable text gives "".
     */
    public static String formatTimeOnly(String pDateStr) {
        if (pDateStr == null) return "";
        try {
            SimpleDateFormat inputFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSZ");
            SimpleDateFormat outputFormatter = new SimpleDateFormat("hh:mm a");
            return outputFormatter.format(inputFormatter.parse(pDateStr));
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Keeps the part of formatAccountingCurrency's text before the decimal point, without the "$":
     * 1234.99 gives "1,234", cutting rather than rounding, and -1234.99 also gives "1,234" because
     * the sign is already gone. Zero gives "0".
     */
    public static String formatWholeDollars(double amount) {
        String returnVal = formatAccountingCurrency(amount).replace("$", "");
        returnVal = returnVal.substring(0, returnVal.indexOf('.'));
        return returnVal;
    }

    /**
     * Removes the "+" from formatSignedDollarsAlt's output, so positives read "$12.50" and
     * negatives keep "-$12.50".
     */
    public static String formatWithoutPlus(double amount) {

        String formattedOverall = formatSignedDollarsAlt(amount);
        if (formattedOverall.contains("+")) {
            formattedOverall = formattedOverall.replace("+", "");
        }
        return formattedOverall;
    }

    /**
     * Cuts a numeric string toward zero to an int: "12.9" gives "12" and "-3.7" gives "-3". Null
     * and "" are returned as they are, values beyond the int range clamp to Integer.MAX_VALUE or
     * MIN_VALUE through the cast, and non-numeric text throws NumberFormatException.
     */
    public static String truncateToInt(String value) {
        return value != null && !value.isEmpty() ? String.valueOf((int) Double.parseDouble(value)) : value;
    }

    /**
     * Joins up to four parts as first, space, second, comma, third, space, fourth, skipping any
     * part that is null, "" or "null": ("A", "B", "C", "D") gives "A B,C D" and ("A", null, "C",
     * null) gives "A,C".
     */
    public static String joinParts(String first, String second, String third, String fourth) {
        String result = first;
        if (isNullOrEmpty(result)) {
            result = "";
        }
        if (!isNullOrEmpty(second)) {
            result = result + " " + second;
        }
        if (!isNullOrEmpty(third)) {
            result = result + "," + third;
        }
        return !isNullOrEmpty(fourth) ? result + " " + fourth : result;
    }

    public static String toYesNo(boolean value) {
        return value ? "Yes" : "No";
    }

    /**
     * Wrapping the millis in a Timestamp and reading getTime back yields the same
     * System.currentTimeMillis value.
     */
    public static long currentTimestamp() {
        return new Timestamp(System.currentTimeMillis()).getTime();
    }

    /**
     * Plain difference; a start later than end gives a negative result.
     */
    public static long elapsedBetween(long end, long start) {
        return end - start;
    }

    // Current time minus 15 minutes, with an ordinal day and the time zone's initials
    public static String getDelayedTimestamp() {
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MINUTE, -15);
        // Ordinal suffix from the last digit: 1, 21 and 31 get "st", 2 and 22 "nd", 3 and 23 "rd",
        // the rest "th"; 11, 12 and 13 are forced to "th" below, since their last digits would
        // otherwise give "st", "nd" and "rd".
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        if (!(dayOfMonth >= 1 && dayOfMonth <= 31)) throw new IllegalArgumentException("illegal day of month: " + dayOfMonth);
        int lastDigit = dayOfMonth % 10;
        String suffix = lastDigit != 1 ? lastDigit != 2 ? lastDigit != 3 ? "th" : "rd" : "nd" : "st";
        if (dayOfMonth >= 11 && dayOfMonth <= 13) {
            suffix = "th";
        }
        // The suffix is quoted so SimpleDateFormat prints it as literal text after the day; the
        // pattern ends with a space that separates the time from the zone letters appended on
        // return.
        SimpleDateFormat format = new SimpleDateFormat("MMMM d'" + suffix + "' yyyy, hh:mm:ss a ");
        format.setTimeZone(TimeZone.getDefault());
        String formatted = format.format(new Date(calendar.getTimeInMillis()));
        System.out.println("===============GET DATE IN EDT===========" + formatted + TimeZone.getDefault());
        TimeZone timeZone = calendar.getTimeZone();
        // Keeps only the capital letters of the zone's long display name, picked for daylight or
        // standard time, so "Eastern Daylight Time" becomes "EDT".
        return formatted + timeZone.getDisplayName(timeZone.inDaylightTime(date), TimeZone.LONG).replaceAll("[^A-Z]", "");
    }

    /**
     * Compares two yyyy-MM-dd strings as dates in the default zone and returns true when the first
     * is before or equal to the second; text that fails to parse makes it return false.
     */
    public static boolean isOnOrBefore(String date, String other) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        boolean result = false;
        try {
            if (format.parse(date).before(format.parse(other)) || format.parse(date).equals(format.parse(other))) {
                result = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns the device's Settings.Secure.ANDROID_ID, read through the application context that
     * BaseContext provides.
     */
    public static String getDeviceId() {
        String deviceName;

        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        deviceName = manufacturer + " " + model;

        String android_id = Settings.Secure.getString(BaseContext.getAppContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return android_id;
    }

    /**
     * Base64-encodes the UTF-8 bytes of the ANDROID_ID; Base64.DEFAULT ends its output with a line
     * break, which trim removes.
     */
    public static String getEncodedDeviceId(String txn) throws UnsupportedEncodingException {

        String android_id = Settings.Secure.getString(BaseContext.getAppContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        System.out.println("==========ANDROID ID=========" + android_id);


        return Base64.encodeToString(android_id.getBytes("UTF-8"), Base64.DEFAULT).trim();

    }

    /**
     * Returns the SHA-256 digest of the string's bytes in the platform default charset as 64
     * lowercase hex characters. If an exception occurs, including the NullPointerException from a
     * null value, it is printed and whatever was built so far, normally "", is returned.
     */
    public static String sha256(String value) {
        StringBuffer buffer = new StringBuffer();
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(value.getBytes());
            byte[] hash = digest.digest();
            for (int i = 0; i < hash.length; i++) {
                // Adding 256 to the unsigned byte gives a three-digit hex number from 100 to 1ff,
                // and dropping its leading "1" leaves a zero-padded pair: byte 0x0a becomes 266,
                // "10a", then "0a".
                buffer.append(Integer.toString((hash[i] & 0xff) + 256, 16).substring(1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return buffer.toString();
    }

    /**
     * Returns "" when the key is absent or getString fails; org.json's getString returns numbers
     * and booleans as their text, so a value of 5 reads as "5".
     */
    public static String getJsonString(JSONObject jsonObj, String key) {

        String value = "";
        try {
            value = jsonObj.has(key) ? jsonObj.getString(key) : "";
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return value;
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Builds an indeterminate, non-cancelable progress dialog in MyDialogStyle without showing it;
     * the caller shows and dismisses it.
     */
    public static ProgressDialog createProgressDialog(Context context, String message) {
        ProgressDialog dialog = new ProgressDialog(context, R.style.MyDialogStyle);
        dialog.setMessage(message);
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        return dialog;
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    // On "Ok" the session is cleared and the login screen is opened
    public static void showSessionExpiredDialog(final Context context, String title, String message) {
        // The context must be an Activity, since both the button handler and the display lookup at
        // the end cast it to one.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyDialogStyle);
        if (title != null) {
            builder.setTitle(title);
        }
        builder.setMessage(message);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                dialogInterface.dismiss();
                // The login screen is started before the session is cleared and the current
                // screens are finished, while this activity is still alive to launch it.
                context.startActivity(new Intent(context, LoginIDPActivity.class));
                MyApp.getInstance().setSessionToken("");
                MyApp.getInstance().setSessionId("");
                try {
                    // A failure while clearing stored tokens is swallowed so the user still
                    // reaches the login screen.
                    TokenManager.clearTokens();
                } catch (Exception e) {
                }
                // On the login or OTP screen only that screen is finished; anywhere else
                // finishAffinity closes this activity and those below it in the task that share
                // its affinity.
                if (context instanceof LoginIDPActivity || context instanceof OtpIDPActivity) {
                    ((Activity) context).finish();
                } else {
                    androidx.core.app.ActivityCompat.finishAffinity((Activity) context);
                }
            }
        });
        final AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        // Button colors are set in the show listener because getButton returns null until the
        // dialog has been shown.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.switch_blue));
            }
        });
        dialog.show();
        // The message view only exists after show() builds the dialog's content, which is why the
        // font styling follows the show call.
        TextView messageView = dialog.findViewById(android.R.id.message);
        Typeface typeface = ResourcesCompat.getFont(context, R.font.opensans_semibold);
        messageView.setTextSize(15.0F);
        messageView.setTypeface(typeface);
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int heightPixels = metrics.heightPixels;
        int widthPixels = metrics.widthPixels;
    }

    /**
     * Uses the default dialog theme. The positive button finishes this task's activities with the
     * same affinity, clears the session token, session id and stored tokens (ignoring failures)
     * and then starts the login screen; Cancel only dismisses. The context must be an Activity for
     * the cast.
     */
    public static void showLogoutDialog(final Context context, String title, String message, String positiveLabel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(positiveLabel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                androidx.core.app.ActivityCompat.finishAffinity((Activity) context);
                MyApp.getInstance().setSessionToken("");
                MyApp.getInstance().setSessionId("");
                try {
                    TokenManager.clearTokens();
                } catch (Exception e) {
                }
                context.startActivity(new Intent(context, LoginIDPActivity.class));
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Same styling as showSessionExpiredDialog, but "Ok" only dismisses; back and outside touches
     * do not close it, and the context must be an Activity for the display lookup cast.
     */
    public static void showAlertDialog(final Context context, String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyDialogStyle);
        if (title != null) {
            builder.setTitle(title);
        }
        builder.setMessage(message);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                dialogInterface.dismiss();
            }
        });
        final AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.switch_blue));
            }
        });
        dialog.show();
        TextView messageView = dialog.findViewById(android.R.id.message);
        Typeface typeface = ResourcesCompat.getFont(context, R.font.opensans_semibold);
        messageView.setTextSize(15.0F);
        messageView.setTypeface(typeface);
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int heightPixels = metrics.heightPixels;
        int widthPixels = metrics.widthPixels;
    }

    /**
     * Non-cancelable dialog whose "Refresh" button calls refresh on the given Refreshable before
     * dismissing, while "OK" only dismisses.
     */
    public static void showRefreshDialog(final Refreshable refreshable, Activity activity, String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MyDialogStyle);
        builder.setCancelable(false);
        if (title != null) {
            builder.setTitle(title);
        }
        builder.setMessage(message);
        builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                dialogInterface.dismiss();
            }
        });
        builder.setPositiveButton("Refresh", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                refreshable.refresh();
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Reads the "darktheme" flag through PrefsHelper.
     */
    public static boolean isDarkTheme(Context context) {
        return PrefsHelper.getBoolean(context, "darktheme");
    }

    public static boolean isMissing(GainLossData data) {
        return data == null;
    }

    /**
     * True only for the exact side code "S" while enabled is set; a null side throws
     * NullPointerException.
     */
    public static boolean isSellSide(String side, boolean enabled, String ignored) {
        return side.equals("S") && enabled;
    }

    /**
     * A hyphen anywhere counts, not only a leading minus; null, "" and "null" give false.
     */
    public static boolean hasNegativeValue(String value) {
        if (isNullOrEmpty(value)) {
            return false;
        }
        return value.contains("-");
    }

    /**
     * Matches only the exact label "Equity" that describeAssetClass produces for "EQ"; null gives
     * false.
     */
    public static boolean isEquity(String assetClass) {
        if (assetClass == null) {
            return false;
        } else if (assetClass.equals("Equity")) {
            return true;
        } else {
            return false;
        }

    }
    /**
     * Compares case-sensitively with the enum constant names; a null status throws
     * NullPointerException.
     */
    public static boolean isExecutedOrFilled(String orderStatus){
        return orderStatus.equals(OrderState.Executed.name()) || orderStatus.equals(OrderState.Filled.name());
    }

    /**
     * Compares case-sensitively with SecurityType.FIXED's constant name; null gives false.
     */
    public static boolean isFixedIncome(String assetClass) {
        if (assetClass == null) {
            return false;
        } else if (assetClass.equals(SecurityType.FIXED.name())) {
            return true;
        } else {
            return false;
        }

    }

    public static boolean isGoodTilDate(String timeInForce) {
        if (timeInForce == null) {
            return false;
        }
        return timeInForce.equals("GTD");
    }

    /**
     * Compares case-sensitively with SecurityType.MUTUAL_FUND's constant name; null gives false.
     */
    public static boolean isMutualFund(String assetClass) {
        if (assetClass == null) {
            return false;
        } else if (assetClass.equals(SecurityType.MUTUAL_FUND.name())) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * True for "M" in either case together with a fund name other than "" and "null"; a null
     * argument throws NullPointerException.
     */
    public static boolean isMutualFundNamed(String assetClass, String mfundName) {
        if (assetClass.equalsIgnoreCase("M") && !mfundName.equals("") && !mfundName.equals("null")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Null and "" count as 0 and return true; text that is not a number throws
     * NumberFormatException.
     */
    public static boolean isNonNegative(String p) {
        double pValue = p == null ? 0 : !p.isEmpty() ? Double.parseDouble(p) : 0.0;
        return pValue >= 0;
    }

    public static boolean isNonNegativeInt(int pValue) {
        return pValue >= 0;
    }

    public static boolean isNonNegativeValue(double value) {
        return value >= 0;
    }

    public static boolean isPositive(double value) {
        return value > 0;
    }

    /**
     * The literal text "null" counts as empty, matching how many methods here handle server
     * values; whitespace-only text does not.
     */
    public static boolean isNullOrEmpty(String value) {
        return value == null || value.equals("null") || value.equals("");
    }

    /**
     * Only the exact texts "N/A" and "0.0" match, so "0", "0.00" and "n/a" give false, as do null,
     * "" and "null".
     */
    public static boolean isNaOrZero(String value) {
        if (isNullOrEmpty(value)) return false;

        return value.equals("N/A") || value.equals("0.0");
    }

    /**
     * Compares case-sensitively with SecurityType.OPTION's constant name; null gives false.
     */
    public static boolean isOption(String assetClass) {
        if (assetClass == null) {
            return false;
        } else if (assetClass.equals(SecurityType.OPTION.name())) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * A null value throws NullPointerException; capitalizeWords tests for null before calling
     * this.
     */
    public static boolean isPresent(String value) {
        return !value.equals("") && !value.equals("null");
    }

    /**
     * getString throws JSONException when the key is missing, so an absent key raises an exception
     * rather than returning false.
     */
    public static boolean jsonHasValue(JSONObject jsonObj, String jsonString) throws JSONException {
        return (!jsonObj.getString(jsonString).equals("") && !jsonObj.getString(jsonString).equals("null"));
    }

    /**
     * Drops a leading zero from the month and day fields of month/day/year text and keeps the
     * rest: a month "07" becomes "7" and a day "12" stays "12". Text with fewer than two
     * "/"-separated fields throws, a third field is needed whenever a zero is dropped, and a field
     * that is empty or just "0" makes substring throw StringIndexOutOfBoundsException.
     */
    public static String normalizeSlashDate(String dateStr) {
        String day = dateStr.split("/")[1];
        String month = dateStr.split("/")[0];

        String normalized = "";

        if (day.substring(0, 1).contains("0") && month.substring(0, 1).contains("0")) {
            String dayDigit = day.substring(1, 2);
            String monthDigit = month.substring(1, 2);

            normalized = monthDigit + "/" + dayDigit + "/" + dateStr.split("/")[2];
        } else if (!day.substring(0, 1).contains("0") && month.substring(0, 1).contains("0")) {
            String monthDigit = month.substring(1, 2);

            normalized = monthDigit + "/" + dateStr.split("/")[1] + "/" + dateStr.split("/")[2];
        } else if (day.substring(0, 1).contains("0") && !month.substring(0, 1).contains("0")) {
            String dayDigit = day.substring(1, 2);

            normalized = dateStr.split("/")[0] + "/" + dayDigit + "/" + dateStr.split("/")[2];
        } else {
            normalized = dateStr;
        }
        return normalized;
    }

    /**
     * Any text holding "BOT" or "Bot", case-sensitively, becomes "Buy"; lower-case "bot" and
     * everything else pass through, and null throws NullPointerException.
     */
    public static String normalizeTradeSide(String side) {
        if (side.equalsIgnoreCase("BOT") || side.contains("BOT") || side.contains("Bot")) {
            side = "Buy";
        }
        return side;
    }

    /**
     * Null and "null" give ""; everything else, including "", is returned unchanged.
     */
    public static String nullToEmpty(String txt) {
        txt = txt == null || txt.equals("null") ? "" : txt;
        return txt;
    }

    public static boolean hasMinusSign(String val) {
        if (val.contains("-")) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isNegativeValue(double value) {
        return value < 0;
    }

    public static String removeParentheses(String str) {
        return str.replace("(", "").replace(")", "");
    }

    /**
     * Removes every "+" when one is present and otherwise every "-", so "+$5" and "-$5" both give
     * "$5", while text holding both keeps its "-".
     */
    public static String stripSign(String value) {
        if (value.contains("+")) {
            return value.replace("+", "");
        }
        return value.contains("-") ? value.replace("-", "") : value;
    }

    /**
     * Shows an amount without sign, parentheses or, when showDollar is false, the dollar sign:
     * "-1234.5" shows "$1,234.50" or "1,234.50". When amountType is neither "N/A" nor "0.0", an
     * amount of "0" or "0.0" shows "$0.00" or "0.00" and an empty amount shows "N/A"; when
     * amountType is "N/A" or "0.0", an amount of "N/A" or "0.0" shows "N/A" and everything else is
     * formatted.
     */
    public static void setAmountText(TextView amount, String amountType, String amountStr, boolean showDollar) {
        String prop;

        if (!isNaOrZero(amountType)) {
            if (amountStr.equals("0") || amountStr.equals("0.0")) {
                prop = showDollar ? "$0.00" : "0.00";
            } else if (amountStr.equals("")) {
                amount.setText("N/A");
                return;
            } else {
                // formatDollars returns non-numeric text unchanged, so such text is shown with the
                // same sign, parenthesis and dollar characters stripped.
                prop = showDollar ?
                        stripSign(formatDollars(amountStr)).replace("(", "").replace(")", "") : stripSign(formatDollars(amountStr)).replace("(", "").replace(")", "").replace("$", "");
            }
        } else {
            if (isNaOrZero(amountStr)) {
                amount.setText("N/A");
                return;
            }

            prop = showDollar ?
                    stripSign(formatDollars(amountStr)).replace("(", "").replace(")", "") : stripSign(formatDollars(amountStr)).replace("(", "").replace(")", "").replace("$", "");
        }
        amount.setText(prop);
    }

    /**
     * Colors red when the text holds "-" and green otherwise, then overrides both with the neutral
     * edit_bg color for the zero and empty texts listed below.
     */
    public static void setChangeColor(TextView textView, String string) {
        Resources res = textView.getContext().getResources();
        textView.setTextColor(string.contains("-")
                ? res.getColor(R.color.red)
                : res.getColor(R.color.green));

        if (string.equals("$0.00") ||
                string.equals("N/A") ||
                string.equals("0.0") ||
                string.equals("0.00") ||
                string.equals("") ||
                string.equals("0"))

            textView.setTextColor(textView.getContext().getResources().getColor(R.color.edit_bg));
    }

    /**
     * Red for text holding "-", otherwise the neutral edit_bg color rather than green; null leaves
     * the color untouched.
     */
    public static void setNegativeColor(TextView view, String pText) {
        if (pText == null) {
            return;
        } else if (pText.contains("-")) {
            view.setTextColor(view.getContext().getResources().getColor(R.color.red));
        } else {
            view.setTextColor(view.getContext().getResources().getColor(R.color.edit_bg));
        }
    }

    /**
     * Neutral color for values that read as zero, otherwise green for non-negative and red for
     * negative; null leaves the color untouched.
     */
    public static void setValueColor(TextView textView, String value) {
        if (value == null) {
            return;
        }
        // The cleanup strips characters such as "$", so "$0.00" reduces to "0.00", parses to zero
        // and takes the neutral color; text that still fails to parse, like "1,234.50" with its
        // comma, is only logged and falls through.
        String cleaned = value.replaceAll("[^a-zA-Z0-9+-,.]", "");
        try {
            if (Double.parseDouble(cleaned) == 0.0) {
                textView.setTextColor(textView.getContext().getResources().getColor(R.color.edit_bg));
                return;
            }
        } catch (Exception e) {
            Log.d("SetColour", "" + e);
        }
        Resources res = textView.getContext().getResources();
        // This parses the raw value, not the cleaned one, so reaching here requires plain numeric
        // text; anything else throws NumberFormatException.
        textView.setTextColor(isNonNegativeValue(Double.parseDouble(value))
                ? res.getColor(R.color.green)
                : res.getColor(R.color.red));
    }

    /**
     * Null, "" and "null" hide the icon; otherwise it shows the trend_down drawable for text
     * holding "-" and trend_up for the rest, and the zero texts checked last hide it again, so
     * that final check wins.
     */
    public static void setTrendIcon(ImageView view, String value) {
        if (isNullOrEmpty(value)) {
            view.setVisibility(View.GONE);
            return;
        }
        boolean negative = value.contains("-");
        view.setVisibility(View.VISIBLE);
        Resources res = view.getContext().getResources();
        view.setImageDrawable(negative
                ? res.getDrawable(R.drawable.trend_down)
                : res.getDrawable(R.drawable.trend_up));
        if (value.equals("$0.00") || value.equals("N/A") || value.equals("0.0") || value.equals("0")) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Writes an order summary into the TextView. A non-partial open limit order for 100 equity
     * shares with limit price "12.75" reads "100 Shares At $12.75"; partial orders put the action
     * first and use "@", so a partial executed "BOT" of 50 at "10.00" reads "Bought 50 Shares @
     * $10.00". Mutual funds show the fund name and no price, and a full fund liquidation shows
     * "Full Liquidation".
     */
    public static void setOrderDescription(TextView textView, String paction, double quantity,
                                           String pPrice, String passetCls, String pStatus, String pFillType,
                                           String pLimitPrice, String pPriceType, boolean partial,
                                           double executedQuantity, double leavesQuantity, String pMFName) {
        String asset_type = passetCls;
        String fillType = pFillType;
        String actionType = paction;
        String status = pStatus;

        int qtyInt = 0;
        double qty = 0;
        String qtyString = "";

        // Fund quantities keep their fraction as three-decimal text; other quantities are cut to
        // an int, so 10.9 shares count as 10.
        if (asset_type.equalsIgnoreCase("MUTUAL_FUND")) {
            qty = quantity;
            qtyString = formatThreeDecimals(String.valueOf(qty));
        } else {
            qtyInt = (int) quantity;
        }

        // For a partial order that is not cancelled, the shown count is remaining plus executed,
        // e.g. 30 + 20 = 50, cut to an int.
        if (partial && !status.equals(OrderState.Cancelled.name())) {
            qtyInt = (int) (leavesQuantity + executedQuantity);
        }


        // An executed partial order goes back to the ordered quantity, overriding the sum above.
        if (partial && status.equals(OrderState.Executed.name())) {
            qtyInt = (int) quantity;
        }

        String price;

        // Without a price, filled or executed orders and any non-market price type show "-", and
        // only a pending market order shows the Market constant's name.
        if (pPrice == null || pPrice.equals("")) {
            if (status.equals(OrderState.Filled.name()) || status.equals(OrderState.Executed.name()) || !pPriceType.equals(OrderState.Market.name())) {
                price = "-";
            } else {
                price = OrderState.Market.name();
            }
        } else {
            // Open limit orders show the limit price, while executed or filled orders and other
            // price types show pPrice.
            price = !status.equals(OrderState.Executed.name()) && !status.equals(OrderState.Filled.name()) && pPriceType.equals(OrderState.Limit.name()) ? pLimitPrice : pPrice;
            try {
                // Price text containing ".00" or ending in ".0" goes through formatDollars for two
                // decimals; other text goes through formatCurrency, which can keep up to four, so
                // "1.2345" shows "$1.2345".
                if (price.contains(".00") || price.endsWith(".0")) {
                    price = formatDollars(price);
                } else {
                    price = formatCurrency(price);
                    // Prepends a $ when the formatted price has none
                    if (!price.contains("$")) {
                        price = "$" + price;

                    }
                }
            } catch (Exception e) {
                // formatCurrency throws NumberFormatException for non-numeric text; such a price
                // is shown with a "$" prefix unless it reads "MARKET" in any case.
                price = !price.equalsIgnoreCase("MARKET") ? "$" + price : "" + price;
            }
        }

        // Executed and filled orders get past-tense verbs through describeTradeAction, so "Sell"
        // becomes "Sold".
        if (status.equals(OrderState.Executed.name()) || status.equals(OrderState.Filled.name())) {
            actionType = describeTradeAction(actionType);
        }

        // Any action containing "BOT" or "Bot" is converted too, whatever the status.
        if (actionType.equalsIgnoreCase("BOT") || actionType.contains("BOT") || actionType.contains("Bot")) {
            actionType = describeTradeAction(actionType);
        }

        String description;
        // Only a count above 1 is plural: funds compare the fractional quantity, so 1.5 is plural,
        // while other assets compare the cut int, so 1 and 0 stay singular.
        boolean sharesPlural = asset_type.equalsIgnoreCase("MUTUAL_FUND") ? qty > 1 : qtyInt > 1;
        String plural = sharesPlural ? "s" : "";

        String assetClassString = asset_type;
        boolean fullLiquidation = false;
        if (asset_type.equals("MUTUAL_FUND")) {
            // A fund order counts as a full liquidation only when the fill type equals
            // OrderState.FULL's name and the status is not Executed.
            if (fillType == null || !fillType.equals(OrderState.FULL.name()) || status.equals(OrderState.Executed.name())) {
                assetClassString = "M-Fund";
            } else {
                fullLiquidation = true;
            }

        } else if (asset_type.equals("EQUITY")) {
            assetClassString = "Share";
        } else if (asset_type.equals("OPTION")) {
            assetClassString = "Option";
        }

        if (fullLiquidation) {
            description = "Full Liquidation";
        } else {
            if (partial) {
                // Partial descriptions lead with the action and use "@"; the non-partial ones
                // below omit the action and use "At".
                if (!assetClassString.equalsIgnoreCase("M-Fund")) {
                    description = actionType + " " +
                            qtyInt + " " + assetClassString + plural + " @ " + price;
                } else {
                    description = actionType + " " + qtyString + " " +
                            assetClassString + plural + " @ " + price;
                }
            } else {
                if (!assetClassString.equalsIgnoreCase("M-Fund")) {
                    description = qtyInt + " " + assetClassString + plural + " At " + price;
                } else {
                    description = qtyString + " " + assetClassString + plural + " At " + price;
                }
            }

            // The fund label is replaced by the fund name in word-capitalized form, so "ABC
            // INCOME" becomes "Abc Income"; a null name leaves the placeholder "NULL", which is
            // removed just before display.
            if (assetClassString.equals("M-Fund")) {
                if (!plural.equals("")) {
                    if (pMFName != null) {
                        description = description.replace("M-Funds", capitalizeWords(pMFName.toLowerCase()));
                    } else {
                        description = description.replace("M-Funds", "NULL");
                    }

                } else {
                    description = description.replace("M-Fund", pMFName != null ? capitalizeWords(pMFName.toLowerCase()) : "NULL");
                }
            }

            // Mutual fund descriptions drop the price part
            if (assetClassString.equals("M-Fund")) {
                try {
                    // The text is cut at the first "@" or "At", so "2.500 Abc Income At $10.00"
                    // shows as "2.500 Abc Income " with its trailing space, and the method returns
                    // before the generic setText.
                    if (description.contains("@")) {
                        description = description.substring(0, description.indexOf('@'));
                    } else if (description.contains("At")) {
                        description = description.substring(0, description.indexOf("At"));
                    }
                    textView.setText(description.replace("NULL", ""));
                } catch (Exception e) {

                }
                return;
            }
        }

        textView.setText(description);
    }

    /**
     * Exact zero gets the neutral edit_bg color, positives green and negatives red.
     */
    public static void setSignColor(TextView textView, double value) {
        if (value == 0) {
            textView.setTextColor(textView.getContext().getResources().getColor(R.color.edit_bg));
            return;
        }
        Resources res = textView.getContext().getResources();
        textView.setTextColor(isNonNegativeValue(value)
                ? (res.getColor(R.color.green))
                : (res.getColor(R.color.red)));
    }

    /**
     * Neutral when formatSignedCurrencyTwo prints "$0.00", meaning zero or an amount that rounds
     * to no cents; otherwise green when the value is non-negative or fallback is exactly "N/A" or
     * "0.0", and red otherwise, so -5.0 with fallback "N/A" is green.
     */
    public static void setSignColorWithFallback(TextView textView, double value, String fallback) {
        Resources res = textView.getContext().getResources();
        textView.setTextColor(formatSignedCurrencyTwo(value).equals("$0.00")
                ? res.getColor(R.color.edit_bg)
                : isNaOrZero(fallback) || isNonNegativeValue(value)
                ? res.getColor(R.color.green)
                : res.getColor(R.color.red));

    }
}
