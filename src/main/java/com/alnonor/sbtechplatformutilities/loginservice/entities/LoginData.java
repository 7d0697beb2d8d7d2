/*
 * Holds the credentials and identity fields a user enters for login, and carries them between
 * Android components through Parcelable. writeToParcel and the Parcel constructor must handle the
 * six strings in the same order, since a Parcel stores no field names. Null strings survive the
 * round trip, because Parcel writes and reads them as null.
 */
package com.alnonor.sbtechplatformutilities.loginservice.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginData implements Parcelable {

    private String username;
    private String password;
    private String dateOfBirth;
    private String captcha;
    private String zip;
    private String ssn;

    public LoginData(String username, String password, String dateOfBirth, String captcha, String zip, String ssn) {
        this.username = username;
        this.password = password;
        this.dateOfBirth = dateOfBirth;
        this.captcha = captcha;
        this.zip = zip;
        this.ssn = ssn;
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Adding a field means
     * changing both places at the same position.
     */
    protected LoginData(Parcel in) {
        username = in.readString();
        password = in.readString();
        dateOfBirth = in.readString();
        captcha = in.readString();
        zip = in.readString();
        ssn = in.readString();
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getCaptcha() {
        return captcha;
    }

    public String getZip() {
        return zip;
    }

    public String getSsn() {
        return ssn;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(username);
        dest.writeString(password);
        dest.writeString(dateOfBirth);
        dest.writeString(captcha);
        dest.writeString(zip);
        dest.writeString(ssn);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    /**
     * Android finds this CREATOR by name through reflection to rebuild LoginData from a Parcel, so
     * it must stay public, static and final.
     */
    public static final Creator<LoginData> CREATOR = new Creator<LoginData>() {
        @Override
        public LoginData createFromParcel(Parcel in) {
            return new LoginData(in);
        }

        @Override
        public LoginData[] newArray(int size) {
            return new LoginData[size];
        }
    };
}
