/*
 * Bound views learn of changes in two ways. The open and free bet counts are @Bindable, and their
 * setters fire their own BR ids, while every other setter only stores its value. Views bound to
 * those plain fields see a new value only after notifyChange, which updateUserInfo calls once at
 * its end.
 */
package com.alnonor.android.entities;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.alnonor.android.BR;

/**
 * The logged-in user's details, balance, inbox and bet counts. State keeps one instance and copies
 * new values into it through updateUserInfo, which notifies every listener on this object.
 */
public class UserInfo extends BaseObservable {

    private String userId;
    private String userName;
    private String firstName;
    private String email;
    private String loginName;
    private String currencyCode;
    private String currencyFormat;
    private int openBetsCount;
    private int freeBetsCount;
    private Integer freeSpinsCount;
    private String sessionToken;
    private String jwtToken;
    private Object rawUserInfo;
    /**
     * Created along with the object, so getUserBalance returns non-null unless setUserBalance is
     * given null.
     */
    private UserBalance userBalance = new UserBalance();
    private Inbox inbox;

    /**
     * Copies every field of the given info into this one and notifies all bound properties. The
     * balance object stays the same and takes over the given amounts.
     */
    public void updateUserInfo(UserInfo userInfo) {
        // A null argument throws a NullPointerException here, before any field has changed.
        this.userId = userInfo.getUserId();
        this.userName = userInfo.getUserName();
        this.firstName = userInfo.getFirstName();
        this.email = userInfo.getEmail();
        this.loginName = userInfo.getLoginName();
        this.currencyCode = userInfo.getCurrencyCode();
        this.currencyFormat = userInfo.getCurrencyFormat();
        this.openBetsCount = userInfo.getOpenBetsCount();
        this.freeBetsCount = userInfo.getFreeBetsCount();
        this.freeSpinsCount = userInfo.getFreeSpinsCount();
        this.sessionToken = userInfo.getSessionToken();
        this.jwtToken = userInfo.getJwtToken();
        // References are taken over as they are, so rawUserInfo and inbox are then the same
        // objects the source holds.
        this.rawUserInfo = userInfo.getRawUserInfo();
        this.inbox = userInfo.getInbox();
        // The balance keeps its identity, so anything holding the old UserBalance reference sees
        // the new amounts.
        this.userBalance.updateUserBalance(userInfo.getUserBalance());
        // A single notification for all properties, sent after every field is written, so this
        // method's listeners are not told of a half-copied state.
        notifyChange();
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getCurrencyFormat() {
        return currencyFormat;
    }

    public void setCurrencyFormat(String currencyFormat) {
        this.currencyFormat = currencyFormat;
    }

    @Bindable
    public int getOpenBetsCount() {
        return openBetsCount;
    }

    public void setOpenBetsCount(int openBetsCount) {
        this.openBetsCount = openBetsCount;
        // Only this property is announced. For example, setting 3 fires BR.openBetsCount, and
        // listeners read 3 through the @Bindable getter.
        notifyPropertyChanged(BR.openBetsCount);
    }

    @Bindable
    public int getFreeBetsCount() {
        return freeBetsCount;
    }

    public void setFreeBetsCount(int freeBetsCount) {
        this.freeBetsCount = freeBetsCount;
        // Same pattern as openBetsCount, under BR.freeBetsCount.
        notifyPropertyChanged(BR.freeBetsCount);
    }

    public Integer getFreeSpinsCount() {
        return freeSpinsCount;
    }

    public void setFreeSpinsCount(Integer freeSpinsCount) {
        // Boxed, so null is kept as a value distinct from zero.
        this.freeSpinsCount = freeSpinsCount;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public String getJwtToken() {
        return jwtToken;
    }

    public void setJwtToken(String jwtToken) {
        this.jwtToken = jwtToken;
    }

    public Object getRawUserInfo() {
        return rawUserInfo;
    }

    public void setRawUserInfo(Object rawUserInfo) {
        this.rawUserInfo = rawUserInfo;
    }

    public UserBalance getUserBalance() {
        return userBalance;
    }

    public void setUserBalance(UserBalance userBalance) {
        // Replaces the balance object itself, unlike updateUserInfo, and notifies no listener.
        this.userBalance = userBalance;
    }

    public Inbox getInbox() {
        return inbox;
    }

    public void setInbox(Inbox inbox) {
        this.inbox = inbox;
    }
}
